package tasks;

import scanner.FrameData;
import scanner.FrameImage;
import scanner.CaptureManager;
import scanner.ScanResult;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.graphics.YuvImage;
import android.media.metrics.NetworkEvent;
import android.media.metrics.PlaybackErrorEvent;
import android.media.metrics.PlaybackMetrics;
import android.media.metrics.PlaybackStateEvent;
import android.media.metrics.TrackChangeEvent;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.media3.common.SimpleBasePlayer;
import androidx.media3.common.audio.AudioManagerCompat;
import androidx.media3.common.util.ConditionVariable;
import androidx.media3.exoplayer.LambdaCalls;
import androidx.media3.exoplayer.analytics.MediaMetricsListener;
import androidx.media3.exoplayer.audio.AudioRendererEventListener;
import androidx.media3.exoplayer.audio.AudioSink;
import androidx.media3.exoplayer.audio.DefaultAudioSink;
import androidx.media3.exoplayer.video.spherical.SphericalGLSurfaceView;
import androidx.media3.ui.PlayerView;
import androidx.media3.ui.SubtitleView;

import com.tornerix.android.tv.App;
import com.tornerix.android.tv.bean.Config;
import com.tornerix.android.tv.bean.Device;
import com.tornerix.android.tv.bean.Keep;
import com.tornerix.android.tv.ui.activity.DownloadActivity;
import com.tornerix.android.tv.ui.activity.HomeActivity;
import com.tornerix.android.tv.ui.activity.LiveActivity;
import com.tornerix.android.tv.ui.activity.VideoActivity;
import com.tornerix.android.tv.ui.adapter.DownloadAdapter;
import com.tornerix.android.tv.ui.fragment.ContentFragment;
import com.tornerix.quickjs.utils.Module;
import com.github.catvod.Proxy;
import com.google.zxing.Result;
import com.google.zxing.ResultMetadataType;
import com.xunlei.downloadlib.XLTaskHelper;
import com.xunlei.downloadlib.parameter.GetTaskId;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;

import api.ConfigLoader;
import api.ErrorTask;
import api.LiveLoader;
import org.greenrobot.eventbus.EventBus;
import callback.Callback;
import capture.DecodeCallback;
import device.DeviceList;
import dialog.DeviceListener;
import app.dialog.SubtitleDialog;
import discovery.DeviceScanner;
import download.TaskInfo;
import event.RefreshEvent;
import network.NetUtil;
import prefs.Prefs;
import queue.Job;
import app.executors.HandlerCompat;
import startup.InstallTask;

/**
 * Runs one of several deferred actions, selected by {@code action}, on a target with one argument.
 */
public final class ActionTask implements Runnable {
	public final int action;
	public final Object target;
	public final Object argument;

	/**
	 * The constructor takes target, argument, then action, unlike the field order. Callers must
	 * pair each action code with the target and argument types its case casts to.
	 */
	public ActionTask(Object target, Object argument, int action) {
		this.action = action;
		this.target = target;
		this.argument = argument;
	}

