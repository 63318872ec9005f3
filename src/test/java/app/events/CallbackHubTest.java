/*
 * Robolectric tests for CallbackHub, which is built from an integer kind and a target and,
 * depending on that pair, serves as a jsoup node visitor, a cue consumer, an onChanged observer,
 * an activity-result callback, a boolean grant callback or an IME commit-content listener. Each
 * test wraps a real app object, fires the one callback that pairing supports, and checks that the
 * effect lands on the wrapped object.
 */
package app.events;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ClipDescription;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.view.ContentInfoCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.inputmethod.InputContentInfoCompat;
import androidx.media3.extractor.text.CuesWithTiming;

import com.google.common.collect.ImmutableList;
import com.tornerix.android.tv.App;
import com.tornerix.android.tv.bean.Result;
import com.tornerix.android.tv.ui.activity.FileActivity;
import com.tornerix.android.tv.ui.fragment.ResultFragment;
import com.tornerix.android.tw.R;

import org.jsoup.Jsoup;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.dialog.SubtitleDialog;
import app.player.PlayerManager;
import app.speed.DanmakuDialog;
import app.subtitle.CueCollector;

@RunWith(RobolectricTestRunner.class)
public class CallbackHubTest {

    /**
     * Builds the RESULT_OK result a file picker hands back, with the chosen path as a file: Uri in
     * the intent data.
     */
    static ActivityResult picked(String path) {
        return new ActivityResult(Activity.RESULT_OK, new Intent().setData(Uri.fromFile(new java.io.File(path))));
    }

    @Test
    public void textVisitorAndCuesCollect() {
        StringBuilder text = new StringBuilder();
        // With kind 0 and a StringBuilder the hub appends text while jsoup traverses the body; the
        // expected "abc" shows the script body is collected along with the p and b contents.
        Jsoup.parse("<p>a<script>b</script><b>c</b></p>").body().traverse(new CallbackHub(0, text));
        assertEquals("abc", text.toString());

        CueCollector collector = new CueCollector();
        CuesWithTiming cues = new CuesWithTiming(ImmutableList.of(), 0, 10);
        // assertSame requires accept to store the very CuesWithTiming instance it receives.
        new CallbackHub(0, collector).accept(cues);
        assertSame(cues, collector.cues.get(0));
    }

    @Test
    public void changedResultIsShown() {
        ResultFragment fragment = new ResultFragment();
        fragment.text = new TextView(App.get());
        Result result = new Result();
        result.url.value = "http://127.0.0.1:9/a.m3u8";
        // onChanged writes the result's url value into the fragment's text view.
        new CallbackHub(0, fragment).onChanged(result);
        assertEquals("http://127.0.0.1:9/a.m3u8", fragment.text.getText().toString());
    }

    @Test
    public void pickedFileBecomesSubtitleOrDanmaku() {
        PlayerManager player = new PlayerManager(App.get());
        player.url = "http://127.0.0.1:9/a.m3u8";
        SubtitleDialog subtitle = new SubtitleDialog();
        subtitle.players = player;
        // The dialog is built with the app theme and shown, so the callback has a visible dialog
        // to dismiss.
        subtitle.dialog = new AlertDialog.Builder(new ContextThemeWrapper(App.get(), R.style.AppTheme)).create();
        subtitle.dialog.show();
        // One picked subtitle file sets player.sub.url, leaves exactly one media item in the
        // ExoPlayer and closes the dialog.
        new CallbackHub(0, subtitle).onActivityResult(picked("/sdcard/a.srt"));
        assertEquals("/sdcard/a.srt", player.sub.url);
        assertEquals(1, player.exo.getMediaItemCount());
        assertFalse(subtitle.dialog.isShowing());

        DanmakuDialog danmaku = new DanmakuDialog();
        danmaku.player = player;
        // Kind 21 with the danmaku dialog routes the same kind of result into player.danmaku.url.
        new CallbackHub(21, danmaku).onActivityResult(picked("/sdcard/a.xml"));
        assertEquals("/sdcard/a.xml", player.danmaku.url);
        player.release();
    }

    @Test
    public void storageGrantOpensTheFolderDenialFinishesAndImeContentReachesTheText() {
        FileActivity files = Robolectric.buildActivity(FileActivity.class).setup().get();
        // Starting in the cache folder gives the next check its meaning: a grant must move the
        // browser to the external storage root.
        files.openDir(files.getCacheDir());
        new CallbackHub(0, files).openBrowser(true);
        assertEquals(Environment.getExternalStorageDirectory(), files.dir);
        // A denial finishes the activity instead of opening a folder.
        new CallbackHub(0, files).openBrowser(false);
        assertTrue(files.isFinishing());

        AppCompatEditText edit = new AppCompatEditText(files);
        ContentInfoCompat[] got = new ContentInfoCompat[1];
        // The listener captures the payload and returns null, meaning it consumed all of it.
        ViewCompat.setOnReceiveContentListener(edit, new String[]{"image/*"}, (v, payload) -> {
            got[0] = payload;
            return null;
        });
        InputContentInfoCompat content = new InputContentInfoCompat(Uri.parse("content://img/1"),
                new ClipDescription("image", new String[]{"image/png"}), null);
        // onCommitContent reports success and delivers the IME content to the view's
        // receive-content listener as a clip holding the same Uri, tagged with
        // SOURCE_INPUT_METHOD.
        assertTrue(new CallbackHub(0, edit).onCommitContent(content, 0, null));
        assertEquals(Uri.parse("content://img/1"), got[0].getClip().getItemAt(0).getUri());
        assertEquals(ContentInfoCompat.SOURCE_INPUT_METHOD, got[0].getSource());
    }
}
