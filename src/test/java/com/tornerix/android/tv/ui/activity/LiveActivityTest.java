/*
 * Robolectric tests for LiveActivity and the pieces around it: opening from the home screen, which
 * URL plays, the tab and source pickers, long-press actions, logo loading, the clock,
 * boot-to-live, and moving a floating view into a dialog. open() taps the live navigation item on
 * a fresh HomeActivity, builds LiveActivity from the intent that tap started, and remembers it in
 * opened. After each test, clear() cancels that activity's timer and resets the shared static
 * state: the Configs.live list and current entry, and the AppDatabase singleton. await, serve,
 * url, click and pickRow come from SettingFragmentTest through the static import.
 */
package com.tornerix.android.tv.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.tornerix.android.tv.ui.fragment.SettingFragmentTest.*;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.graphics.drawable.RoundedBitmapDrawable;

import com.sun.net.httpserver.HttpServer;

import com.tornerix.android.tv.App;
import com.tornerix.android.tv.bean.Live;
import com.tornerix.android.tv.db.AppDatabase;
import com.tornerix.android.tv.ui.adapter.LiveAdapter;
import com.tornerix.android.tv.ui.adapter.TextAdapter;
import com.tornerix.android.tv.ui.fragment.SettingFragment;
import com.tornerix.android.tw.R;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

import app.config.Configs;
import app.events.CallbackHub;
import app.floating.FloatTask;
import app.floating.FloatView;
import app.live.DrawableLoadCallback;
import app.live.LogoLoader;
import app.speed.TitleSource;
import app.ui.binding.CustomRecyclerPairBinding;
import app.ui.binding.ItemBinding;
import app.ui.tab.TabDialog;
import app.ui.tasks.SwitchRunnable;
import prefs.Prefs;

@RunWith(RobolectricTestRunner.class)
public class LiveActivityTest {

    /**
     * The field is static because open() is static; it keeps the last opened activity so clear()
     * can cancel its timer.
     */
    static LiveActivity opened;

