/*
 * Checks small media3 helper classes that choose their behaviour from an integer kind passed to
 * the constructor: bundle converters, header and MIME filters, data-source and executor suppliers,
 * listener-forwarding runnables, default suppliers, preload predicates and decoder selectors. Each
 * test builds real media3 objects under Robolectric, runs a helper once and asserts the value it
 * returns or the listener call it makes. The listener test shares the calls list across all its
 * steps, so the final comparison relies on the steps running in the order written.
 */
package androidx.media3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.media.MediaFormat;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.media3.common.BundleFunction;
import androidx.media3.common.Format;
import androidx.media3.common.Label;
import androidx.media3.common.MediaItem;
import androidx.media3.common.Timeline;
import androidx.media3.common.text.Cue;
import androidx.media3.datasource.BitmapLoaderSupplier;
import androidx.media3.datasource.HeaderFilterAdapter;
import androidx.media3.datasource.PlaceholderDataSource;
import androidx.media3.datasource.PlaceholderDataSourceFactory;
import androidx.media3.datasource.UriResolvers;
import androidx.media3.exoplayer.audio.AudioRendererEventListener;
import androidx.media3.exoplayer.hls.HlsInterstitialsAdsLoader;
import androidx.media3.exoplayer.mediacodec.MediaCodecInfo;
import androidx.media3.exoplayer.mediacodec.DecoderSelector;
import androidx.media3.exoplayer.offline.DownloadHelper;
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory;
import androidx.media3.exoplayer.source.MaskingMediaPeriod;
import androidx.media3.exoplayer.source.MediaSource;
import androidx.media3.exoplayer.source.preload.DefaultPreloadManager;
import androidx.media3.exoplayer.source.preload.DefaultsSupplier;
import androidx.media3.exoplayer.source.preload.PreloadStagePredicate;
import org.robolectric.RuntimeEnvironment;

import com.google.common.util.concurrent.ListeningExecutorService;
import java.io.IOException;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.MediaCodecInfoBuilder;
import org.robolectric.shadows.ShadowMediaCodecList;

@RunWith(RobolectricTestRunner.class)
public class MediaHoldersTest {
    /**
     * Gets one text per forwarded listener call, built from the call's arguments, so a call that
     * fires twice or out of turn shifts every later entry.
     */
    private final List<String> calls = new ArrayList<>();

    @Test
    public void bundleFunctionKindsConvertAsMedia3Types() {
        Format format = new Format.Builder().setId("a").setSampleMimeType("audio/mp4a-latm").setSampleRate(44100).build();
        // Kind 9 turns a bundle back into a Format; equality with the original shows that the id,
        // MIME type and sample rate survive the round trip.
        assertEquals(format, new BundleFunction(9).apply(format.toBundle()));
        Timeline.Window window = new Timeline.Window();
        window.durationUs = 5_000_000;
        // Kind 7 restores a Timeline.Window from its bundle; 5 seconds is 5,000,000 microseconds.
        assertEquals(5_000_000, ((Timeline.Window) new BundleFunction(7).apply(window.toBundle())).durationUs);
        Cue cue = new Cue.Builder().setText("hi").setZIndex(3).build();
        // Whatever kind 17 makes of the cue, kind 16 turns back into a Cue with the same text.
        assertEquals("hi", ((Cue) new BundleFunction(16).apply(new BundleFunction(17).apply(cue))).text.toString());
        // Kind 15 reads the cue's z-index, 3 here.
        assertEquals(3, new BundleFunction(15).apply(cue));
        Label label = new Label("en", "English");
        // Kinds 0 and 1 undo each other for a Label: the result of 0, passed to 1, equals the
        // original.
        assertEquals(label, new BundleFunction(1).apply(new BundleFunction(0).apply(label)));
        // Kind 2 joins the label's two strings with a colon: ("en", "English") gives en:English.
        assertEquals("en:English", new BundleFunction(2).apply(label));
        // Kind 14 maps null to -Float.MAX_VALUE, the lowest finite float.
        assertEquals(-Float.MAX_VALUE, new BundleFunction(14).apply(null));
    }

    @Test
    public void dataSourcePieces() throws Exception {
        // Kind 0 refuses a header entry with a null key and accepts one with a key.
        assertFalse(new HeaderFilterAdapter(0).apply(new AbstractMap.SimpleEntry<>(null, "v")));
        assertTrue(new HeaderFilterAdapter(0).apply(new AbstractMap.SimpleEntry<>("k", "v")));
        assertFalse(new HeaderFilterAdapter(1).apply(null));
        // Kind 2 refuses text/html but accepts video/mp4.
        assertFalse(new HeaderFilterAdapter(2).apply("text/html"));
        assertTrue(new HeaderFilterAdapter(2).apply("video/mp4"));
        assertTrue(new PlaceholderDataSourceFactory().createDataSource() instanceof PlaceholderDataSource);
        Uri uri = Uri.parse("http://127.0.0.1/a");
        // With a null first argument the same Uri instance comes back unchanged.
        assertSame(uri, UriResolvers.resolveUri(null, uri));
        // The supplier gives a ListeningExecutorService; a submitted task's future yields its
        // result, and the shutdown stops the executor from taking further work.
        ListeningExecutorService executor = (ListeningExecutorService) new BitmapLoaderSupplier().get();
        assertEquals("ran", executor.submit(() -> "ran").get());
        executor.shutdown();
    }

