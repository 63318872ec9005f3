/*
 * Robolectric tests for player dialog rows: track selection, episode index rows, the plain list
 * holder and the play-speed dialog buttons. row() creates and binds a single holder on a throwaway
 * FrameLayout, with no RecyclerView, so a test can click the row directly. refreshed counts the
 * refresh() calls from the anonymous player subclasses, so each test can tell which clicks trigger
 * a refresh.
 */
package com.tornerix.android.tv.ui.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.DialogInterface;
import android.preference.PreferenceManager;
import android.view.ContextThemeWrapper;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.speed.PlaySpeedClickListener;
import app.speed.PlaySpeedHolder;
import app.ui.binding.ControlPanelBinding;
import app.ui.binding.RecyclerPairBinding;
import app.ui.binding.SliderBinding;
import com.google.android.material.slider.Slider;
import com.tornerix.android.tv.bean.Track;
import com.tornerix.android.tw.R;
import dialog.PlayItem;
import player.PlayerHost;
import player.TrackPlayer;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PlayerRowsTest {
    /**
     * Wrapping the application in AppTheme gives the views and the Slider a theme to resolve
     * attributes from.
     */
    private final Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
    private int refreshed;

    private <H extends RecyclerView.ViewHolder> H row(RecyclerView.Adapter<H> adapter, int position) {
        // The parent only supplies context and layout params, and every row here uses view type 0.
        H holder = adapter.createViewHolder(new FrameLayout(context), 0);
        adapter.bindViewHolder(holder, position);
        return holder;
    }

    @Test
    public void trackRowTogglesSavesToItemAndRefreshesUnlessAdaptive() {
        PlayItem item = new PlayItem(null, "site");
        TrackPlayer player = new TrackPlayer(item) {
            @Override public void refresh() { refreshed++; }
        };
        Track audio = new Track(1, "English", false), auto = new Track(2, "Auto", true);
        // The second Track is built with true and is the adaptive choice that the test name refers
        // to.
        TrackAdapter adapter = new TrackAdapter(List.of(audio, auto), player);
        // Clicking the audio row selects it, saves an entry keyed by the item's key "site" at
        // index 0 of item.tracks, and refreshes once.
        row(adapter, 0).itemView.performClick();
        assertTrue(audio.isSelected());
        assertEquals("site", item.tracks.get(0).key);
        assertTrue(item.tracks.get(0).isSelected());
        assertEquals(1, refreshed);

        // After the key changes to "vod", clicking the Auto row leaves index 0 holding Auto under
        // "vod" and does not refresh, so the count stays at 1.
        item.key = "vod";
        row(adapter, 1).itemView.performClick();
        assertEquals("Auto", item.tracks.get(0).name);
        assertEquals("vod", item.tracks.get(0).key);
        assertEquals(1, refreshed);
    }

    @Test
    public void indexRowSelectsItemOnHostPlayerAndPlainRowHoldsList() {
        List<Object> played = new ArrayList<>();
        // The host hands each played item to the list through played::add.
        PlayerHost host = new PlayerHost(played::add) {
            @Override public void refresh() { refreshed++; }
        };
        // Row 1 shows "ep2", and clicking it plays "ep2" on the host and refreshes once.
        IndexHolder holder = row(new IndexAdapter(host, List.of("ep1", "ep2")), 1);
        assertEquals("ep2", holder.item.firstText.getText().toString());
        holder.itemView.performClick();
        assertEquals(List.of("ep2"), played);
        assertEquals(1, refreshed);

        RecyclerView list = new RecyclerView(context);
        // PlainHolder's itemView is the list given to its binding.
        assertSame(list, new PlainHolder(new RecyclerPairBinding(list, list, 0)).itemView);
    }

    @Test
    public void speedDialogOkSavesSliderValueOtherButtonRestoresAndBothDismiss() {
        Slider slider = new Slider(context);
        slider.setValueTo(3);
        slider.setValue(1.5f);
        TextView speedText = new TextView(context);
        // Only the speed text view is supplied and every other panel view is null, so the test
        // fails if the listener reaches any other view.
        ControlPanelBinding panel = new ControlPanelBinding(null, null, null, null, null, null, null, null, null, null, null,
                null, null, null, null, null, null, null, null, null, null, speedText, null, null, null);
        // The holder starts with speed 1.25, which is the value the restore button goes back to.
        PlaySpeedHolder holder = new PlaySpeedHolder(new SliderBinding(null, slider, 0), new PlaySpeedHolder.Screen(panel), 1.25f);
        boolean[] dismissed = {false};
        DialogInterface dialog = new DialogInterface() {
            @Override public void cancel() {}
            @Override public void dismiss() { dismissed[0] = true; }
        };
        // Listener 0 takes the slider's 1.5, shows it as "x1.5", stores it as play_speed and
        // dismisses the dialog.
        new PlaySpeedClickListener(holder, 0).onClick(dialog, DialogInterface.BUTTON_POSITIVE);
        assertEquals("x1.5", speedText.getText().toString());
        // Reading with a default of 0 makes sure a value was really stored.
        assertEquals(1.5f, PreferenceManager.getDefaultSharedPreferences(context).getFloat("play_speed", 0), 0);
        assertTrue(dismissed[0]);

        dismissed[0] = false;
        // Listener 1 restores the holder's 1.25 in both the label and the preference, and also
        // dismisses the dialog.
        new PlaySpeedClickListener(holder, 1).onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
        assertEquals("x1.25", speedText.getText().toString());
        assertEquals(1.25f, PreferenceManager.getDefaultSharedPreferences(context).getFloat("play_speed", 0), 0);
        assertTrue(dismissed[0]);
    }
}
