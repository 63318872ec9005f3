package app.speed;

import androidx.fragment.app.DialogFragment;

/** The play-speed dialog. */
public class SpeedDialog extends DialogFragment {
}
