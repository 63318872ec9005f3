package app.player;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import android.net.Uri;

import androidx.media3.common.MediaItem;
import androidx.media3.common.MimeTypes;
import androidx.media3.exoplayer.ExoPlayer;

import com.tornerix.android.tv.bean.Danmaku;
import com.tornerix.android.tv.bean.Sub;
import com.tornerix.android.tv.ui.fragment.SpeedFormat;

import java.util.Collections;

/** The live screen's player: media3's ExoPlayer with the url that plays and its speed. */
public final class PlayerManager {

    public final ExoPlayer exo;
    public String url;
    public boolean released;

    public PlayerManager(Context context) {
        exo = new ExoPlayer.Builder(context).build();
    }

    /** Plays the given url from its start. */
    public void play(String url) {
        this.url = url;
        exo.setMediaItem(MediaItem.fromUri(url));
        exo.prepare();
        exo.play();
    }

    /** Sends the title and the url to another app. */
    public void share(Activity activity, CharSequence title) {
        Intent intent = new Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_TITLE, String.valueOf(title))
                .putExtra(Intent.EXTRA_TEXT, title + "\n" + url);
        activity.startActivity(Intent.createChooser(intent, null));
    }

    public float getSpeed() {
        return exo.getPlaybackParameters().speed;
    }

    /** Sets the speed and returns it as it is shown. */
    public String setSpeed(float speed) {
        exo.setPlaybackSpeed(speed);
        return SpeedFormat.format(speed);
    }

    public void release() {
        exo.release();
        released = true;
    }

    // subtitle pick
    public long position;
    public Sub sub;

    public long getPosition() {
        return exo.getCurrentPosition();
    }

    public boolean isReleased() {
        return released;
    }

    /** Plays the url again with the picked subtitle, from the kept position. */
    public void reload() {
        MediaItem.Builder item = new MediaItem.Builder().setUri(url);
        if (sub != null) item.setSubtitleConfigurations(Collections.singletonList(
                new MediaItem.SubtitleConfiguration.Builder(Uri.parse(sub.url)).setMimeType(MimeTypes.APPLICATION_SUBRIP).build()));
        exo.setMediaItem(item.build(), position);
        exo.prepare();
    }

    // picked danmaku file
    public Danmaku danmaku;

    public void setDanmaku(Danmaku danmaku) {
        this.danmaku = danmaku;
    }
}
