package com.tornerix.android.tv.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.media3.common.VideoSize;
import androidx.media3.ui.PlayerView;

import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Locale;
import java.util.Timer;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;
import com.tornerix.android.tv.App;
import com.tornerix.android.tv.bean.Channel;
import com.tornerix.android.tv.bean.Live;
import com.tornerix.android.tv.db.AppDatabase;
import com.tornerix.android.tv.ui.fragment.SpeedFormat;
import com.tornerix.android.tw.R;

import app.config.Configs;
import app.live.LiveSessionCallback;
import app.live.SpeedRefreshTask;
import app.player.PlayerManager;
import app.ui.binding.BindingHolder;
import app.ui.binding.ItemBinding;
import app.ui.binding.VodBinding;
import app.ui.callback.DialogCallback;
import app.ui.tab.TabDialog;
import app.ui.tasks.LiveLongClickListener;
import app.wallpaper.ui.WallpaperActivity;
import prefs.Prefs;
import transcode.ParserRegistry;

/** The live TV screen; it keeps the window's own background instead of the wallpaper. */
public class LiveActivity extends WallpaperActivity implements DialogCallback {

    public Binding binding;
    public PlayerManager player;
    /** Set once the url was shared. */
    public boolean shared;
    /** The clock: its Date, its time view and format, ticked by a SpeedRefreshTask each second. */
    public BindingHolder clock;
    public Timer timer;
    /** Gives the play URL of a channel. */
    public ParserRegistry registry;
    /** The channel of the source that plays last. */
    public Channel channel;

    /** Opens live; from the Application (boot to live) in a new task. */
    public static void start(Context context) {
        Intent intent = new Intent(context, LiveActivity.class);
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public ViewBinding createBinding() {
        binding = new Binding(this);
        return binding;
    }

    @Override
    public void onSetup(Bundle savedInstanceState) {
        player = new PlayerManager(this);
        registry = new ParserRegistry(1);
        binding.video.setPlayer(player.exo);
        ItemBinding action = binding.control.action;
        action.speed.setText(player.setSpeed(player.getSpeed()));
        binding.control.title.setOnLongClickListener(new LiveLongClickListener(this, 0));
        binding.video.setOnLongClickListener(new LiveLongClickListener(this, 1));
        action.speed.setOnLongClickListener(new LiveLongClickListener(this, 2));
        action.source.setOnClickListener(v -> new TabDialog(this).setupDialog());
        clock = new BindingHolder();
        clock.main = new Date();
        clock.views = Collections.singletonList(binding.control.time);
        clock.format = new SimpleDateFormat("HH:mm:ss", Locale.getDefault());
        timer = new Timer();
        timer.schedule(new SpeedRefreshTask(clock), 0, 1000);
        loadItems();
        load();
    }

    /** Takes the stored live sources; the current one is the boot one, else the kept one, else the one of live_group, else the first. */
    public void loadItems() {
        List<Live> items = AppDatabase.get().getLiveDao().getAll();
        Live kept = Configs.live.current, pick = null;
        for (Live item : items) {
            if (item.boot) pick = item;
            if (pick == null && kept != null && item.name.equals(kept.name)) pick = item;
            if (pick == null && kept == null && item.name.equals(Prefs.getString("live_group", ""))) pick = item;
        }
        Configs.live.items.clear();
        Configs.live.items.addAll(items);
        Configs.live.current = pick != null ? pick : items.isEmpty() ? kept : items.get(0);
    }

    /** Plays the current live source; its callback shows why nothing plays. */
    public void load() {
        LiveSessionCallback callback = new LiveSessionCallback(this);
        Live live = Configs.live.getCurrent();
        if (live == null || TextUtils.isEmpty(live.url)) {
            callback.onError(getString(R.string.live_empty));
            return;
        }
        Channel channel = this.channel = new Channel();
        channel.urls.add(live.url);
        App.execute(() -> {
            try {
                String url = registry.parseChannel(channel);
                App.post(() -> {
                    // A source picked while this one was parsed plays instead.
                    if (channel != this.channel) return;
                    player.play(url);
                    callback.onPlaying();
                });
            } catch (Exception e) {
                App.post(() -> callback.onError(e.getMessage() != null ? e.getMessage() : e.toString()));
            }
        });
    }

    /** Shows the current source in the control bar. */
    public void applyState(Object state) {
        Live live = Configs.live.getCurrent();
        binding.control.title.setText(live == null ? null : live.name);
    }

    @Override
    public void setLive(Live item) {
        Configs.live.current = item;
        load();
    }

    /** The info dialog (VodBinding kind 4): the title, the url and the player's size and speed. */
    public void showInfo() {
        VodBinding info = new VodBinding(this);
        info.remark = binding.control.title.getText();
        info.setTruncatedUrl(player.url);
        Map<String, String> map = new LinkedHashMap<>();
        VideoSize size = player.exo.getVideoSize();
        if (size.width > 0) map.put("Size", size.width + " x " + size.height);
        map.put("Speed", SpeedFormat.format(player.getSpeed()));
        info.setInfoText(map);
        info.showInfoDialog();
    }

    /** The speed chip is marked while the speed is not 1.0. */
    public void onSpeedChanged() {
        binding.control.action.speed.setActivated(player.getSpeed() != 1.0F);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (player != null) player.release();
        if (registry != null) registry.stopAll();
        if (timer != null) timer.cancel();
    }

    /** The live screen's views: the player and the control bar over it. */
    public static final class Binding implements ViewBinding {
        public final FrameLayout root;
        public final PlayerView video;
        public final Control control;

        Binding(Context context) {
            root = new FrameLayout(context);
            video = new PlayerView(context);
            video.setUseController(false);
            video.setLongClickable(true);
            root.addView(video);
            control = new Control(context);
            root.addView(control.root, new FrameLayout.LayoutParams(-1, -2, Gravity.BOTTOM));
        }

        @Override
        public View getRoot() {
            return root;
        }
    }

    /** The control bar: the source's title and logo, the clock and the chips row. */
    public static final class Control {
        public final LinearLayout root;
        public final ImageView logo;
        public final TextView title;
        public final TextView time;
        public final ItemBinding action;

        Control(Context context) {
            root = new LinearLayout(context);
            root.setOrientation(LinearLayout.VERTICAL);
            LinearLayout top = new LinearLayout(context);
            logo = new ImageView(context);
            title = new TextView(context);
            time = new TextView(context);
            top.addView(logo, 96, 54);
            top.addView(title, new LinearLayout.LayoutParams(0, -2, 1));
            top.addView(time);
            root.addView(top);
            HorizontalScrollView scroll = new HorizontalScrollView(context);
            LinearLayout chips = new LinearLayout(context);
            scroll.addView(chips);
            MaterialTextView[] c = new MaterialTextView[12];
            for (int i = 0; i < c.length; i++) {
                c[i] = new MaterialTextView(context);
                c[i].setPadding(24, 12, 24, 12);
                c[i].setFocusable(true);
                c[i].setVisibility(i == 0 || i == 4 ? View.VISIBLE : View.GONE);
                chips.addView(c[i]);
            }
            c[0].setText(R.string.live_source);
            root.addView(scroll);
            action = new ItemBinding(scroll, c[0], c[1], c[2], c[3], c[4], c[5], c[6], c[7], c[8], c[9], c[10], c[11]);
        }
    }
}
