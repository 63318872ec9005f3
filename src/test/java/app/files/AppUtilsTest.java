/*
 * Exercises AppUtils on Robolectric in five groups: where cache and external-storage paths point;
 * file reading, writing, listing and deletion; emoji font lookup through the package manager; tint
 * and clickability helpers on views; and parsers and writers whose output must equal what Lottie,
 * jsoup and nanojson produce themselves. Paths resolve against the shared application context, and
 * the storage test writes a preference that one of its later lookups reads.
 */
package app.files;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.ComponentName;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ProviderInfo;
import android.content.pm.Signature;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.os.Environment;
import android.view.ContextThemeWrapper;
import android.widget.CheckBox;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieCompositionFactory;
import com.airbnb.lottie.model.content.GradientColor;
import com.airbnb.lottie.parser.AnimatableValueParser;
import com.airbnb.lottie.parser.moshi.JsonReader;
import com.airbnb.lottie.value.Keyframe;
import com.google.android.material.internal.CheckableImageButton;
import com.google.android.material.textfield.TextInputLayout;
import com.grack.nanojson.JsonObject;
import com.grack.nanojson.JsonWriter;
import com.tornerix.android.tv.App;

import animatable.KeyframeValue;
import okio.Buffer;
import prefs.Prefs;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Node;
import org.jsoup.select.NodeTraversor;
import org.jsoup.select.NodeVisitor;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPackageManager;

@RunWith(RobolectricTestRunner.class)
public class AppUtilsTest {

    private final Context context = App.get();

    @Test
    public void storageFoldersLieUnderCacheAndExternalStorage() throws Exception {
        File cache = context.getCacheDir();
        // getJsFile also creates the js folder, which the next assertion relies on.
        assertEquals(new File(cache, "js/a.js"), AppUtils.getJsFile("a.js"));
        assertTrue(new File(cache, "js").isDirectory());
        assertEquals(new File(cache, "py"), AppUtils.getPyDir());
        assertEquals(new File(cache, "epg/e.xml"), AppUtils.getEpgFile("e.xml"));
        // The jar name is 32 lowercase hex characters derived from the URL: the same URL maps to
        // the same file and another URL to another, so each source URL gets one cached jar.
        File jar = AppUtils.getJarFile("http://127.0.0.1/a.jar");
        assertEquals(new File(cache, "jar"), jar.getParentFile());
        assertTrue(jar.getName().matches("[0-9a-f]{32}\\.jar"));
        assertEquals(jar, AppUtils.getJarFile("http://127.0.0.1/a.jar"));
        assertFalse(jar.equals(AppUtils.getJarFile("http://127.0.0.1/b.jar")));

        File external = Environment.getExternalStorageDirectory();
        assertEquals(new File(external, "TV"), AppUtils.getTvDir());
        assertEquals(new File(external, "Backup"), AppUtils.getBackupDir());
        assertTrue(AppUtils.getBackupDir().isDirectory());
        // The absent x/y.txt comes back as the bare relative path after the file:/ prefix, while
        // TV/y.txt, written first, resolves under external storage.
        assertEquals(new File("x/y.txt"), AppUtils.getStorageFile("file:/x/y.txt"));
        AppUtils.writeBytesToFile(new File(AppUtils.getTvDir(), "y.txt"), new byte[]{1});
        assertEquals(new File(external, "TV/y.txt"), AppUtils.getStorageFile("file:/TV/y.txt"));

        // The thunder cache falls back to the cache folder: a preference naming a folder that does
        // not exist yet is ignored, and the folder is used once mkdirs creates it.
        assertEquals(cache, AppUtils.getThunderCacheDir());
        File chosen = new File(external, "thunder-cache");
        // Prefs.put takes the value first and the key second.
        Prefs.put(chosen.getAbsolutePath(), "thunder_cache_dir");
        assertEquals(cache, AppUtils.getThunderCacheDir());
        chosen.mkdirs();
        assertEquals(chosen, AppUtils.getThunderCacheDir());
        // getThunderFile places the name under a thunder subfolder of the chosen folder and
        // creates it as a directory.
        File thunder = AppUtils.getThunderFile("t");
        assertEquals(new File(chosen, "thunder/t"), thunder);
        assertTrue(thunder.isDirectory());
    }

