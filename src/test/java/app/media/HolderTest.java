/*
 * Exercises Holder, whose constructors pick a role from their arguments, often an integer kind
 * plus a target: navigation item handling, a dialog for a view, file paths from Uris, a document
 * picker, a console logger, menu dispatch through a MenuHostHelper, a font provider query and
 * Lottie network caching. Robolectric shadows register the providers, activities and input streams
 * each role looks up, and Files1 serves as the content provider behind several queries.
 */
package app.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.core.view.MenuHostHelper;
import androidx.core.view.MenuProvider;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieResult;
import com.tornerix.android.tv.App;
import com.tornerix.android.tv.ui.activity.FileActivity;
import com.tornerix.android.tv.ui.activity.HomeActivity;
import com.tornerix.android.tv.ui.activity.LiveActivity;
import com.tornerix.android.tw.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowLooper;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.file.Files;
import java.text.SimpleDateFormat;

@RunWith(RobolectricTestRunner.class)
public class HolderTest {

    /** A provider that knows one file: its display name or data path, and the query it was asked. */
    public static class Files1 extends ContentProvider {
        /**
         * Static so the test can read what the provider instance Robolectric creates received;
         * data is static too and is reset to null after use, since it picks the column for every
         * later query.
         */
        static String[] lastArgs;
        static String data;
        public boolean onCreate() { return true; }
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            lastArgs = args;
            // One column and one row: _display_name holding clip.mp4 when data is null, otherwise
            // _data holding that path.
            MatrixCursor cursor = new MatrixCursor(new String[]{data == null ? "_display_name" : "_data"});
            cursor.addRow(new Object[]{data == null ? "clip.mp4" : data});
            return cursor;
        }
        public String getType(Uri uri) { return null; }
        public Uri insert(Uri uri, ContentValues values) { return null; }
        public int delete(Uri uri, String s, String[] a) { return 0; }
        public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    private static HomeActivity home() {
        return Robolectric.buildActivity(HomeActivity.class).setup().get();
    }

    @Test
    public void homeNavigationSwitchesPagesOpensLiveAndHandlesReselect() {
        HomeActivity activity = home();
        // Kind 9 makes the holder handle items of this bottom navigation view.
        Holder holder = new Holder(9, activity.binding.navigation);
        MenuBuilder menu = (MenuBuilder) activity.binding.navigation.getMenu();
        assertFalse(holder.onMenuItemSelected(menu, menu.findItem(R.id.setting)));
        assertEquals(1, activity.pageSwitcher.current);
        // vod is still the selected item: a reselect is handled and changes nothing
        assertTrue(holder.onMenuItemSelected(menu, menu.findItem(R.id.vod)));
        assertEquals(1, activity.pageSwitcher.current);
        // Live is handled without a page switch: it starts LiveActivity.
        assertTrue(holder.onMenuItemSelected(menu, menu.findItem(R.id.live)));
        assertEquals(LiveActivity.class.getName(), shadowOf(App.get()).getNextStartedActivity().getComponent().getClassName());
        activity.binding.navigation.setSelectedItemId(R.id.setting);
        // Once the navigation's own selection is setting, choosing vod is not a reselect: it
        // returns false and sets page 0.
        assertFalse(holder.onMenuItemSelected(menu, menu.findItem(R.id.vod)));
        assertEquals(0, activity.pageSwitcher.current);
    }

    @Test
    public void dialogForAViewTellsTheViewWhenDismissed() {
        HomeActivity activity = home();
        boolean[] dismissed = {false};
        class Panel extends View implements DialogInterface.OnDismissListener {
            Panel(Context context) { super(context); }
            public void onDismiss(DialogInterface dialog) { dismissed[0] = true; }
        }
        // The holder's value is a Dialog for the panel; because the panel implements
        // OnDismissListener, dismissing the dialog calls it.
        Holder holder = new Holder(new Panel(activity), 24);
        ((android.app.Dialog) holder.value).show();
        ((android.app.Dialog) holder.value).dismiss();
        // The dismiss callback arrives through the main looper, so it is idled before the check.
        ShadowLooper.idleMainLooper();
        assertTrue(dismissed[0]);
    }

