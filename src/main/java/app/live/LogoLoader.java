package app.live;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import app.ui.resource.ImageResource;
import com.tornerix.android.tv.App;

/** Channel logos: Glide loads them, the drawables are kept by url, and the keys of the shown ones are remembered. */
public final class LogoLoader {

    public static final Set<String> loadedKeys = new HashSet<>();
    public static final Map<String, Drawable> drawables = new HashMap<>();

    /** Loads the logo at url into the view through a DrawableLoadCallback keyed by the url. */
    public static void load(ImageView view, String url, boolean cropped) {
        DrawableLoadCallback callback = new DrawableLoadCallback(view, url, url, cropped);
        Glide.with(view).load(url).into(new CustomTarget<Drawable>() {
            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                drawables.put(url, resource);
                callback.onLoaded(resource);
                callback.onResourceReady(new ImageResource(resource));
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        });
    }

    /** The loaded logo of url; cropped gives a bitmap logo round corners. */
    public static Drawable loadDrawable(String url, boolean cropped) {
        Drawable drawable = drawables.get(url);
        if (!cropped || !(drawable instanceof BitmapDrawable)) return drawable;
        BitmapDrawable bitmap = (BitmapDrawable) drawable;
        RoundedBitmapDrawable rounded = RoundedBitmapDrawableFactory.create(App.instance.getResources(), bitmap.getBitmap());
        rounded.setCornerRadius(Math.min(bitmap.getIntrinsicWidth(), bitmap.getIntrinsicHeight()) / 8F);
        return rounded;
    }
}
