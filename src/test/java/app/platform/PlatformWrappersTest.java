/*
 * Checks thin static helpers that forward to Android APIs. Each helper is called on a real
 * platform object or builder, and the built result is read back to show the named field was set.
 * The file also traces a tab indicator transform through a slide and a fade between two laid-out
 * views, and round-trips a ParcelInfo through a Parcel.
 */
package app.platform;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.PictureInPictureParams;
import android.content.Context;
import android.content.pm.ShortcutInfo;
import android.graphics.Insets;
import android.graphics.Outline;
import android.graphics.Path;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.Icon;
import android.media.MediaCodec;
import android.media.MediaDescription;
import android.net.Uri;
import android.os.Parcel;
import android.os.PersistableBundle;
import android.text.StaticLayout;
import android.text.TextDirectionHeuristics;
import android.text.TextPaint;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.WindowInsets;
import android.view.WindowInsetsAnimation;
import android.view.animation.LinearInterpolator;
import android.view.inputmethod.EditorInfo;

import app.live.RenderCompat;
import app.outline.OutlineConvexHelper;
import app.outline.OutlinePathHelper;
import app.parcel.ParcelInfo;
import app.shortcut.ShortcutExclusion;
import app.shortcut.ShortcutHelper;
import app.ui.tab.TabIndicatorTransform;

