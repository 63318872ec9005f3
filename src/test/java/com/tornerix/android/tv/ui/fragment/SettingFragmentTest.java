/*
 * Robolectric tests that drive the settings page of HomeActivity by clicking its entry rows by
 * index, then check the dialogs, preferences, config stores, status text and toasts that result.
 * Local HttpServer instances answer the config, wallpaper and LAN requests. The static helpers
 * serve, url and await are shared with other test classes. await pumps the main looper while
 * background work runs, so assertions can poll for results posted from other threads. Each test
 * opens a new HomeActivity through open, and the @After hook closes the database.
 */
package com.tornerix.android.tv.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.os.Looper;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.sun.net.httpserver.HttpServer;
import com.tornerix.android.tv.App;
import com.tornerix.android.tv.bean.Config;
import com.tornerix.android.tv.bean.History;
import com.tornerix.android.tv.db.AppDatabase;
import com.tornerix.android.tv.ui.adapter.BackupList;
import com.tornerix.android.tv.ui.adapter.BackupScanTask;
import com.tornerix.android.tv.ui.activity.HomeActivity;
import com.tornerix.android.tw.R;

import org.jupnp.model.meta.RemoteDevice;
import org.jupnp.registry.Registry;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;

import app.upnp.CastService;
import app.upnp.UpnpManager;
import app.upnp.UpnpTest;
import app.files.AppUtils;

import config.ConfigStore;
import prefs.Prefs;

@RunWith(RobolectricTestRunner.class)
public class SettingFragmentTest {

