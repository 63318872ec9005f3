package app.ui.callback;

import com.tornerix.android.tv.bean.Live;

/** Told which live source was picked in the source picker. */
public interface DialogCallback {

    void setLive(Live item);
}