import com.google.android.material.tabs.TabLayout;
import com.tornerix.android.tw.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PlatformWrappersTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void permissionAndMediaWrappersSetWhatTheyName() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        shadowOf(activity.getApplication()).grantPermissions("android.permission.READ_MEDIA_IMAGES",
                "android.permission.READ_EXTERNAL_STORAGE");
        // The checks return PackageManager's PERMISSION_GRANTED (0) or PERMISSION_DENIED (-1).
        // Only the images and external-storage permissions were granted, so video and audio give
        // -1.
        assertEquals(0, PermissionUtils.checkReadMediaImages(activity));
        assertEquals(-1, PermissionUtils.checkReadMediaVideo(activity));
        assertEquals(-1, PermissionUtils.checkReadMediaAudio(activity));
        assertEquals(0, PermissionUtils.checkReadExternalStorage(activity));
        String[] names = {"android.permission.CAMERA"};
        PermissionUtils.requestPermissions(activity, names);
        // The helper is expected to request with code 0 and pass the name array through unchanged.
        assertEquals(0, shadowOf(activity).getLastRequestedPermission().requestCode);
        assertArrayEquals(names, shadowOf(activity).getLastRequestedPermission().requestedPermissions);

        MediaDescription.Builder description = new MediaDescription.Builder();
        PermissionUtils.applyMediaUri(description, Uri.parse("http://127.0.0.1/a.mp4"));
        assertEquals("http://127.0.0.1/a.mp4", description.build().getMediaUri().toString());
        StaticLayout.Builder text = StaticLayout.Builder.obtain("abc", 0, 3, new TextPaint(), 100);
        PermissionUtils.applyTextDirection(text, TextDirectionHeuristics.RTL);
        assertSame(TextDirectionHeuristics.RTL, text.build().getTextDirectionHeuristic());

        // Argument order matters: the first value becomes the encrypted block count and the second
        // the skipped block count.
        MediaCodec.CryptoInfo.Pattern pattern = GraphicsUtils.createCryptoPattern(1, 9);
        assertEquals(1, pattern.getEncryptBlocks());
        assertEquals(9, pattern.getSkipBlocks());
    }

    @Test
    public void windowShortcutOutlineAndPipWrappersSetWhatTheyName() {
        LinearInterpolator interpolator = new LinearInterpolator();
        WindowInsetsAnimation animation =
                WindowAnimationUtils.createAnimation(WindowInsets.Type.ime(), interpolator, 250);
        assertEquals(WindowInsets.Type.ime(), animation.getTypeMask());
        assertEquals(250, animation.getDurationMillis());
        Insets upper = Insets.of(0, 0, 0, 800);
        // The second argument becomes the upper bound of the animation bounds.
        assertEquals(upper, WindowAnimationUtils.createBounds(Insets.NONE, upper).getUpperBound());
        WindowInsets.Builder insets = new WindowInsets.Builder();
        WindowAnimationUtils.applyInsetsByType(insets, WindowInsets.Type.statusBars(), Insets.of(0, 24, 0, 0));
        assertEquals(Insets.of(0, 24, 0, 0), insets.build().getInsets(WindowInsets.Type.statusBars()));

        ShortcutInfo.Builder shortcut = ShortcutHelper.createBuilder(context, "live");
        shortcut.setShortLabel("Live").setRank(3);
        Icon icon = Icon.createWithContentUri("content://icon");
        PersistableBundle extras = new PersistableBundle();
        extras.putString("k", "v");
        ShortcutHelper.applyIcon(shortcut, icon);
        // The builder was given rank 3, so the 0 read back shows resetRank overwrote it.
        ShortcutHelper.resetRank(shortcut);
        ShortcutHelper.applyExtras(shortcut, extras);
        ShortcutExclusion.excludeFromSurfaces(shortcut);
        ShortcutInfo info = shortcut.build();
        assertSame(icon, info.getIcon());
        assertEquals(0, info.getRank());
        assertEquals("v", info.getExtras().getString("k"));
        assertEquals(0, info.getExcludedFromSurfaces());
        EditorInfo editor = new EditorInfo();
        ShortcutHelper.setContentMimeTypes(editor, new String[] {"image/png"});
        assertArrayEquals(new String[] {"image/png"}, editor.contentMimeTypes);

        Path path = new Path();
        path.addCircle(50, 50, 40, Path.Direction.CW);
        Outline convex = new Outline();
        // A circle is convex, so both the convex helper and the general path helper are expected
        // to put the outline in path mode, read from the mMode field.
        OutlineConvexHelper.applyConvexPath(convex, path);
        Outline any = new Outline();
        OutlinePathHelper.applyPath(any, path);
        assertEquals(Outline.MODE_PATH, convex.mMode);
        assertEquals(Outline.MODE_PATH, any.mMode);

        // The builder starts with seamless resize off, so the true read back after the helper
        // shows the helper turned it on.
        PictureInPictureParams.Builder pip = new PictureInPictureParams.Builder().setSeamlessResizeEnabled(false);
        RenderCompat.enableSeamlessResize(pip);
        assertTrue(pip.build().isSeamlessResizeEnabled());
    }

    @Test
    public void indicatorMovesBetweenTwoTabs() {
        // The tab layout gets the app theme so its Material attributes resolve when it is
        // constructed.
        TabLayout tabs = new TabLayout(new ContextThemeWrapper(context, R.style.AppTheme));
        View start = new View(context);
        // The start tab spans x 0 to 100 and the end tab x 200 to 400; the indicator keeps its own
        // top 40 and bottom 48.
        start.layout(0, 0, 100, 50);
        View end = new View(context);
        end.layout(200, 0, 400, 50);
        GradientDrawable indicator = new GradientDrawable();
        indicator.setBounds(0, 40, 100, 48);
        // Mode 0 moves the indicator's edges between the tabs; mode 1, used below, fades it
        // between positions instead.
        TabIndicatorTransform slide = new TabIndicatorTransform(0);
        slide.updateIndicator(tabs, start, end, 0f, indicator);
        assertEquals(0, indicator.getBounds().left);
        assertEquals(100, indicator.getBounds().right);
        // Moving right, the right edge leads: sin(pi/4) of the way against 1 - cos(pi/4).
        slide.updateIndicator(tabs, start, end, 0.5f, indicator);
        // At 0.5 the angle is pi/4. left = 0 + 200 * (1 - 0.7071) = 58.6, rounded to 59. right =
        // 100 + 300 * 0.7071 = 312.1, rounded to 312. The bottom stays at 48.
        assertEquals(59, indicator.getBounds().left);
        assertEquals(312, indicator.getBounds().right);
        assertEquals(48, indicator.getBounds().bottom);
        slide.updateIndicator(tabs, start, end, 1f, indicator);
        assertEquals(200, indicator.getBounds().left);
        assertEquals(400, indicator.getBounds().right);

        TabIndicatorTransform fade = new TabIndicatorTransform(1);
        fade.updateIndicator(tabs, start, end, 0.25f, indicator);
        assertEquals(0, indicator.getBounds().left);
        // At a quarter of the way the bounds still sit on the start tab and alpha is 127, about
        // half of 255. At the end they sit on the end tab at full alpha.
        assertEquals(127, indicator.getAlpha());
        fade.updateIndicator(tabs, start, end, 1f, indicator);
        assertEquals(200, indicator.getBounds().left);
        assertEquals(255, indicator.getAlpha());
    }

    @Test
    public void parcelInfoSurvivesAParcel() {
        Parcel parcel = Parcel.obtain();
        new ParcelInfo("n", "t", "g", "s", 4).writeToParcel(parcel, 0);
        // Rewinding to position 0 lets the creator read from the start of what was written;
        // without it, reading would begin past the data.
        parcel.setDataPosition(0);
        ParcelInfo read = ParcelInfo.CREATOR.createFromParcel(parcel);
        assertEquals("n", read.name);
        assertEquals("t", read.title);
        // The tag is not carried through the parcel: it was written as "g" and comes back null.
        assertNull(read.tag);
        assertEquals("s", read.source);
    }
}
