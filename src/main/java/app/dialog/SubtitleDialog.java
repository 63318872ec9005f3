package app.dialog;

import android.app.Activity;
import android.view.WindowManager;

import androidx.appcompat.app.AlertDialog;
import androidx.media3.ui.SubtitleView;

import com.tornerix.android.tw.R;

import alertbuilder.DialogBuilder;
import prefs.Prefs;

/** Picks the subtitle size of a player's subtitle view; the choice is kept in "subtitle_size". */
public final class SubtitleDialog {
    public static final float[] SIZES = {0.04F, 0.0533F, 0.07F, 0.09F};

    public SubtitleView subtitleView;
    public boolean fullscreen;
    public AlertDialog dialog;

    public void show(Activity activity) {
        String[] names = activity.getResources().getStringArray(R.array.subtitle_sizes);
        int current = Prefs.getInt("subtitle_size", 1);
        dialog = new DialogBuilder(activity).setTitle(R.string.subtitle_size)
                .setSingleChoiceItems(names, current, (d, which) -> {
                    Prefs.put(which, "subtitle_size");
                    subtitleView.setFractionalTextSize(SIZES[which]);
                    d.dismiss();
                }).create();
        if (fullscreen) dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        dialog.show();
    }

    // The player manager that a picked subtitle file is loaded into.
    public app.player.PlayerManager players;

    public void close() {
        if (dialog != null) dialog.dismiss();
    }
}