    @Test
    public void filePathsFromFileUrisAndDataColumns() {
        // Spaces, plus signs and percent signs in a file Uri come back exactly as written in the
        // path.
        assertEquals("/sdcard/a b.mp4", Holder.getFilePath(Uri.fromFile(new File("/sdcard/a b.mp4"))));
        assertEquals("/sdcard/a+b 5%.mp4", Holder.getFilePath(Uri.fromFile(new File("/sdcard/a+b 5%.mp4"))));
        Robolectric.buildContentProvider(Files1.class).create("test.files");
        // With only _display_name in the cursor there is no data path; once the provider returns
        // _data, that path is used.
        assertNull(Holder.getDataPath(App.get(), Uri.parse("content://test.files/1")));
        Files1.data = "/sdcard/Movies/b.mp4";
        assertEquals("/sdcard/Movies/b.mp4", Holder.getDataPath(App.get(), Uri.parse("content://test.files/1")));
        Files1.data = null;
    }

    @Test
    public void documentUrisMapToStorageAndUnresolvedContentIsCopiedToTheCache() throws Exception {
        Context app = App.get();
        ShadowPackageManager packages = shadowOf(app.getPackageManager());
        String storage = "com.android.externalstorage.documents", downloads = "com.android.providers.downloads.documents";
        // Both authorities are registered for the documents provider interface so the platform
        // treats their Uris as document Uris.
        for (String authority : new String[]{storage, downloads}) {
            ProviderInfo provider = new ProviderInfo();
            provider.packageName = app.getPackageName();
            provider.name = provider.authority = authority;
            packages.addOrUpdateProvider(provider);
            packages.addIntentFilterForProvider(new ComponentName(provider.packageName, authority),
                    new IntentFilter(DocumentsContract.PROVIDER_INTERFACE));
        }
        String external = Environment.getExternalStorageDirectory().getPath();
        // The primary volume id maps under external storage; another volume id such as 1234-5678
        // maps to /storage/1234-5678/.
        assertEquals(external + "/Movies/a.mp4", Holder.getFilePath(DocumentsContract.buildDocumentUri(storage, "primary:Movies/a.mp4")));
        assertEquals("/storage/1234-5678/b.mp4", Holder.getFilePath(DocumentsContract.buildDocumentUri(storage, "1234-5678:b.mp4")));
        Robolectric.buildContentProvider(Files1.class).create(downloads);
        // A numeric downloads id is looked up through the provider and gives clip.mp4 under the
        // external Download folder; a raw: id yields the path after the prefix.
        assertEquals(external + "/Download/clip.mp4", Holder.getFilePath(DocumentsContract.buildDocumentUri(downloads, "12")));
        assertEquals("/sdcard/c.mp4", Holder.getFilePath(DocumentsContract.buildDocumentUri(downloads, "raw:/sdcard/c.mp4")));

        // no _data column: the content is copied to the cache under its display name
        Robolectric.buildContentProvider(Files1.class).create("copy.files");
        Uri uri = Uri.parse("content://copy.files/7");
        shadowOf(app.getContentResolver()).registerInputStream(uri, new ByteArrayInputStream("bytes".getBytes()));
        File copy = new File(app.getCacheDir(), "clip.mp4");
        // The registered stream is copied to the cache folder under the cursor's display name,
        // clip.mp4, and that copy's path is returned.
        assertEquals(copy.getPath(), Holder.getFilePath(uri));
        assertEquals("bytes", new String(Files.readAllBytes(copy.toPath())));
    }