    static LiveActivity open() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.binding.navigation.setSelectedItemId(R.id.live);
        // The intent that HomeActivity started for the live item is taken from the application's
        // shadow, so LiveActivity is built from what a real tap sends.
        Intent intent = shadowOf(App.get()).getNextStartedActivity();
        return opened = Robolectric.buildActivity(LiveActivity.class, intent).setup().get();
    }

    static Live live(String name, String url) {
        Live live = new Live();
        live.name = name;
        live.url = url;
        return live;
    }

    @After
    public void clear() {
        // Configs.live and the AppDatabase singleton are static and would carry lives into the
        // next test; nulling the instance field keeps the next AppDatabase.get() from reusing the
        // closed database.
        if (opened != null) opened.timer.cancel();
        Configs.live.items.clear();
        Configs.live.current = null;
        AppDatabase.get().close();
        ReflectionHelpers.setStaticField(AppDatabase.class, "instance", null);
    }

    @Test
    public void homeOpensLiveWithPlayerAndControlBar() throws InterruptedException {
        LiveActivity activity = open();
        // The player's ExoPlayer instance is the one attached to the video view.
        assertSame(activity.player.exo, activity.binding.video.getPlayer());
        assertTrue(activity.binding.control.root.isShown());
        // With no live configured, opening shows the "No live source" toast.
        assertEquals("No live source", ShadowToast.getTextOfLatestToast());

        // The port-9 URLs are only compared with player.url, and await polls until the switch sets
        // it.
        activity.setLive(live("News", "http://127.0.0.1:9/news.m3u8"));
        await(() -> "http://127.0.0.1:9/news.m3u8".equals(activity.player.url));
        assertEquals("News", activity.binding.control.title.getText().toString());
    }

    @Test
    public void tabStripGetsOneTabPerPageTitledFromTheHub() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The TabLayout and ViewPager2 are built by hand on the home activity, so the tab setup is
        // tested without LiveActivity.
        TabLayout tabs = new TabLayout(home);
        ViewPager2 pager = new ViewPager2(home);
        TextAdapter pages = new TextAdapter();
        pages.items.addAll(List.of("a", "b"));
        pager.setAdapter(pages);
        // setupTabs adds one tab per adapter item and takes the titles from the TitleSource
        // through the CallbackHub, so page 1 is titled "Two".
        new TabDialog(tabs, pager, new CallbackHub(0, new TitleSource(List.of("One", "Two")))).setupTabs();
        assertEquals(2, tabs.getTabCount());
        assertEquals("Two", tabs.getTabAt(1).getText());
    }

    @Test
    public void storedLivesAreListedAndTheBootOnePlays() throws InterruptedException {
        Live boot = live("B", "http://127.0.0.1:9/b.m3u8");
        // B is inserted after A but flagged boot, so B is the one that starts playing.
        boot.boot = true;
        AppDatabase.get().getLiveDao().insertAll(List.of(live("A", "http://127.0.0.1:9/a.m3u8"), boot));
        LiveActivity activity = open();
        await(() -> "http://127.0.0.1:9/b.m3u8".equals(activity.player.url));
        assertEquals("B", activity.binding.control.title.getText().toString());
        TabDialog picker = new TabDialog(activity);
        picker.setupDialog();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // The picker lists both stored lives.
        assertEquals(2, ((LiveAdapter) picker.adapter).getItemCount());
    }

    @Test
    public void livesOfALiveConfigLoadedInSettingsPlayTheGroupAndRtspFailsInPlace() throws Exception {
        // The served config holds one RTSP entry and one HTTP entry.
        HttpServer server = serve("127.0.0.1", 0, "{\"lives\":[{\"name\":\"News\",\"url\":\"rtsp://127.0.0.1:9/news\"},"
                + "{\"name\":\"Sport\",\"url\":\"http://127.0.0.1:9/sport.mp4\"}]}");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.binding.navigation.setSelectedItemId(R.id.setting);
        SettingFragment settings = (SettingFragment) home.getSupportFragmentManager().findFragmentByTag("page_1");
        // The dialog of setting row 1 takes the config URL, and confirming it starts the load.
        AlertDialog dialog = click(settings, 1);
        ((EditText) dialog.findViewById(R.id.input)).setText(url(server));
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Waiting for "Loaded" before stopping the server makes sure the config was fetched.
        await(() -> settings.binding.statusText.getText().toString().equals("Loaded"));
        server.stop(0);
        pickRow(click(settings, 13), 1);

        LiveActivity activity = open();
        // Playback starts on the HTTP entry, not on the first, RTSP one.
        await(() -> "http://127.0.0.1:9/sport.mp4".equals(activity.player.url));
        TabDialog picker = new TabDialog(activity);
        picker.setupDialog();
        RecyclerView list = ((CustomRecyclerPairBinding) picker.binding).list1;
        // The list is measured and laid out by hand so its view holders exist, because
        // RecyclerView creates them only during layout.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        assertEquals(2, list.getAdapter().getItemCount());
        // Clicking the RTSP row makes the player fail with an RTSP cause, and the activity stays
        // open.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        await(() -> activity.player.exo.getPlayerError() != null && String.valueOf(activity.player.exo.getPlayerError().getCause()).contains("RTSP"));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void aParsedLiveUrlPlays() throws InterruptedException {
        LiveActivity activity = open();
        activity.setLive(live("V", "video://http://127.0.0.1:9/v.m3u8"));
        await(() -> "http://127.0.0.1:9/v.m3u8".equals(activity.player.url));
        assertEquals(1, activity.channel.parse);
        // This URL is expected to fail: the error toast names the host, and player.url keeps the
        // previous URL.
        activity.setLive(live("Gone", "http://127.0.0.1:9/page"));
        await(() -> ShadowToast.getTextOfLatestToast().contains("127.0.0.1"));
        assertEquals("http://127.0.0.1:9/v.m3u8", activity.player.url);
    }

    @Test
    public void longPressSharesAndTogglesSpeed() {
        LiveActivity activity = open();
        ItemBinding action = (ItemBinding) activity.binding.control.action;
        // Without a title or URL, the long press is not handled and nothing is shared.
        assertFalse(activity.binding.video.performLongClick());
        assertNull(shadowOf(activity).getNextStartedActivity());

        activity.binding.control.title.setText("News");
        activity.player.url = "http://127.0.0.1:9/news";
        assertTrue(activity.binding.video.performLongClick());
        // The started intent wraps the share intent in EXTRA_INTENT, as a chooser does, and its
        // text is the title and URL on two lines.
        Intent sent = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("News\nhttp://127.0.0.1:9/news", sent.getStringExtra(Intent.EXTRA_TEXT));
        assertTrue(activity.shared);

        // Long-pressing the title opens a dialog that shows the current URL.
        assertTrue(activity.binding.control.title.performLongClick());
        View info = ShadowDialog.getLatestDialog().findViewById(R.id.url);
        assertEquals("http://127.0.0.1:9/news", ((android.widget.TextView) info).getText().toString());

        // A long press toggles between the stored speed of 1.5 and 1.0, updating both the label
        // and the player.
        Prefs.putFloat(1.5F, "play_speed");
        assertTrue(action.speed.performLongClick());
        assertEquals("x1.5", action.speed.getText().toString());
        assertEquals(1.5F, activity.player.getSpeed(), 0F);
        assertTrue(action.speed.performLongClick());
        assertEquals("x1.0", action.speed.getText().toString());
    }

    @Test
    public void loadedLogoIsSetRoundedAndRemembered() {
        ImageView view = new ImageView(App.get());
        // The 8 by 8 bitmap only gives the cached drawable something to hold; the callback is
        // handed null, so the image it sets comes from the cache entry under "logo".
        LogoLoader.drawables.put("logo", new BitmapDrawable(App.get().getResources(), Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)));
        assertTrue(new DrawableLoadCallback(view, "logo", "key", true).onResourceReady(null));
        assertTrue(view.getDrawable() instanceof RoundedBitmapDrawable);
        // The key, not the drawable name, is recorded as loaded.
        assertTrue(LogoLoader.loadedKeys.contains("key"));
    }

    @Test
    public void sourcePickerListsScrollsAndSwitches() {
        // A 1920 by 1080 landscape screen is set before opening, so the picker width can be
        // checked against half the display.
        RuntimeEnvironment.setQualifiers("w1920dp-h1080dp-land");
        LiveActivity activity = open();
        ItemBinding action = (ItemBinding) activity.binding.control.action;
        // With no live sources, the source button opens no dialog.
        action.source.performClick();
        assertNull(ShadowDialog.getLatestDialog());

        // The lives have no URL, so switching to one ends in the "No live source" toast.
        Live a = live("A", null), b = live("B", null), c = live("C", null);
        Configs.live.items.add(a);
        Configs.live.items.add(b);
        Configs.live.items.add(c);
        Configs.live.current = b;
        TabDialog picker = new TabDialog(activity);
        picker.setupDialog();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(activity.getResources().getDisplayMetrics().widthPixels / 2, dialog.getWindow().getAttributes().width);
        RecyclerView list = ((CustomRecyclerPairBinding) picker.binding).list1;
        // The main looper is idled before and after the manual layout so that posted work,
        // including the focus request on the current row, runs; B at position 1 is current and
        // must hold focus.
        shadowOf(Looper.getMainLooper()).idle();
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, list.getAdapter().getItemCount());
        assertTrue(list.findViewHolderForAdapterPosition(1).itemView.hasFocus());

        // Picking C makes it current, finds no URL to play, and closes the dialog.
        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        assertSame(c, Configs.live.getCurrent());
        assertEquals("No live source", ShadowToast.getTextOfLatestToast());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void clockTicksThroughTheTimer() throws InterruptedException {
        LiveActivity activity = open();
        // Polls up to 60 times, 50 ms apart, idling the main looper each time so the timer's
        // posted update can run; the time must then read as HH:MM:SS.
        for (int i = 0; i < 60 && activity.binding.control.time.length() == 0; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(activity.binding.control.time.getText().toString().matches("\\d\\d:\\d\\d:\\d\\d"));
    }

    @Test
    public void bootToLiveClearsTheSettingAndOpensLive() {
        // With boot_live set, HomeActivity starts LiveActivity on its own once the main looper
        // runs.
        Prefs.put(Boolean.TRUE, "boot_live");
        Robolectric.buildActivity(HomeActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(App.get()).getNextStartedActivity();
        assertEquals(LiveActivity.class.getName(), started.getComponent().getClassName());
        // The start goes through the application context, which requires FLAG_ACTIVITY_NEW_TASK.
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        // Reading with a default of true and getting false shows that the setting was written back
        // as false.
        assertFalse(Prefs.getBoolean("boot_live", true));
    }

    @Test
    public void floatViewMovesIntoADialog() {
        LiveActivity activity = open();
        FloatView view = new FloatView(activity);
        activity.binding.root.addView(view);
        // Running the task takes the float view out of the root and shows it in a dialog kept in
        // dialogHolder.value.
        new SwitchRunnable(17, new FloatTask(view)).run();
        // Passes only when the view's parent is no longer the activity root.
        assertNull(view.getParent() == activity.binding.root ? view : null);
        assertTrue(((Dialog) view.dialogHolder.value).isShowing());
        ((Dialog) view.dialogHolder.value).dismiss();
        // Dismissing the dialog and idling the looper clears dialogHolder to null.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(view.dialogHolder);
    }
}
