/*
 * Exercises ObjectHolder, whose constructor arguments pick what it wraps and which of its methods
 * apply. The cases cover tagged logging, JSON parsing against an expected class, jsoup text
 * collection, set and map kinds, a version flow, copying a stream to a file, opening a SQLite
 * database, event dispatch through handlers, fingerprint error resets and permission results. Each
 * case builds a new holder and checks it through library objects such as a MutableStateFlow, a
 * SQLiteStatement or a fragment's permission callback.
 */
package shared;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import androidx.biometric.FingerprintDialogFragment;
import androidx.biometric.FingerprintFields;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.sqlite.SQLiteStatement;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory;

import app.upnp.UpnpManager;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.bitmap_recycle.LruArrayPool;
import com.grack.nanojson.JsonArray;
import com.grack.nanojson.JsonObject;
import com.grack.nanojson.JsonParserException;

import events.Event;
import handlers.EventHandler;
import handling.HandlerContext;
import internal.HandlerBinding;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlinx.coroutines.flow.MutableStateFlow;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Element;
import org.jsoup.select.NodeTraversor;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ObjectHolderTest {

    @Test
    public void dlnaLinesCarryTheCastTag() {
        // System.err is swapped for a buffer while logging and restored in finally, so a failing
        // call cannot leave it redirected.
        PrintStream err = System.err;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        System.setErr(new PrintStream(out, true));
        try {
            ObjectHolder.logError(UpnpManager.castTag, "no renderer");
            ObjectHolder.logWarning(UpnpManager.castTag, "slow renderer");
        } finally {
            System.setErr(err);
        }
        // Each line is expected to hold the level, the cast tag text DLNA_CastManager, a dash and
        // the message; the whole output doubles as the failure message.
        assertTrue(out.toString(), out.toString().contains("ERROR DLNA_CastManager - no renderer"));
        assertTrue(out.toString(), out.toString().contains("WARN DLNA_CastManager - slow renderer"));
    }

    @Test
    public void jsonIsCheckedAgainstTheExpectedClass() throws Exception {
        // The parsed result's class is checked. An object fits JsonObject, an object where
        // JsonArray is expected fails, and trailing content after a complete value fails too.
        JsonObject object = (JsonObject) new ObjectHolder(0, JsonObject.class).fromJson("{\"a\":[1]}");
        assertEquals(1, object.getArray("a").getInt(0));
        assertThrows(JsonParserException.class, () -> new ObjectHolder(0, JsonArray.class).fromJson("{}"));
        assertThrows(JsonParserException.class, () -> new ObjectHolder(0, Object.class).fromJson("[1] 2"));
    }

    @Test
    public void textVisitorCollectsTheText() {
        // Text is gathered by traversing the body. Runs of spaces collapse and element breaks
        // become single spaces, but the text inside pre keeps its two spaces.
        Element body = Jsoup.parse("<div>one  <b>two</b></div><p>three<br>four</p><pre>a  b</pre>").body();
        StringBuilder text = new StringBuilder();
        NodeTraversor.traverse(new ObjectHolder(0, text), body);
        assertEquals("one two three four a  b", text.toString().trim());
    }

    @Test
    public void setAndMapKinds() {
        // Kind 16 holds an insertion-ordered set.
        assertTrue(new ObjectHolder(16, (byte) 0).value instanceof LinkedHashSet);
        // Kind 29 holds an access-ordered map: reading a after inserting a and then b moves a to
        // the end, giving b, a. Kind 3 holds no LinkedHashMap.
        Map<String, Integer> map = (Map<String, Integer>) new ObjectHolder(29, (byte) 0).value;
        map.put("a", 1);
        map.put("b", 2);
        map.get("a");
        assertEquals(List.of("b", "a"), List.copyOf(map.keySet()));
        assertFalse(new ObjectHolder(3, (byte) 0).value instanceof LinkedHashMap);
    }

    @Test
    public void libraryKindsRunOnPublicApi() throws Exception {
        // A holder built from 3 alone holds a MutableStateFlow of three counters; incrementing
        // indexes 0 and 2 turns 0,0,0 into 1,0,1.
        ObjectHolder versions = new ObjectHolder(3);
        versions.incrementVersions(Set.of(0, 2));
        assertArrayEquals(new int[]{1, 0, 1}, (int[]) ((MutableStateFlow) versions.value).getValue());

        File file = File.createTempFile("encoded", ".bin");
        // Encoding copies the two input bytes unchanged into the file and reports success.
        assertTrue(new ObjectHolder(0, new LruArrayPool()).encode(new ByteArrayInputStream(new byte[]{1, 2}), file, new Options()));
        assertArrayEquals(new byte[]{1, 2}, Files.readAllBytes(file.toPath()));

        Context context = RuntimeEnvironment.getApplication();
        // The open helper has empty create and upgrade callbacks because the test only runs a
        // constant query.
        SupportSQLiteOpenHelper helper = new FrameworkSQLiteOpenHelperFactory().create(
                SupportSQLiteOpenHelper.Configuration.builder(context).callback(new SupportSQLiteOpenHelper.Callback(1) {
                    @Override
                    public void onCreate(SupportSQLiteDatabase db) {
                    }

                    @Override
                    public void onUpgrade(SupportSQLiteDatabase db, int oldVersion, int newVersion) {
                    }
                }).build());
        // Opening :memory: gives an in-memory database; stepping the prepared query yields one row
        // holding 42.
        SQLiteStatement statement = new ObjectHolder(helper).open(":memory:").prepare("SELECT 6 * 7");
        assertTrue(statement.step());
        assertEquals(42, statement.getLong(0));

        // dispatch offers the event to the handlers in order until one returns true; the first
        // handler always declines, and the second accepts only index 7.
        HandlerContext handlers = new HandlerContext();
        handlers.state.current = "state";
        EventHandler declines = (event, index, owner, flag, context1) -> false;
        handlers.registry.handlers = new EventHandler[]{declines, (event, index, owner, flag, context1) -> index == 7};
        Event event = new Event();
        event.flags = 5;
        // On acceptance the event takes the state's current value as its snapshot, and its flags
        // go from 5 to 0. With index 1 no handler accepts, and dispatch returns false.
        assertTrue(new ObjectHolder(0, new HandlerBinding(handlers, null)).dispatch(event, 7, false));
        assertEquals("state", event.snapshot);
        assertEquals(0, event.flags);
        assertFalse(new ObjectHolder(0, new HandlerBinding(handlers, null)).dispatch(event, 1, false));

        FingerprintDialogFragment fingerprint = new FingerprintDialogFragment();
        // Kind 12, given a help message, posts the fingerprint dialog's reset runnable on its
        // handler.
        new ObjectHolder(12, fingerprint).onChanged("Try again");
        assertTrue(FingerprintFields.handler(fingerprint).hasCallbacks(FingerprintFields.resetRunnable(fingerprint)));
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // A permission result with no request pending is delivered without effect. Once Asker has
        // asked for CAMERA with code 7, the same result reaches it with grant value 0,
        // PERMISSION_GRANTED.
        new ObjectHolder(0, activity.getSupportFragmentManager()).onActivityResult(Map.of("android.permission.CAMERA", true));
        Asker asker = new Asker();
        activity.getSupportFragmentManager().beginTransaction().add(asker, "asker").commitNow();
        asker.requestPermissions(new String[]{"android.permission.CAMERA"}, 7);
        new ObjectHolder(0, activity.getSupportFragmentManager()).onActivityResult(Map.of("android.permission.CAMERA", true));
        assertArrayEquals(new int[]{7, 0}, asker.result);
    }

    /**
     * Records the request code and the first grant result from a permission callback.
     */
    public static class Asker extends Fragment {
        int[] result;

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            result = new int[]{requestCode, grantResults[0]};
        }
    }
}