    /** A server on 127.0.0.1 (port 0: any free one) that answers every path with the body, or 404 when it is null. */
    public static HttpServer serve(String host, int port, String body) throws IOException {
        // Backlog 0 lets the system pick its default queue length.
        HttpServer server = HttpServer.create(new InetSocketAddress(host, port), 0);
        server.createContext("/", exchange -> {
            byte[] bytes = body == null ? new byte[0] : body.getBytes(StandardCharsets.UTF_8);
            // A length of -1 tells HttpExchange there is no body. A null body therefore gives an
            // empty 404, and an empty string gives an empty 200; any other body is sent with its
            // exact UTF-8 byte count.
            exchange.sendResponseHeaders(body == null ? 404 : 200, bytes.length == 0 ? -1 : bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
        });
        server.start();
        return server;
    }

    /**
     * Builds the base url from the port the server actually bound, which matters when it was
     * created with port 0.
     */
    public static String url(HttpServer server) {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** Runs the main looper until the condition holds, letting background work finish. */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        // At most 500 rounds of idling the main looper and sleeping 10 ms, so the wait gives up
        // after roughly five seconds.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // Checks once more after the loop, so a condition that never held fails the test here
        // instead of letting it run on.
        assertTrue(condition.getAsBoolean());
    }

    /**
     * Set by open and read by tests that navigate or inspect the window after opening.
     */
    private HomeActivity home;

    @After
    public void closeDatabase() {
        // Closing the database and clearing AppDatabase's static instance field keeps one test's
        // database from being reused by the next.
        AppDatabase.get().close();
        ReflectionHelpers.setStaticField(AppDatabase.class, "instance", null);
    }

    private SettingFragment open() {
        // setup() takes the activity through create, start and resume, so its views and navigation
        // exist before any click.
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.binding.navigation.setSelectedItemId(R.id.setting);
        // Selecting the setting item shows the settings page, which is then looked up under the
        // tag page_1.
        return (SettingFragment) home.getSupportFragmentManager().findFragmentByTag("page_1");
    }

    /**
     * Clicks the row at the given child index of the entries container and idles the main looper
     * so the click handler finishes. It returns the latest shown dialog when that is an
     * AlertDialog, otherwise null; if the click showed no dialog, an earlier dialog may be
     * returned.
     */
    public static AlertDialog click(SettingFragment fragment, int index) {
        fragment.binding.entries.getChildAt(index).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog instanceof AlertDialog ? (AlertDialog) dialog : null;
    }

    private static void pick(AlertDialog dialog, int position) {
        ListView list = dialog.getListView();
        // performItemClick needs a row view, so one is built from the adapter for that position;
        // the position is also passed as the row id.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
    }

    public static void pickRow(AlertDialog dialog, int position) {
        RecyclerView list = dialog.findViewById(android.R.id.list);
        // Without a measure and layout pass the RecyclerView has created no child views, so
        // getChildAt would find nothing to click.
        list.measure(1000, 1000);
        list.layout(0, 0, 1000, 1000);
        list.getChildAt(position).performClick();
    }

    private static void press(AlertDialog dialog) {
        // Idling afterwards lets work that the click posted to the main looper run before the
        // caller asserts.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void pageOneShowsTheSettingsAndItsSimpleEntriesAct() {
        SettingFragment fragment = open();
        assertEquals("mobile-arm64_v8a", fragment.binding.abi.getText().toString());

        // Entry 2 opens a list dialog; choosing position 2 stores DoH index 2, and the label then
        // ends with the provider name.
        pick(click(fragment, 2), 2);
        assertEquals(2, SettingFragment.getDohIndex());
        assertTrue(fragment.binding.doh.getText().toString().endsWith("Cloudflare"));

        // Entry 4 changes the notice text away from the abi string; after three seconds of looper
        // time the abi label still reads the same.
        click(fragment, 4);
        assertFalse(fragment.binding.noticeText.getText().toString().equals("mobile-arm64_v8a"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals("mobile-arm64_v8a", fragment.binding.abi.getText().toString());

        AlertDialog proxy = click(fragment, 6);
        EditText input = proxy.findViewById(R.id.input);
        input.setText("bad");
        // Input that is not a proxy url keeps OK disabled, and pressing Done on the keyboard does
        // not store it.
        assertFalse(proxy.getButton(AlertDialog.BUTTON_POSITIVE).isEnabled());
        input.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertEquals("", Prefs.getString("proxy", ""));
        // A socks5 url is accepted and saved under the proxy key once OK is pressed.
        input.setText("socks5://127.0.0.1:1080");
        press(proxy);
        assertEquals("socks5://127.0.0.1:1080", Prefs.getString("proxy", ""));

        // Each pair is an entry index and the page index it should switch to: entry 3 opens page
        // 3, and entry 11 opens page 2.
        int[][] pages = {{3, 3}, {11, 2}};
        for (int[] page : pages) {
            fragment.binding.entries.getChildAt(page[0]).performClick();
            assertEquals(page[1], home.pageSwitcher.current);
            // Going back to page 1 and looking the fragment up again makes the next click reach
            // the settings page shown now.
            home.navigate(1);
            fragment = (SettingFragment) home.getSupportFragmentManager().findFragmentByTag("page_1");
        }
    }

    @Test
    public void castEntryListsTheLanDevicesAndTheRenderersFound() throws Exception {
        Prefs.put("127.0.0.1", "ip");
        // The cast page is expected to find this box from the ip preference alone, so it sits on
        // port 9978 instead of a free one.
        HttpServer lan = serve("127.0.0.1", 9978, "{\"uuid\":\"u1\",\"name\":\"Box\"}");
        ServiceController<CastService> service = Robolectric.buildService(CastService.class).create();
        // Hands the service's binder to UpnpManager's connection callback directly, as a bind
        // would, before the cast page opens.
        UpnpManager.callbacks.onServiceConnected(null, service.get().onBind(null));
        // Entry 10 opens the cast page, which is looked up under page_4.
        click(open(), 10);
        CastFragment page = (CastFragment) home.getSupportFragmentManager().findFragmentByTag("page_4");
        Registry registry = UpnpManager.upnpService.get().getRegistry();
        RemoteDevice tv = UpnpTest.renderer("tv");
        registry.addDevice(tv);
        // The list must hold both the LAN box and the renderer added to the registry; removing the
        // renderer must drop it again.
        await(() -> page.adapter.items.containsAll(List.of("Box", "tv")));
        registry.removeDevice(tv);
        await(() -> !page.adapter.items.contains("tv"));
        home.navigate(1);
        // Leaving the cast page removes it from UpnpManager's listeners.
        assertFalse(UpnpManager.listeners.contains(page));
        // Stopping the server and the service and clearing the static upnpService keeps them from
        // reaching later tests.
        lan.stop(0);
        service.destroy();
        UpnpManager.upnpService = null;
    }

    @Test
    public void configDialogsLoadTheTypedUrlAndTheWallReloadReports() throws Exception {
        // One body answers every request: two sites, a and b, and one live group, News.
        HttpServer server = serve("127.0.0.1", 0, "{\"sites\":[{\"key\":\"a\",\"name\":\"A\"},{\"key\":\"b\",\"name\":\"B\"}],"
                + "\"lives\":[{\"name\":\"News\"}]}");
        SettingFragment fragment = open();
        // Each pair is an entry index and the ConfigStore type it fills: entry 0 writes type 0,
        // and entry 1 writes type 1.
        for (int[] entry : new int[][]{{0, 0}, {1, 1}}) {
            AlertDialog dialog = click(fragment, entry[0]);
            ((EditText) dialog.findViewById(R.id.input)).setText(url(server));
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            // The load runs in the background; Loaded in the status text marks it done, after
            // which the stored url and json are checked.
            await(() -> fragment.binding.statusText.getText().toString().equals("Loaded"));
            Config config = new ConfigStore(entry[1]).getConfig();
            assertEquals(url(server), config.getUrl());
            assertTrue(config.json.contains("News"));
            // Clearing the status keeps the next round's await from passing on the previous
            // Loaded.
            fragment.binding.statusText.setText("");
        }

        // Entry 12 lists the sites; row 1 is site b, which is saved as home.
        pickRow(click(fragment, 12), 1);
        assertEquals("b", Prefs.getString("home", ""));
        // Entry 13 lists the live groups; row 0 is News, which is saved as live_group.
        pickRow(click(fragment, 13), 0);
        assertEquals("News", Prefs.getString("live_group", ""));

        // Wall url: the reload (ActionTask 27) caches the image and switches to the custom wallpaper.
        AlertDialog wall = click(fragment, 5);
        ((EditText) wall.findViewById(R.id.input)).setText(url(server));
        wall.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        await(() -> fragment.binding.statusText.getText().toString().equals("Loaded"));
        // Wall 0 is the custom wallpaper, and the cached image file must be non-empty.
        assertEquals(0, Prefs.getInt("wall", 1));
        assertTrue(new File(App.get().getFilesDir(), "wallpaper_cache").length() > 0);
        // Stopping the server makes the next reload of the same url fail.
        server.stop(0);

        // The same url, now failing, reports the error and goes back to wallpaper 1.
        fragment.binding.entries.getChildAt(17).performClick();
        await(() -> Prefs.getInt("wall", 0) == 1 && !fragment.binding.statusText.getText().toString().equals("Loaded"));

        // With the type-2 store's url emptied, the reload from entry 17 shows the config url error
        // toast.
        new ConfigStore(2).setUrl("");
        fragment.binding.entries.getChildAt(17).performClick();
        await(() -> App.get().getString(R.string.error_config_url).equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void wallpaperCacheHistoryBackupAndRestore() throws Exception {
        SettingFragment fragment = open();
        // Starting from wall 4, entry 16 wraps to 1 and then steps to 2, and the label ends with "
        // 2".
        Prefs.put(4, "wall");
        fragment.binding.entries.getChildAt(16).performClick();
        assertEquals(1, Prefs.getInt("wall", 0));
        fragment.binding.entries.getChildAt(16).performClick();
        assertEquals(2, Prefs.getInt("wall", 0));
        assertTrue(fragment.binding.wallpaper.getText().toString().endsWith(" 2"));
        // Idling applies the change before the decor view's drawable is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.drawable.wallpaper_2, shadowOf(home.getWindow().getDecorView().getBackground()).getCreatedFromResId());

        // Entry 7 clears the cache in the background, then SettingTask 1 clears the vod config's json.
        File cached = new File(App.get().getCacheDir(), "x");
        assertTrue(cached.createNewFile());
        // A type-0 config with json gives the clear step something to empty.
        Config vod = new ConfigStore(0).setUrl("http://127.0.0.1:1/").json("{}").save();
        fragment.binding.entries.getChildAt(7).performClick();
        await(() -> !cached.exists() && "".equals(new ConfigStore(0).getConfig().json));

        // History.sync stores one record. Entry 14's list shows its name first, while entry 15's
        // list is empty.
        History item = new History();
        item.key = "k";
        item.name = "Movie";
        History.sync(List.of(item));
        assertEquals("Movie", click(fragment, 14).getListView().getAdapter().getItem(0));
        assertEquals(0, click(fragment, 15).getListView().getAdapter().getCount());

        // The backup entry is run with external-storage write permission granted.
        shadowOf(App.get()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The proxy value held at backup time is what the restore must bring back.
        Prefs.put("before", "proxy");
        click(fragment, 8);
        await(() -> App.get().getString(R.string.backup_done).equals(ShadowToast.getTextOfLatestToast()));
        // After the backup, the proxy is changed and entry 16 moves the wallpaper from 2 to 3.
        // Confirming the restore from entry 9 brings back proxy before and wallpaper 2, and the
        // window background follows.
        Prefs.put("after", "proxy");
        fragment.binding.entries.getChildAt(16).performClick();
        press(click(fragment, 9));
        await(() -> Prefs.getString("proxy", "").equals("before"));
        assertEquals(2, Prefs.getInt("wall", 0));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.drawable.wallpaper_2, shadowOf(home.getWindow().getDecorView().getBackground()).getCreatedFromResId());
    }

    @Test
    public void settingTaskShowsMessagesAndAppliesTheSavedConfig() {
        SettingFragment fragment = open();
        // A SettingTask of kind 0 puts its progress message in the status text.
        new SettingTask(fragment, 0).onMessage("step");
        assertEquals("step", fragment.binding.statusText.getText().toString());

        new ConfigStore(0).setUrl("http://127.0.0.1:1/").json("{}").save();
        // Kind 2, on completion, shows the type-0 config's url and leaves that config's json
        // empty.
        new SettingTask(fragment, 2).onComplete();
        assertEquals("http://127.0.0.1:1/", fragment.binding.statusText.getText().toString());
        assertEquals("", new ConfigStore(0).getConfig().json);
    }

    @Test
    public void backupScanListsTheBackupsNewestFirstThenCallsBack() throws Exception {
        // Of these names, only the two ending in .bk.gz are expected in the result; notes.txt and
        // tv3.gz are left out.
        for (String name : new String[]{"tv1.bk.gz", "tv2.bk.gz", "notes.txt", "tv3.gz"}) {
            assertTrue(new File(AppUtils.getBackupDir(), name).createNewFile());
        }
        BackupList manager = new BackupList();
        // A one-element array lets the anonymous callback record the thread it ran on.
        Thread[] thread = {null};
        manager.callback = new callback.Callback(0) {
            @Override
            public void onComplete() {
                thread[0] = Thread.currentThread();
            }
        };
        // The scan is handed to App.execute, yet the callback must arrive on the main looper's
        // thread.
        App.execute(new BackupScanTask(manager, 0));
        await(() -> thread[0] != null);
        assertEquals(Looper.getMainLooper().getThread(), thread[0]);
        // The expected order puts tv2.bk.gz ahead of tv1.bk.gz.
        assertEquals(List.of("tv2.bk.gz", "tv1.bk.gz"), manager.backups.stream().map(File::getName).collect(Collectors.toList()));
    }
}