    @Test
    public void fileIoRoundTripsListsSortedDeletesAndClosesCopies() throws Exception {
        File dir = new File(context.getCacheDir(), "io");
        dir.mkdirs();
        File text = new File(dir, "b.txt");
        // The é takes two bytes in UTF-8, so reading with another charset would break the round
        // trip.
        AppUtils.writeBytesToFile(text, "héllo".getBytes(StandardCharsets.UTF_8));
        assertEquals("héllo", AppUtils.readFileAsString(text));
        try (FileInputStream in = new FileInputStream(text)) {
            assertArrayEquals("héllo".getBytes(StandardCharsets.UTF_8), AppUtils.readAllBytes(in));
        }
        // A missing file reads as the empty string rather than throwing.
        assertEquals("", AppUtils.readFileAsString(new File(dir, "missing")));

        boolean[] closed = new boolean[1];
        // The nonzero last byte makes a copy that stopped short fail the array comparison.
        byte[] big = new byte[40000];
        big[39999] = 7;
        // Overriding close records that writeStreamToFile closes the input stream it was given.
        AppUtils.writeStreamToFile(new File(dir, "c.bin"), new ByteArrayInputStream(big) {
            @Override
            public void close() {
                closed[0] = true;
            }
        });
        assertTrue(closed[0]);
        AppUtils.copyFile(new File(dir, "c.bin"), new File(dir, "a.bin"));
        try (FileInputStream in = new FileInputStream(new File(dir, "a.bin"))) {
            assertArrayEquals(big, AppUtils.readAllBytes(in));
        }
        new File(dir, "sub/deeper").mkdirs();
        List<String> names = new ArrayList<>();
        // Listing is one level deep and sorted by name: sub appears but not sub/deeper, giving
        // a.bin, b.txt, c.bin, sub.
        for (Object file : AppUtils.listFilesSorted(dir)) {
            names.add(((File) file).getName());
        }
        assertEquals(List.of("a.bin", "b.txt", "c.bin", "sub"), names);
        // Listing a plain file yields an empty list.
        assertTrue(AppUtils.listFilesSorted(text).isEmpty());

        // Deletion must descend into sub/deeper for the folder itself to disappear.
        AppUtils.deleteRecursively(dir);
        assertFalse(dir.exists());
    }

    @Test
    public void emojiConfigComesFromASystemFontProvider() throws Exception {
        // No provider answers the emoji font action yet, so there is no config.
        assertNull(AppUtils.getDefaultEmojiConfig(context));
        ProviderInfo provider = new ProviderInfo();
        provider.packageName = context.getPackageName();
        provider.name = "FontProvider";
        provider.authority = "fonts.example";
        ShadowPackageManager packages = shadowOf(context.getPackageManager());
        packages.addOrUpdateProvider(provider);
        // The provider is registered for the emoji font load action but still belongs to a
        // non-system package.
        packages.addIntentFilterForProvider(new ComponentName(provider.packageName, provider.name),
                new IntentFilter("androidx.content.action.LOAD_EMOJI_FONT"));
        // Only a system app's provider counts.
        assertNull(AppUtils.getDefaultEmojiConfig(context));
        PackageInfo own = packages.getInternalMutablePackageInfo(provider.packageName);
        // Marking the package as system and giving it a signature is what makes the lookup
        // succeed; the library's own factory must agree.
        own.applicationInfo.flags |= ApplicationInfo.FLAG_SYSTEM;
        own.signatures = new Signature[]{new Signature(new byte[]{1, 2})};
        assertNotNull(AppUtils.getDefaultEmojiConfig(context));
        assertNotNull(androidx.emoji2.text.DefaultEmojiCompatConfig.create(context));
    }

    @Test
    public void viewHelpersGiveButtonDrawableAndTintTheEndIcon() {
        CheckBox box = new CheckBox(context);
        ColorDrawable button = new ColorDrawable(0xff00ff00);
        box.setButtonDrawable(button);
        // The helper returns the exact drawable set on the check box.
        assertSame(button, AppUtils.getCompoundButtonDrawable(box));

        Context themed = new ContextThemeWrapper(context, com.google.android.material.R.style.Theme_MaterialComponents_Light);
        TextInputLayout layout = new TextInputLayout(themed);
        CheckableImageButton icon = new CheckableImageButton(themed);
        List<Object> tints = new ArrayList<>();
        // The drawable records each tint color and tint mode it receives, in order.
        icon.setImageDrawable(new ColorDrawable(0) {
            @Override
            public void setTintList(ColorStateList tint) {
                tints.add(tint.getDefaultColor());
            }

            @Override
            public void setTintMode(PorterDuff.Mode mode) {
                tints.add(mode);
            }
        });
        // The checked state maps to 0xffff0000 and the default to 0xff0000ff.
        ColorStateList stateful = new ColorStateList(new int[][]{{android.R.attr.state_checked}, {}}, new int[]{0xffff0000, 0xff0000ff});
        icon.setChecked(true);
        icon.refreshDrawableState();
        // Trace: while checked, applyTint records 0xffff0000 then SRC_IN and applyStatefulTint
        // records only 0xffff0000; once unchecked, applyTint with a null mode records 0xff0000ff
        // and no mode. Each call hands the drawable a single color picked for the icon's current
        // state, and a null mode skips setTintMode.
        AppUtils.applyTint(layout, icon, stateful, PorterDuff.Mode.SRC_IN);
        AppUtils.applyStatefulTint(layout, icon, stateful);
        icon.setChecked(false);
        icon.refreshDrawableState();
        AppUtils.applyTint(layout, icon, stateful, null);
        assertEquals(List.of(0xffff0000, PorterDuff.Mode.SRC_IN, 0xffff0000, 0xff0000ff), tints);

        // With a long-click listener in place the icon becomes focusable and long-clickable but
        // not clickable.
        AppUtils.updateClickableState(icon, v -> true);
        assertTrue(icon.isFocusable() && icon.isLongClickable());
        assertFalse(icon.isClickable());
    }

