package com.tornerix.android.tv.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;

import com.tornerix.android.tv.App;
import com.tornerix.android.tv.bean.Live;
import com.tornerix.android.tw.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.config.Configs;
import app.live.DrawableLoadCallback;
import app.live.TaskRunner;
import app.ui.binding.ItemBinding;
import prefs.Prefs;

@RunWith(RobolectricTestRunner.class)
public class LiveActivityTest {

    static LiveActivity open() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.binding.navigation.setSelectedItemId(R.id.live);
        Intent intent = shadowOf(App.get()).getNextStartedActivity();
        return Robolectric.buildActivity(LiveActivity.class, intent).setup().get();
    }

    static Live live(String name, String url) {
        Live live = new Live();
        live.name = name;
        live.url = url;
        return live;
    }

    @After
    public void clear() {
        Configs.live.items.clear();
        Configs.live.current = null;
    }

    @Test
    public void homeOpensLiveWithPlayerAndControlBar() {
        LiveActivity activity = open();
        assertSame(activity.player.exo, activity.binding.video.getPlayer());
        assertTrue(activity.binding.control.root.isShown());
        assertEquals("No live source", ShadowToast.getTextOfLatestToast());

        activity.setLive(live("News", "http://127.0.0.1:9/news.m3u8"));
        assertEquals("News", activity.binding.control.title.getText().toString());
        assertEquals("http://127.0.0.1:9/news.m3u8", activity.player.url);
    }

    @Test
    public void longPressSharesAndTogglesSpeed() {
        LiveActivity activity = open();
        ItemBinding action = (ItemBinding) activity.binding.control.action;
        assertFalse(activity.binding.video.performLongClick());
        assertNull(shadowOf(activity).getNextStartedActivity());

        activity.binding.control.title.setText("News");
        activity.player.url = "http://127.0.0.1:9/news";
        assertTrue(activity.binding.video.performLongClick());
        Intent sent = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("News\nhttp://127.0.0.1:9/news", sent.getStringExtra(Intent.EXTRA_TEXT));
        assertTrue(activity.shared);

        Prefs.putFloat(1.5F, "play_speed");
        assertTrue(action.text5.performLongClick());
        assertEquals("x1.5", action.text5.getText().toString());
        assertEquals(1.5F, activity.player.getSpeed(), 0F);
        assertTrue(action.text5.performLongClick());
        assertEquals("x1.0", action.text5.getText().toString());
    }

    @Test
    public void loadedLogoIsSetRoundedAndRemembered() {
        ImageView view = new ImageView(App.get());
        TaskRunner.drawables.put("logo", new BitmapDrawable(App.get().getResources(), Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)));
        assertTrue(new DrawableLoadCallback(view, "logo", "key", true).onResourceReady(null));
        assertTrue(view.getDrawable() instanceof RoundedBitmapDrawable);
        assertTrue(TaskRunner.loadedKeys.contains("key"));
    }
}