    @Test
    public void documentPickerOpensTheSystemPickerElseTheFileScreen() throws Exception {
        HomeActivity activity = home();
        ActivityResultLauncher<Intent> launcher = activity.getActivityResultRegistry()
                .register("pick", new ActivityResultContracts.StartActivityForResult(), result -> { });
        Holder holder = new Holder(launcher);
        // With no activity handling ACTION_OPEN_DOCUMENT, the picker falls back to FileActivity.
        holder.openDocumentPicker(new String[]{"video/*"});
        assertEquals(FileActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        ComponentName picker = new ComponentName("com.android.documentsui", "Picker");
        ShadowPackageManager packages = shadowOf(activity.getPackageManager());
        packages.addActivityIfNotPresent(picker);
        IntentFilter filter = new IntentFilter(Intent.ACTION_OPEN_DOCUMENT, "*/*");
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addCategory(Intent.CATEGORY_OPENABLE);
        packages.addIntentFilterForActivity(picker, filter);
        holder.openDocumentPicker(new String[]{"video/*"});
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        // Now a chooser is started, wrapping ACTION_OPEN_DOCUMENT with the requested MIME types as
        // EXTRA_MIME_TYPES.
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent open = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, open.getAction());
        assertEquals("video/*", open.getStringArrayExtra(Intent.EXTRA_MIME_TYPES)[0]);
    }

    @Test
    public void loggedLineCarriesTimeTagAndMessage() {
        // The line reaches the Console log tag through the main looper as the HH:mm:ss time, the
        // tag and the message, separated by spaces.
        new Holder(0, new SimpleDateFormat("HH:mm:ss")).logMessage(3, "Cast", "found renderer");
        ShadowLooper.idleMainLooper();
        String line = ShadowLog.getLogsForTag("Console").get(0).msg;
        assertTrue(line, line.matches("\\d\\d:\\d\\d:\\d\\d Cast found renderer"));
    }

    @Test
    public void libraryKindsRunOnPublicApi() throws Exception {
        HomeActivity activity = home();
        // menu: the menu providers get the item first
        MenuHostHelper helper = new MenuHostHelper(() -> { });
        helper.addMenuProvider(new MenuProvider() {
            public void onCreateMenu(Menu menu, android.view.MenuInflater inflater) { }
            public boolean onMenuItemSelected(MenuItem item) { return item.getItemId() == 7; }
        });
        MenuBuilder menu = new MenuBuilder(activity);
        // Kind 11 passes the item to the helper's providers, so the result is true for 7 and false
        // for 8.
        assertTrue(new Holder(11, helper).onMenuItemSelected(menu, menu.add(0, 7, 0, "seven")));
        assertFalse(new Holder(11, helper).onMenuItemSelected(menu, menu.add(0, 8, 0, "eight")));

        // font provider query: one selection argument, released client
        Robolectric.buildContentProvider(Files1.class).create("fonts.test");
        Holder fonts = new Holder(activity, Uri.parse("content://fonts.test"));
        // The selection arguments reach the provider unchanged, and close releases the client held
        // for the authority.
        Cursor cursor = fonts.queryProvider(Uri.parse("content://fonts.test/file"), null, new String[]{"Roboto"});
        assertEquals("Roboto", Files1.lastArgs[0]);
        cursor.close();
        fonts.close();
        // An authority with no provider yields a null cursor rather than an exception.
        assertNull(new Holder(activity, Uri.parse("content://none.test")).queryProvider(Uri.parse("content://none.test"), null, null));

        // Lottie network cache: a cached JSON response is parsed and its temp file renamed
        File dir = activity.getCacheDir();
        String json = "{\"v\":\"5.5.2\",\"fr\":30,\"ip\":0,\"op\":60,\"w\":100,\"h\":100,\"nm\":\"t\",\"ddd\":0,\"assets\":[],\"layers\":[]}";
        LottieResult<LottieComposition> result = new Holder(0, new Bridge(0, dir)).loadResource(activity,
                "http://127.0.0.1/a.json?x=1", new ByteArrayInputStream(json.getBytes()), null, "key");
        // The exception text serves as the failure message, so a parse error is shown if the value
        // is null.
        assertNotNull(String.valueOf(result.getException()), result.getValue());
        assertTrue(new File(dir, "lottie_cache_http127001ajsonx1.json").exists());
    }
}