    /**
     * Wraps a string in an okio buffer so Lottie's JsonReader can parse it.
     */
    private static JsonReader json(String text) {
        return JsonReader.of(new Buffer().writeUtf8(text));
    }

    @Test
    public void parsersAndWritersGiveTheLibrariesResults() throws Exception {
        LottieComposition composition = LottieCompositionFactory.fromJsonStringSync(
                "{\"v\":\"5.7.4\",\"fr\":30,\"ip\":0,\"op\":60,\"w\":100,\"h\":100,\"layers\":[]}", null).getValue();
        // An animated value, with a set to 1, whose keyframes hold 0 at frame 0 and 80 at frame
        // 30.
        String animated = "{\"a\":1,\"k\":[{\"t\":0,\"s\":[0]},{\"t\":30,\"s\":[80]}]}";
        KeyframeValue opacity = AppUtils.parseInteger(json(animated), composition);
        Keyframe<Integer> first = (Keyframe<Integer>) opacity.getKeyframes().get(0);
        // The first keyframe runs from 0 to 80 and ends at frame 30, taking the next keyframe's
        // start value and time.
        assertEquals(List.of(0, 80, 30f), List.of(first.startValue, first.endValue, first.endFrame));
        // Float parsing is compared with Lottie's own parser through toString.
        assertEquals(AnimatableValueParser.parseFloat(json(animated), composition, false).toString(),
                AppUtils.parseFloat(json(animated), composition, false).toString());

        // Three stops (an opacity stop at 0.5) to two: both ends get the merged stops.
        String gradient = "{\"k\":[{\"t\":0,\"s\":[0,1,0,0,1,0,0,1,0,1,0.5,0.5,1,1]},{\"t\":10,\"s\":[0,0,1,0,1,1,1,1]}]}";
        Keyframe<GradientColor> stops = (Keyframe<GradientColor>) AppUtils.parseGradientColor(json(gradient), composition, 2).getKeyframes().get(0);
        assertEquals(3, stops.startValue.getSize());
        assertArrayEquals(new float[]{0, 0.5f, 1}, stops.endValue.getPositions(), 0);

        String html = "<div><p>a</p><span>b</span></div>";
        // walkTree must emit the same enter and leave sequence as jsoup's NodeTraversor, also when
        // the visitor detaches the node it is visiting.
        assertEquals(walk(html, true, false), walk(html, false, false));
        assertEquals(walk(html, true, true), walk(html, false, true));

        JsonObject object = JsonObject.builder().value("a", 1).array("b").value(true).end().done();
        // Serialization is compact and keeps key order; for a list the result must match
        // JsonWriter.string.
        assertEquals("{\"a\":1,\"b\":[true]}", AppUtils.toJsonString(object));
        assertEquals(JsonWriter.string(List.of(1, "x")), AppUtils.toJsonString(List.of(1, "x")));
    }

    // Walks the body with the app's walker or jsoup's own, optionally removing each <p> on entry.
    private static List<String> walk(String html, boolean app, boolean removeP) {
        // Each entry is + on entry or - on exit, then the node name and depth, so entering the p
        // under body and div records +p2.
        List<String> seen = new ArrayList<>();
        NodeVisitor visitor = new NodeVisitor() {
            @Override
            public void head(Node node, int depth) {
                seen.add("+" + node.nodeName() + depth);
                // Removing the p while entering it checks that the walk carries on past a detached
                // node.
                if (removeP && node.nodeName().equals("p")) {
                    node.remove();
                }
            }

            @Override
            public void tail(Node node, int depth) {
                seen.add("-" + node.nodeName() + depth);
            }
        };
        Node body = Jsoup.parse(html).body();
        if (app) {
            AppUtils.walkTree(visitor, body);
        } else {
            NodeTraversor.traverse(visitor, body);
        }
        return seen;
    }
}