	/**
	 * A target or argument of the wrong type for the action throws ClassCastException. Any code
	 * outside 0 to 28 falls to the install scheduling in the default branch.
	 */
	@Override
	public final void run() {
		// The counter is shared by two cases: it numbers the byte-segment extras in case 1 and
		// indexes the list in case 16. Both start from 0.
		int i = 0;
		Object arg = this.argument;
		Object receiver = this.target;
		switch (this.action) {
			case 0:
				((Dispatcher) receiver).dispatch((Job) arg);
				return;

			case 1:
				CaptureManager requester = (CaptureManager) ((DecodeCallback) receiver).requester;
				boolean returnImage = requester.returnImage;
				ScanResult scanResult = (ScanResult) arg;
				Activity activity = requester.activity;
				String imagePath = null;
				// The image path is added only when the requester asked for it. Otherwise the
				// result carries text and metadata only.
				if (returnImage) {
					FrameData frame = scanResult.frame;
					FrameImage image = frame.image;
					int width = image.width;
					int height = image.height;
					Rect rect = new Rect(0, 0, width, height);
					ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
					new YuvImage(image.data, frame.format, image.width, image.height, (int[]) null).compressToJpeg(rect, 90, byteArrayOutputStream);
					byte[] byteArray = byteArrayOutputStream.toByteArray();
					BitmapFactory.Options options = new BitmapFactory.Options();
					// This halves each side at decode. For example, a 1280x720 frame becomes a
					// 640x360 bitmap before rotation.
					options.inSampleSize = 2;
					Bitmap bitmap = BitmapFactory.decodeByteArray(byteArray, 0, byteArray.length, options);
					int rotation = frame.rotation;
					// A rotation of 0 skips the matrix copy and keeps the decoded bitmap as it is.
					if (rotation != 0) {
						Matrix matrix = new Matrix();
						matrix.postRotate((float) rotation);
						bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, false);
					}
					// If the temp file cannot be written, imagePath stays null. The scan result is
					// still returned, just without SCAN_RESULT_IMAGE_PATH.
					try {
						File file = File.createTempFile("barcodeimage", ".jpg", activity.getCacheDir());
						FileOutputStream fileOutputStream = new FileOutputStream(file);
						bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
						fileOutputStream.close();
						imagePath = file.getAbsolutePath();
					} catch (IOException e) {
						Log.w("CaptureManager", "Unable to create temporary file and store bitmap! " + e);
					}
				}
				Intent intent = new Intent("com.google.zxing.client.android.SCAN");
				intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
				intent.putExtra("SCAN_RESULT", scanResult.result.getText());
				Result result = scanResult.result;
				intent.putExtra("SCAN_RESULT_FORMAT", result.getBarcodeFormat().toString());
				byte[] rawBytes = result.getRawBytes();
				// A null or empty raw byte array adds no extra, so readers must treat the key as
				// optional.
				if (rawBytes != null && rawBytes.length > 0) {
					intent.putExtra("SCAN_RESULT_BYTES", rawBytes);
				}
				Map<ResultMetadataType, Object> resultMetadata = result.getResultMetadata();
				// Every metadata extra is optional. Each key is written only when the decoder
				// reported it.
				if (resultMetadata != null) {
					if (resultMetadata.containsKey(ResultMetadataType.UPC_EAN_EXTENSION)) {
						intent.putExtra("SCAN_RESULT_UPC_EAN_EXTENSION", resultMetadata.get(ResultMetadataType.UPC_EAN_EXTENSION).toString());
					}
					Number number = (Number) resultMetadata.get(ResultMetadataType.ORIENTATION);
					if (number != null) {
						intent.putExtra("SCAN_RESULT_ORIENTATION", number.intValue());
					}
					String level = (String) resultMetadata.get(ResultMetadataType.ERROR_CORRECTION_LEVEL);
					if (level != null) {
						intent.putExtra("SCAN_RESULT_ERROR_CORRECTION_LEVEL", level);
					}
					Iterable iterable = (Iterable) resultMetadata.get(ResultMetadataType.BYTE_SEGMENTS);
					if (iterable != null) {
						for (byte[] segment : (Iterable<byte[]>) iterable) {
							// Segments are numbered from 0 in iteration order, giving
							// SCAN_RESULT_BYTE_SEGMENTS_0, _1 and so on.
							intent.putExtra("SCAN_RESULT_BYTE_SEGMENTS_" + i, segment);
							i++;
						}
					}
				}
				if (imagePath != null) {
					intent.putExtra("SCAN_RESULT_IMAGE_PATH", imagePath);
				}
				// The result must be set before finish() so the
				// caller receives it.
				activity.setResult(Activity.RESULT_OK, intent);
				requester.finish();
				return;

			case 2:
				LambdaCalls.call(SimpleBasePlayer.class, "lambda$updateStateForPendingOperation$62", (SimpleBasePlayer) receiver, arg);
				return;

			case 3:
				LambdaCalls.call(AudioManagerCompat.class, "lambda$getAudioManager$0", null, (Context) receiver, (ConditionVariable) arg);
				return;

			case 4:
				LambdaCalls.call(MediaMetricsListener.class, "lambda$reportTrackChangeEvent$3", (MediaMetricsListener) receiver, (TrackChangeEvent) arg);
				return;

			case 5:
				LambdaCalls.call(MediaMetricsListener.class, "lambda$maybeReportNetworkChange$1", (MediaMetricsListener) receiver, (NetworkEvent) arg);
				return;

			case 6:
				LambdaCalls.call(MediaMetricsListener.class, "lambda$maybeReportPlaybackError$0", (MediaMetricsListener) receiver, (PlaybackErrorEvent) arg);
				return;

			case 7:
				LambdaCalls.call(MediaMetricsListener.class, "lambda$finishCurrentSession$4", (MediaMetricsListener) receiver, (PlaybackMetrics) arg);
				return;

			case 8:
				LambdaCalls.call(MediaMetricsListener.class, "lambda$maybeReportPlaybackStateChange$2", (MediaMetricsListener) receiver, (PlaybackStateEvent) arg);
				return;

			case 9:
				LambdaCalls.call(AudioRendererEventListener.EventDispatcher.class, "lambda$decoderReleased$5", (AudioRendererEventListener.EventDispatcher) receiver, (String) arg);
				return;

			case 10:
				((AudioSink.Listener) receiver).onAudioTrackReleased((AudioSink.AudioTrackConfig) arg);
				return;

			case 11:
				LambdaCalls.call(SphericalGLSurfaceView.class, "lambda$onSurfaceTextureAvailable$1", (SphericalGLSurfaceView) receiver, (SurfaceTexture) arg);
				return;

			case 12:
				LambdaCalls.call(PlayerView.class, "lambda$onImageAvailable$1", (PlayerView) receiver, (Bitmap) arg);
				return;

			case 13:
				Keep.merge((List) receiver, (List) arg);
				return;

			case 14:
				Module.write((File) receiver, (byte[]) arg);
				return;

			case 15:
				XLTaskHelper.removeTask((XLTaskHelper) receiver, (GetTaskId) arg);
				return;

			case 16:
				DownloadAdapter adapter = ((DownloadActivity) receiver).adapter;
				// Every item equal to the argument is replaced, not just the first. The adapter is
				// notified once per match.
				while (true) {
					ArrayList<TaskInfo> items = adapter.items;
					if (i < items.size()) {
						TaskInfo item = items.get(i);
						if (item.equals((TaskInfo) arg)) {
							items.set(i, (TaskInfo) arg);
							adapter.notifyDataSetChanged();
						}
						i++;
					} else {
						return;
					}
				}

			case 17:
				HomeActivity homeActivity = (HomeActivity) receiver;
				int current = homeActivity.orientation;
				int orientation = ((Configuration) arg).orientation;
				// A refresh is published only when the orientation actually changed, so repeated
				// configuration callbacks with the same orientation do nothing.
				if (current != orientation) {
					homeActivity.orientation = orientation;
					RefreshEvent.refresh();
					return;
				}
				return;

			case 18:
				LiveActivity liveActivity = (LiveActivity) receiver;
				SubtitleDialog liveDialog = new SubtitleDialog();
				liveDialog.subtitleView = (SubtitleView) arg;
				// From the live screen the subtitle dialog is always fullscreen. The video screen
				// instead copies its current fullscreen state.
				liveDialog.fullscreen = true;
				liveDialog.players = liveActivity.player;
				liveDialog.show(liveActivity);
				return;

			case 19:
				VideoActivity videoActivity = (VideoActivity) receiver;
				SubtitleDialog videoDialog = new SubtitleDialog();
				videoDialog.subtitleView = (SubtitleView) arg;
				videoDialog.fullscreen = videoActivity.fullscreen;
				videoDialog.show(videoActivity);
				return;

			case 20:
				((ContentFragment) receiver).setText((String) arg);
				return;

			case 21:
				DeviceScanner deviceScanner = (DeviceScanner) receiver;
				ArrayList addresses = (ArrayList) arg;
				// The set merges the given addresses with the generated ones and drops duplicates.
				// Their original order is not kept.
				HashSet hashSet = new HashSet(addresses);
				String address = "http://" + NetUtil.getIp() + ":" + Proxy.getPort();
				String prefix = address.substring(0, address.lastIndexOf(".") + 1);
				// Probe every other host of the local subnet on port 9978.
				for (int host = 1; host < 256; host++) {
					hashSet.add(prefix + host + ":9978");
				}
				deviceScanner.scan(new ArrayList(hashSet));
				return;

			case 22:
				DeviceListener listener = (DeviceListener) ((DeviceScanner) receiver).listener;
				// With no listener attached, the found device is not saved or shown.
				if (listener != null) {
					((DeviceList) listener).add(((Device) arg).save());
					return;
				}
				return;

			case 23:
				((InputMethodManager) receiver).showSoftInput((View) arg, InputMethodManager.SHOW_IMPLICIT);
				return;

			case 24:
				((ConfigLoader) receiver).load((Callback) arg);
				return;

			case 25:
				((LiveLoader) receiver).load((Callback) arg);
				return;

			case 26:
				((Callback) receiver).error((String) arg);
				return;

			case 27:
				Callback callback = (Callback) arg;
				com.bumptech.glide.manager.DanmakuRetainer source = (com.bumptech.glide.manager.DanmakuRetainer) receiver;
				// Both paths publish RefreshEvent(6). The wall preference becomes 0 on success and
				// 1 on failure.
				try {
					Prefs.put(0, "wall");
					com.bumptech.glide.manager.DanmakuRetainer.fetchWallpaper();
					((Config) source.config).update();
					EventBus.getDefault().post(new RefreshEvent(6));
					App.post(new CallbackTask(callback, 4));
					return;
				} catch (Throwable error) {
					// A config with no URL reports through CallbackTask code 6 rather than as an
					// error carrying the exception.
					if (TextUtils.isEmpty(((Config) source.config).getUrl())) {
						App.post(new CallbackTask(callback, 6));
					} else {
						App.post(new ErrorTask(callback, error, 3));
					}
					Prefs.put(1, "wall");
					EventBus.getDefault().post(new RefreshEvent(6));
					error.printStackTrace();
					return;
				}

			case 28:
				android.support.v4.media.session.Notify.show(((IOException) arg).getMessage());
				android.support.v4.media.session.Notify.dismissProgress();
				return;

			default:
				// Schedules the install task on the main looper after a randomized delay.
				Handler handler;
				// On API 28 and above the handler comes from HandlerCompat. Older releases use a
				// plain main-looper Handler.
				if (Build.VERSION.SDK_INT >= 28) {
					handler = HandlerCompat.createAsync(Looper.getMainLooper());
				} else {
					handler = new Handler(Looper.getMainLooper());
				}
				// Math.max(1000, 1) is 1000, so the jitter is 0 to 999 ms. Adding 5000 gives a
				// total delay of 5000 to 5999 ms.
				int delay = new Random().nextInt(Math.max(1000, 1));
				Context context = (Context) arg;
				handler.postDelayed(new InstallTask(context, 0), delay + 5000);
				return;
		}
	}
}
