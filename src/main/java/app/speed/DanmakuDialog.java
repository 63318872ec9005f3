package app.speed;

import java.util.ArrayList;

import app.player.PlayerManager;
import app.ui.binding.CustomRecyclerPairBinding;
import com.tornerix.android.tv.ui.adapter.IndexAdapter;

/** The danmaku list of a player: its rows and the player that shows the picked one. */
public final class DanmakuDialog {

    public CustomRecyclerPairBinding binding;
    public IndexAdapter adapter = new IndexAdapter(null, new ArrayList<>());
    public PlayerManager player;
    public androidx.appcompat.app.AlertDialog dialog;

    public void close() {
        if (dialog != null) dialog.dismiss();
    }
}
