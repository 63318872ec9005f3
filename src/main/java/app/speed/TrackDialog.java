/*
 * Holds a track list's view binding and a TrackAdapter that starts with an empty row list.
 */
package app.speed;

import java.util.ArrayList;

import app.ui.binding.CustomRecyclerPairBinding;
import com.tornerix.android.tv.ui.adapter.TrackAdapter;

/** The track list of a player. */
public final class TrackDialog {

    public CustomRecyclerPairBinding binding;
    public TrackAdapter adapter = new TrackAdapter(new ArrayList<>(), null);
}