    @Test
    public void lambdaHoldersForwardToTheirListeners() throws Exception {
        AudioRendererEventListener audio = new AudioRendererEventListener() {
            @Override public void onAudioDecoderInitialized(String name, long at, long took) { calls.add(name + at + took); }
        };
        // The dispatcher posts to the main looper, so nothing is recorded until the looper is
        // idled on the next line; name, at and took give "dec12".
        new androidx.media3.exoplayer.audio.DecoderInitializedRunnable(new AudioRendererEventListener.EventDispatcher(new Handler(Looper.getMainLooper()), audio), "dec", 1, 2, 0).run();
        shadowOf(Looper.getMainLooper()).idle();

        HlsInterstitialsAdsLoader.Listener hls = new HlsInterstitialsAdsLoader.Listener() {
            @Override public void onAdCompleted(MediaItem item, Object adsId, int group, int index) { calls.add("ad" + adsId + group + index); }
        };
        // Kind 0 calls onAdCompleted with ads id "id", group 1 and index 2, recorded as "adid12".
        new androidx.media3.exoplayer.hls.InterstitialsListenerCall(MediaItem.EMPTY, 1, 2, 0, "id").accept(hls);

        // Period uid "p", ad group 1, ad index 0 and window sequence number 7.
        MediaSource.MediaPeriodId periodId = new MediaSource.MediaPeriodId("p", 1, 0, 7);
        // Kind 0 hands the period id and IOException "x" to onPrepareError, recorded as "errorx".
        new androidx.media3.exoplayer.source.ads.AdsStateRunnable(new MaskingMediaPeriod.PrepareListener() {
            @Override public void onPrepareComplete(MediaSource.MediaPeriodId id) {}
            @Override public void onPrepareError(MediaSource.MediaPeriodId id, IOException e) { calls.add("error" + e.getMessage()); }
        }, periodId, new IOException("x"), 0).run();

        // DownloadHelper's private callback gets the preparation failure through the library's lambda.
        DownloadHelper helper = DownloadHelper.forMediaItem(RuntimeEnvironment.getApplication(), MediaItem.fromUri("http://127.0.0.1/a.mp4"));
        DownloadHelper.Callback callback = new DownloadHelper.Callback() {
            @Override public void onPrepared(DownloadHelper h, boolean tracksInfoAvailable) { calls.add("prepared" + tracksInfoAvailable); }
            @Override public void onPrepareError(DownloadHelper h, IOException e) { calls.add("prepareError" + e.getMessage()); }
        };
        // Kind 2 reports success with tracksInfoAvailable false, recorded as "preparedfalse".
        new androidx.media3.exoplayer.offline.DownloadRunnable(helper, callback, 2).run();
        helper.prepare(callback);
        // Kind 1 delivers IOException "y" to the callback set by prepare, recorded as
        // "prepareErrory".
        new androidx.media3.exoplayer.offline.DownloadRunnable(helper, new IOException("y"), 1).run();
        // Only the first five entries are compared, so anything that prepare adds afterwards does
        // not affect the result.
        assertEquals(List.of("dec12", "ad" + "id12", "errorx", "preparedfalse", "prepareErrory"), calls.subList(0, 5));

        MediaSource.Factory factory = new DefaultMediaSourceFactory(RuntimeEnvironment.getApplication());
        // With kind 3 the helper returns the very factory it was given.
        assertSame(factory, androidx.media3.exoplayer.source.MediaSourceFactoryDefaults.oOo0oOo0Oo0oO0Oo(factory, 3));
        // Null arguments give DrmSessionReference.EMPTY; the ads-loader default below gives false.
        assertSame(androidx.media3.exoplayer.drm.DrmSessionManager.DrmSessionReference.EMPTY, androidx.media3.exoplayer.drm.DrmSessionManagerDefaults.oOoOoOoOoOoOoO0o(null, null, null));
        assertFalse(androidx.media3.exoplayer.source.ads.AdsLoaderDefaults.oOoOoOoOoOoOoO0o(null, null, null));
        assertTrue(new DefaultsSupplier(RuntimeEnvironment.getApplication(), 0).get() instanceof DefaultMediaSourceFactory);
        DefaultPreloadManager.PreloadStatus tracksSelected = DefaultPreloadManager.PreloadStatus.specifiedRangeLoaded(0);
        // Kind 0 accepts a status at the specified-range-loaded stage; kind 1 refuses
        // SOURCE_PREPARED.
        assertTrue(new PreloadStagePredicate(0).apply(tracksSelected));
        assertFalse(new PreloadStagePredicate(1).apply(DefaultPreloadManager.PreloadStatus.SOURCE_PREPARED));
    }

    @Test
    public void decoderSelectorKindsGiveMedia3OrSoftwareDecoders() throws Exception {
        // Registers two MP3 decoders with Robolectric's codec list, and only the c2.android one is
        // marked software-only.
        for (String name : new String[]{"hw.mp3.decoder", "c2.android.mp3.decoder"}) {
            MediaFormat mediaFormat = new MediaFormat();
            mediaFormat.setString(MediaFormat.KEY_MIME, "audio/mpeg");
            ShadowMediaCodecList.addCodec(MediaCodecInfoBuilder.newBuilder().setName(name).setIsSoftwareOnly(name.startsWith("c2.android"))
                    .setCapabilities(MediaCodecInfoBuilder.CodecCapabilitiesBuilder.newBuilder().setMediaFormat(mediaFormat).build()).build());
        }
        // Kind 0 returns both registered decoders; kind 1 keeps only the software-only one.
        List<MediaCodecInfo> all = new DecoderSelector(0).getDecoderInfos("audio/mpeg", false, false);
        List<MediaCodecInfo> soft = new DecoderSelector(1).getDecoderInfos("audio/mpeg", false, false);
        assertEquals(2, all.size());
        assertEquals(1, soft.size());
        assertEquals("c2.android.mp3.decoder", soft.get(0).name);
    }
}
