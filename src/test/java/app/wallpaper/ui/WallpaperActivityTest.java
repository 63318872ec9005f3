/*
 * Robolectric tests for a wallpaper-backed activity: choosing the window background from the
 * "wall" preference, falling back to the first bundled wallpaper on failure, swapping a custom
 * wall view in and out, edge-to-edge cutout padding, back handling and fragment hook order.
 * wallpaperOf turns the decor background into the resource id Robolectric recorded when inflating
 * it, so each check compares against an R.drawable id. Tests set preferences with Prefs.put(value,
 * key), either before home() launches the activity or before calling loadWallpaper again on a
 * running one.
 */
package app.wallpaper.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.graphics.Insets;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.DisplayCutout;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;

import com.tornerix.android.tv.ui.activity.HomeActivity;
import com.tornerix.android.tv.ui.activity.LiveActivity;
import com.tornerix.android.tv.ui.custom.CustomWallView;
import com.tornerix.android.tw.R;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import event.RefreshEvent;
import kotlin.Unit;
import prefs.Prefs;

@RunWith(RobolectricTestRunner.class)
public class WallpaperActivityTest {

    /**
     * Robolectric's drawable shadow remembers which resource a drawable was created from, and that
     * id is what the tests compare.
     */
    private static int wallpaperOf(WallpaperActivity activity) {
        Drawable background = activity.getWindow().getDecorView().getBackground();
        return shadowOf(background).getCreatedFromResId();
    }

    /**
     * setup() drives the activity through create, start and resume, so the first wallpaper load
     * has run by the time a test reads the background.
     */
    private static HomeActivity home() {
        return Robolectric.buildActivity(HomeActivity.class).setup().get();
    }

    @Test
    public void wallPreferencePicksTheBundledWallpaper() {
        // The preference is written before launch because the activity reads it while starting.
        Prefs.put(3, "wall");
        assertEquals(R.drawable.wallpaper_3, wallpaperOf(home()));
    }

    @Test
    public void anyFailureFallsBackToTheFirstWallpaper() {
        // A value of 9 must fail to load, so the background is expected to fall back to
        // wallpaper_1.
        Prefs.put(9, "wall");
        HomeActivity activity = home();
        assertEquals(R.drawable.wallpaper_1, wallpaperOf(activity));

        // A custom wallpaper without its cached file fails too.
        Prefs.put(3, "wall");
        // Loading wallpaper 3 first means the final check proves that the failed load replaced a
        // shown wallpaper, rather than leaving the earlier fallback in place.
        activity.loadWallpaper();
        Prefs.put(0, "wall");
        activity.loadWallpaper();
        assertEquals(R.drawable.wallpaper_1, wallpaperOf(activity));
    }

    @Test
    public void customWallpaperShowsTheCustomViewUntilARefreshChangesIt() throws IOException {
        HomeActivity activity = home();
        // Only the file's presence under this name in getFilesDir() matters here; the test never
        // checks its three bytes.
        try (FileOutputStream out = new FileOutputStream(new File(activity.getFilesDir(), "wallpaper_cache"))) {
            out.write(new byte[]{1, 2, 3});
        }
        Prefs.put(0, "wall");
        Prefs.put(2, "wall_type");
        // Loading twice and then expecting exactly two children shows that a repeat load does not
        // stack a second custom view.
        activity.loadWallpaper();
        activity.loadWallpaper();
        ViewGroup content = activity.findViewById(android.R.id.content);
        // The custom view sits at index 0, behind the activity's own content root.
        assertTrue(content.getChildAt(0) instanceof CustomWallView);
        assertEquals(2, content.getChildCount());

        Prefs.put(4, "wall");
        // The activity is expected to react to the RefreshEvent on the default bus by reloading
        // with wall 4, which removes the custom view and clears hasCustomWall.
        EventBus.getDefault().post(new RefreshEvent(6));
        assertFalse(activity.hasCustomWall);
        assertEquals(1, content.getChildCount());
        assertEquals(R.drawable.wallpaper_4, wallpaperOf(activity));
    }

