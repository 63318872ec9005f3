/*
 * Paints a user-chosen wallpaper behind a subclass layout and sets up edge-to-edge drawing,
 * EventBus and back handling. The wallpaper is a drawable resource, a cached image, an animated
 * GIF or a CustomWallView at index 0 of the content frame; gifDrawable and hasCustomWall track the
 * last two so clearWallpaper can release them. It loads whenever setContentView runs and on a
 * RefreshEvent of type 6.
 */
package app.wallpaper.ui;

import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.Display;
import android.view.DisplayCutout;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.activity.EdgeToEdge;
import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBinding;

import app.platform.WindowInsetsUtils;

import com.tornerix.android.tv.App;
import com.tornerix.android.tv.ui.activity.LiveActivity;
import com.tornerix.android.tv.ui.custom.CustomWallView;
import com.tornerix.android.tw.R;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

import core.ViewController;

import event.RefreshEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pl.droidsonroids.gif.GifDrawable;

public abstract class WallpaperActivity extends ViewController {

    public BackInvokedAdapter backCallback;
    public boolean hasCustomWall;
    public GifDrawable gifDrawable;

    public abstract ViewBinding createBinding();

    public void onInit() {
    }

    public void onSetup(Bundle savedInstanceState) {
    }

    /**
     * Any exception, including the FileNotFoundException thrown for a missing or empty cache,
     * falls back to the bundled wallpaper_1 with no GIF or custom view.
     */
    public final void loadWallpaper() {
        try {
            if (this instanceof LiveActivity) return;
            // A name ending in "0" selects the cached image; any other name is looked up as a
            // drawable of that name.
            File file = app.live.FileUtil.getWall(prefs.Prefs.getInt("wall", 1));
            if (file.getName().endsWith("0")) {
                applyCachedWallpaper(file);
            } else {
                int resId = App.instance.getResources().getIdentifier(file.getName(), "drawable", App.instance.getPackageName());
                getWindow().setBackgroundDrawableResource(resId);
                clearWallpaper();
            }
        } catch (Exception e) {
            getWindow().setBackgroundDrawableResource(R.drawable.wallpaper_1);
            clearWallpaper();
        }
    }

    /**
     * The cached image is set as the background first, so it shows beneath a custom view and
     * remains for any wall_type other than 1.
     */
    public final void applyCachedWallpaper(File file) throws IOException {
        File cached = new File(App.get().getFilesDir(), "wallpaper_cache");
        if (cached.exists() && cached.length() > 0) {
            getWindow().setBackgroundDrawable(Drawable.createFromPath(cached.getAbsolutePath()));
            int type = prefs.Prefs.getInt("wall_type", 0);
            if (type == 1) {
                clearWallpaper();
                // Clearing first recycles any earlier GIF; the GIF itself is decoded from the
                // selected file, not the cache.
                gifDrawable = new GifDrawable(file);
                getWindow().setBackgroundDrawable(gifDrawable);
                gifDrawable.start();
            } else if (type == 2) {
                if (gifDrawable != null) {
                    gifDrawable.stop();
                    gifDrawable.recycle();
                    gifDrawable = null;
                }
                ViewGroup content = findViewById(android.R.id.content);
                // An existing CustomWallView is refreshed in place, so the content frame never
                // gains a second one.
                if (hasCustomWall) {
                    View child = content.getChildAt(0);
                    if (child instanceof CustomWallView) {
                        ((CustomWallView) child).refresh();
                    }
                } else {
                    hasCustomWall = true;
                    // Index 0 puts the view behind the activity layout, and clearWallpaper only
                    // removes child 0.
                    content.addView(new CustomWallView(this, null), 0, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                }
            } else {
                clearWallpaper();
            }
        } else {
            throw new FileNotFoundException();
        }
    }

    /**
     * Does nothing when there is no GIF and no custom view; hasCustomWall is reset even if child 0
     * is no longer a CustomWallView.
     */
    public final void clearWallpaper() {
        if (gifDrawable != null) {
            gifDrawable.stop();
            gifDrawable.recycle();
            gifDrawable = null;
        }
        if (hasCustomWall) {
            ViewGroup content = findViewById(android.R.id.content);
            View child = content.getChildAt(0);
            if (child instanceof CustomWallView) {
                content.removeViewAt(0);
            }
            hasCustomWall = false;
        }
    }

    public final void applyCutoutPadding(ViewGroup root, boolean onlyLeft) {
        if (Build.VERSION.SDK_INT < 29) return;
        Display display = Build.VERSION.SDK_INT >= 30 ? ContextCompat.getDisplayOrDefault(this) : ((WindowManager) this.getSystemService("window")).getDefaultDisplay();
        DisplayCutout cutout = display.getCutout();
        if (cutout == null) return;
        // A 90px top cutout with no other insets gives 90px left padding, and the same on the
        // right unless onlyLeft is set; top and bottom stay 0.
        int pad = Math.max(Math.max(cutout.getSafeInsetTop(), cutout.getSafeInsetLeft()), Math.max(cutout.getSafeInsetRight(), cutout.getSafeInsetBottom()));
        root.setPadding(pad, 0, onlyLeft ? 0 : pad, 0);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        EdgeToEdge.enable(this);

        if (Build.VERSION.SDK_INT >= 29) {
            WindowInsetsUtils.disableStatusBarContrast(getWindow());
            getWindow().setNavigationBarContrastEnforced(false);
        }

        // Goes through the override below, so the wallpaper loads once the layout is set, before
        // onSetup runs.
        setContentView(createBinding().getRoot());
        EventBus.getDefault().register(this);

        onSetup(savedInstanceState);

        // The AndroidX fallback is tied to this activity's lifecycle; the platform callback needs
        // the explicit unregister in onDestroy.
        if (Build.VERSION.SDK_INT >= 33) {
            backCallback = new BackInvokedAdapter(0, this);
            BackCallbackRegistrar.registerDefaultCallback(getOnBackInvokedDispatcher(), backCallback);
        } else {
            getOnBackPressedDispatcher().addCallback(this, new BackCallbackEntry(this));
        }

        onInit();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Without this, EventBus would keep a reference to the destroyed activity.
        EventBus.getDefault().unregister(this);
        if (Build.VERSION.SDK_INT >= 33) {
            getOnBackInvokedDispatcher().unregisterOnBackInvokedCallback(backCallback);
        }
        clearWallpaper();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshEvent(RefreshEvent event) {
        // MAIN thread mode is required because loadWallpaper changes the window and views.
        if (event.type == 6) loadWallpaper();
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        loadWallpaper();
    }
}