    @Test
    public void liveActivityKeepsItsOwnBackground() {
        Prefs.put(2, "wall");
        LiveActivity activity = Robolectric.buildActivity(LiveActivity.class).setup().get();
        Drawable background = activity.getWindow().getDecorView().getBackground();
        // A null background also passes; the check is only that wallpaper 2 was not applied.
        assertTrue(background == null || shadowOf(background).getCreatedFromResId() != R.drawable.wallpaper_2);
        // Cancelling the activity's timer stops it from running past the end of the test.
        activity.timer.cancel();
    }

    @Test
    public void edgeToEdgeAndCutoutPadding() {
        HomeActivity activity = home();
        assertEquals(Color.TRANSPARENT, activity.getWindow().getStatusBarColor());
        assertFalse(activity.getWindow().isStatusBarContrastEnforced());

        // Robolectric's display shadow gets a cutout 48 px deep on the left edge, bounded by the
        // rect 0,0,48,100.
        shadowOf(ContextCompat.getDisplayOrDefault(activity)).setDisplayCutout(new DisplayCutout(
                Insets.of(48, 0, 0, 0), new Rect(0, 0, 48, 100), null, null, null));
        FrameLayout root = new FrameLayout(activity);
        activity.applyCutoutPadding(root, false);
        // With false, the 48 px left inset is also applied on the right, and top and bottom stay
        // 0.
        assertEquals(List.of(48, 0, 48, 0), List.of(root.getPaddingLeft(), root.getPaddingTop(), root.getPaddingRight(), root.getPaddingBottom()));
        activity.applyCutoutPadding(root, true);
        // With true, the mirrored right padding is dropped.
        assertEquals(0, root.getPaddingRight());
    }

    @Test
    public void backPressedDispatcherRoutesToTheActivity() {
        HomeActivity activity = home();
        // Registering with the activity as lifecycle owner lets the dispatcher call the entry
        // while the activity is resumed, and the entry should arm exitPending.
        activity.getOnBackPressedDispatcher().addCallback(activity, new BackCallbackEntry(activity));
        activity.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(activity.exitPending);
    }

    @Test
    public void backInvokedAdapterRunsEachKindOfTarget() {
        List<String> calls = new ArrayList<>();
        // The casts give each lambda a different target type, so the four adapters cover four
        // kinds of target; the recorded list proves each ran once and in order.
        new BackInvokedAdapter(1, (back.BackTarget) () -> calls.add("target")).onBackInvoked();
        new BackInvokedAdapter(2, (Runnable) () -> calls.add("runnable")).onBackInvoked();
        new BackInvokedAdapter(3, (kotlin.jvm.functions.Function0<Unit>) () -> {
            calls.add("function");
            return Unit.INSTANCE;
        }).onBackInvoked();
        new BackInvokedAdapter(4, (core.BackDelegate) () -> calls.add("delegate")).onBackInvoked();
        assertEquals(List.of("target", "runnable", "function", "delegate"), calls);
    }

    /**
     * Records each hook name in call order; createBinding returns a ViewBinding lambda whose root
     * is a bare FrameLayout, so no layout resource is inflated.
     */
    public static class RecordingFragment extends BaseWallpaperFragment {
        final List<String> calls = new ArrayList<>();

        @Override
        public androidx.viewbinding.ViewBinding createBinding(android.view.LayoutInflater inflater, ViewGroup container) {
            FrameLayout root = new FrameLayout(inflater.getContext());
            return () -> root;
        }

        @Override public void onLeave() { calls.add("leave"); }
        @Override public void onFirstVisible() { calls.add("firstVisible"); }
        @Override public void onReady() { calls.add("ready"); }
        @Override public void onVisible() { calls.add("visible"); }
    }

    @Test
    public void fragmentHooksRunInOrderAndVisibleOnce() {
        HomeActivity activity = home();
        RecordingFragment fragment = new RecordingFragment();
        // commitNow attaches the fragment synchronously, so its view exists before the visible
        // hint is set.
        activity.getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commitNow();
        fragment.setUserVisibleHint(true);
        // "visible" must appear exactly once and only after "ready".
        assertEquals(List.of("leave", "firstVisible", "ready", "visible"), fragment.calls);
        assertNotEquals(null, fragment.getView());
    }
}
