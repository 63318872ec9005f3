/*
 * Bundles many unrelated callback roles into one class: the constructor picks a role, sets kind,
 * and stores that role's collaborator in value. Each interface method casts value to the type it
 * needs without checking, so a method called on a holder built for another role throws
 * ClassCastException. The roles cover paste content, Glide transcoding and load-job creation,
 * toolbar, window and bottom-navigation menu callbacks, a font provider query client, a
 * timestamped log sink, a document picker, a media metadata bundle, a fingerprint-state observer,
 * activity-result forwarding, parsing of network Lottie responses, coordinator window insets and
 * swipe dismissal. The static helpers turn a Uri into a file path, falling back to copying the
 * content into a cache file. The only state shared across instances is the static sequence;
 * previousState and swipeDirection belong to each instance.
 */
package app.media;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ContentProviderClient;
import android.content.ContentUris;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.RemoteException;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.support.v4.media.MediaMetadataCompat;
import android.util.Log;
import android.view.ContentInfo;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuPresenter;
import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.core.util.Pair;
import androidx.core.util.Pools;
import androidx.core.view.MenuHostHelper;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.SoftwareKeyboardControllerCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.emoji2.viewsintegration.EmojiTextViewHelper;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieCompositionFactory;
import com.airbnb.lottie.LottieResult;
import com.airbnb.lottie.network.FileExtension;
import com.airbnb.lottie.utils.Logger;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.executor.GlideExecutor;
import com.bumptech.glide.load.resource.bitmap.LazyBitmapDrawableResource;
import com.bumptech.glide.util.pool.FactoryPools;
import com.tornerix.android.tv.App;
import com.tornerix.android.tv.ui.activity.FileActivity;
import com.tornerix.android.tv.ui.activity.HomeActivity;
import com.tornerix.android.tv.ui.activity.LiveActivity;
import com.tornerix.android.tw.R;
import com.google.android.material.behavior.SwipeDismissBehavior;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.WeakHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.zip.GZIPInputStream;
import java.util.zip.ZipInputStream;

import config.ConfigStore;

import app.files.AppUtils;

import offset.Anchor;
import offset.FixedPosition;
import offset.OffsetSource;
import offset.Position;
import offset.ShiftedPosition;

import provider.ContentQuery;
import viewcompat.PasteContent;
import transcode.Transcoder;
import events.LogSink;
import engine.JobListener;
import engine.LoadJob;
import support.JobFactory;
import alertbuilder.DialogBuilder;
import builder.MapBuilder;
import console.LogLine;

/**
 * Only the interface methods that match a holder's kind and value type can be used on it; the
 * others cast value and fail.
 */
public final class Holder implements ViewBinding, PasteContent, FactoryPools.Factory, Transcoder, MenuBuilder.Callback, OnApplyWindowInsetsListener, Observer, ActivityResultCallback, ContentQuery, LogSink, MenuPresenter.Callback {
  /**
   * Within this class it is only written, set to -1 by each launcher constructor, so it is shared
   * by all holders.
   */
  public static int sequence;
  // Selects which of the bundled roles this instance plays; several methods branch on it.
  public final int kind;

  /**
   * Typed by the constructor that set it; methods cast it on every call, and the value-less and
   * two-argument view constructors may leave it null.
   */
  public Object value;

  /**
   * The caller must pass a value whose type matches what the chosen kind's methods cast to, for
   * example a FrameLayout for getRoot.
   */
  public Holder(int kind, Object value) {
    this.kind = kind;
    this.value = value;
  }

  /**
   * value stays null and the flag is not read; only methods that tolerate a null value, such as
   * close, queryProvider or toString, work on such a holder.
   */
  public Holder(int kind, boolean noValue) {
    this.kind = kind;
  }

  /**
   * Only other is kept, under kind 21; the button is not stored.
   */
  public Holder(
    FloatingActionButton button,
    Holder other
  ) {
    this.kind = 21;
    this.value = other;
  }

  /**
   * The bridge becomes value, and loadResource uses it as the network cache; the anchor is not
   * stored.
   */
  public Holder(Bridge bridge, Anchor anchor) {
    this.kind = 0;
    this.value = bridge;
  }

  /**
   * value is a new ConfigStore built with 0; the store passed in is not kept.
   */
  public Holder(ConfigStore store) {
    this.kind = 19;
    this.value = new ConfigStore(0);
  }

  /**
   * Kind 20 holders are the ones openDocumentPicker expects.
   */
  public Holder(ActivityResultLauncher launcher) {
    this.kind = 20;
    this.value = launcher;
    sequence = -1;
  }

  /**
   * Copying the entries into a new HashMap before wrapping means later changes to the builder do
   * not show, and any write through the stored map throws UnsupportedOperationException.
   */
  public Holder(MapBuilder builder) {
    this.kind = 18;
    this.value = Collections.unmodifiableMap(new HashMap<>(builder.entries));
  }

  /**
   * For kind 24 the view must also implement DialogInterface.OnDismissListener, or the cast below
   * throws ClassCastException; every other kind wraps the view in a keyboard controller.
   */
  public Holder(View view, int kind) {
    this.kind = kind;
    switch(kind) {
      default: {
        // The keyboard controller picks the implementation for the API level itself.
        this.value = new SoftwareKeyboardControllerCompat(view);
        break;
      }
      case 24: {
        // The dialog is built on the activity current at construction time, and the same view
        // serves as its content and its dismiss listener.
        Dialog dialog = new DialogBuilder(App.instance.currentActivity)
        .setView(view).create();
        this.value = dialog;
        dialog.setOnDismissListener(
          (DialogInterface.OnDismissListener) view
        );
        break;
      }
    }
  }

  public Holder(TextView view) {
    this.kind = 5;
    this.value = new EmojiTextViewHelper(view);
  }

  /**
   * The unstable client is null when no provider answers the Uri; close and queryProvider both
   * allow for that, and close must be called to release a non-null client.
   */
  public Holder(Context context, Uri uri) {
    this.kind = 28;
    this.value = context.getContentResolver().acquireUnstableContentProviderClient(uri);
  }

  /**
   * Kind 14 gets the Bundle that putString and putBitmap fill; every other kind gets an empty
   * HashMap.
   */
  public Holder(int kind) {
    this.kind = kind;
    switch(kind) {
      default: {
        this.value = new HashMap<>();
        break;
      }
      case 14: {
        this.value = new Bundle();
        break;
      }
    }
  }

  public Holder(ContentInfo info) {
    this.kind = 3;
    // getClass throws NullPointerException for a null info, so a null argument fails here rather
    // than at first use.
    info.getClass();
    this.value = (ContentInfo) info;
  }

  /**
   * This and the next three getters read straight through to the wrapped ContentInfo, so they only
   * work for kind 3.
   */
  @Override
  public ClipData getClip() {
    return ((ContentInfo) value).getClip();
  }

  @Override
  public ContentInfo getContentInfo() {
    return (ContentInfo) value;
  }

  @Override
  public int getFlags() {
    return ((ContentInfo) value).getFlags();
  }

  @Override
  public int getSource() {
    return ((ContentInfo) value).getSource();
  }

  /**
   * Works only when value is a FrameLayout, which the generic two-argument constructor can supply.
   */
  @Override
  public View getRoot() {
    return (FrameLayout) value;
  }

  /**
   * Reads the _data column of the first row; it returns null for a null cursor, an empty result, a
   * missing column (getColumnIndexOrThrow throws and the catch returns null) or any other failure
   * while reading.
   */
  public static String getDataPath(App app, Uri uri) {
    String[] projection = {
      "_data"
    };
    // The query runs outside the try, so an exception it throws reaches the caller instead of
    // turning into null.
    Cursor cursor = app.getContentResolver().query(uri, projection, null, null, null);
    // A null cursor is allowed here, because try-with-resources skips closing a null resource.
    try (Cursor dataCursor = cursor) {
      if (dataCursor != null && dataCursor.moveToFirst()) {
        return dataCursor.getString(dataCursor.getColumnIndexOrThrow(projection[0]));
      }
    } catch (Exception ignored) {
      return null;
    }
    return null;
  }

  // Packs eight 4-bit values into one int, lowest nibble first.
  public static int packNibbles(
    int lowNibble1,
    int lowNibble2,
    int highNibble2,
    int highNibble1,
    int lowNibble3,
    int lowNibble4,
    int highNibble4,
    int highNibble3
  ) {
    // Bit positions by argument order: lowNibble1 0-3, lowNibble2 4-7, highNibble2 8-11,
    // highNibble1 12-15, lowNibble3 16-19, lowNibble4 20-23, highNibble4 24-27, highNibble3 28-31;
    // e.g. (1,2,3,4,5,6,7,8) gives 0x4321 | 0x8765 << 16 = 0x87654321, which is negative as an
    // int, and inputs are not masked, so a value above 15 spills into the next nibble.
    int low = lowNibble1 | lowNibble2 << 4;
    int lowUpper = highNibble1 << 4 | highNibble2;
    low |= lowUpper << 8;
    int lowHalf = low;
    int high = lowNibble3 | lowNibble4 << 4;
    int highUpper = highNibble3 << 4 | highNibble4;
    int shiftedHighUpper = highUpper << 8;
    int highHalf = high | shiftedHighUpper;
    return lowHalf | highHalf << 16;
  }

  // Resolves a Uri to a file path; when no path is known, the content is copied into a cache file.
  public static String getFilePath(Uri uri) {
    App app = App.instance;
    // A null Uri returns before the content resolver is touched.
    if (uri == null) {
      return null;
    } else {
      String realPath = null;
      // Document Uris are resolved by provider authority; other Uris are handled by scheme further
      // down.
      if (DocumentsContract.isDocumentUri(app, uri)) {
        String docId = DocumentsContract.getDocumentId(uri);
        // The document id is split at every colon, with e[0] as the volume or media type and e[1]
        // as the rest, e.g. "primary:Movies/a.mp4" resolves to the external storage directory plus
        // "/Movies/a.mp4".
        String[] e = docId.split(":");
        if ("com.android.externalstorage.documents".equals(uri.getAuthority())) {
          String type = e[0];
          if ("primary".equalsIgnoreCase(type)) {
            if (e.length > 1) {
              String fileName = e[1];
              realPath = Environment.getExternalStorageDirectory() + "/" + fileName;
            } else {
              realPath = Environment.getExternalStorageDirectory() + "/";
            }
          } else {
            // A non-primary volume maps under /storage with each colon turned into a slash, so
            // "1A2B-3C4D:Movies/a.mp4" becomes "/storage/1A2B-3C4D/Movies/a.mp4".
            realPath = "/storage/" + docId.replace(":", "/");
          }
        } else if ("com.android.providers.downloads.documents".equals(uri.getAuthority())) {
          // The display name is looked up first; any failure only leaves fileName null so the
          // id-based cases below still run.
          String[] projection = new String[]{"_display_name"};
          Cursor cursor = app.getContentResolver().query(uri, projection, null, null, null);

          String fileName;
          try (Cursor nameCursor = cursor) {
            if (nameCursor != null && nameCursor.moveToFirst()) {
              fileName = nameCursor.getString(nameCursor.getColumnIndexOrThrow(projection[0]));
            } else {
              fileName = null;
            }
          } catch (Exception ignored) {
            fileName = null;
          }

          // A "raw:" id carries a path after the prefix, which replaceFirst strips; the prefix has
          // no regex metacharacters, so it matches literally.
          if (docId.startsWith("raw:")) {
            realPath = docId.replaceFirst("raw:", "");
          } else if (fileName != null) {
            realPath = Environment.getExternalStorageDirectory() + "/Download/" + fileName;
          } else {
            // Without a name the id must be numeric: Long.parseLong throws NumberFormatException
            // for anything else, and nothing here catches it.
            Uri contentUri = Uri.parse("content://downloads/public_downloads");
            Uri uriAppendedPath = ContentUris.withAppendedId(contentUri, Long.parseLong(docId));
            realPath = getDataPath(app, uriAppendedPath);
          }
        } else if ("com.android.providers.media.documents".equals(uri.getAuthority())) {
          // Media ids look like "image:42": the number in e[1] is appended to the matching
          // collection Uri and its _data column read.
          String type = e[0];
          switch(type) {
            case "audio": {
              Uri uriAppendedPath;
              // From API 29 the collection Uri is built from the "external" volume name; older
              // releases use the EXTERNAL_CONTENT_URI constant.
              if (Build.VERSION.SDK_INT >= 29) {
                uriAppendedPath = MediaStore.Audio.Media.getContentUri("external");
              } else {
                uriAppendedPath = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
              }

              realPath = getDataPath(app, ContentUris.withAppendedId(uriAppendedPath, Long.parseLong(e[1])));
              break;
            }
            case "image": {
              Uri uriAppendedPath;
              if (Build.VERSION.SDK_INT >= 29) {
                uriAppendedPath = MediaStore.Images.Media.getContentUri("external");
              } else {
                uriAppendedPath = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
              }

              realPath = getDataPath(app, ContentUris.withAppendedId(uriAppendedPath, Long.parseLong(e[1])));
              break;
            }
            case "video": {
              Uri uriAppendedPath;
              if (Build.VERSION.SDK_INT >= 29) {
                uriAppendedPath = MediaStore.Video.Media.getContentUri("external");
              } else {
                uriAppendedPath = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
              }

              realPath = getDataPath(app, ContentUris.withAppendedId(uriAppendedPath, Long.parseLong(e[1])));
              break;
            }
            // Any type other than audio, image or video is looked up in the Files collection.
            default: {
              Uri uriAppendedPath;

              if (Build.VERSION.SDK_INT >= 29) {
                uriAppendedPath = MediaStore.Files.getContentUri("external");
              } else {
                uriAppendedPath = MediaStore.Files.getContentUri("external");
              }

              realPath = getDataPath(app, ContentUris.withAppendedId(uriAppendedPath, Long.parseLong(e[1])));
            }
          }
        }
      } else if ("content".equals(uri.getScheme())) {
        // Plain content Uris are tried through _data directly, and file Uris just use their path;
        // any other scheme leaves realPath null and goes to the copy fallback.
        realPath = getDataPath(app, uri);
      } else if ("file".equalsIgnoreCase(uri.getScheme())) {
        realPath = uri.getPath();
      }

      // Fallback: the content is copied into a cache file, which needs a row with a display name
      // and an openable stream, and that copy's path is returned; every other outcome, including
      // any exception, returns null.
      if (realPath == null) {
        String column = "_display_name";
        String[] projection = new String[]{column};
        Cursor cursor = app.getContentResolver().query(uri, projection, null, null, null);

        try (Cursor copyCursor = cursor) {
          if (copyCursor != null && copyCursor.moveToFirst()) {
            InputStream inputStream = app.getContentResolver().openInputStream(uri);
            if (inputStream != null) {
              // baseName keeps only the last path segment of the display name, so "a/b.mp4"
              // becomes a cache file named "b.mp4".
              File cacheFile = AppUtils.getCacheFile(baseName(copyCursor.getString(copyCursor.getColumnIndexOrThrow(projection[0]))));
              AppUtils.writeStreamToFile(cacheFile, inputStream);
              return cacheFile.getAbsolutePath();
            }
          }
        } catch (Exception ignored) {
          return null;
        }
        return null;
      } else {
        // The path is already decoded, so a "+" or "%" in a file name stays as it is.
        return realPath;
      }
    }
  }

  private static String baseName(String name) {
    return name == null ? null : new File(name).getName();
  }

  /**
   * value must be the Resources used to build the drawable; a null resource gives null, otherwise
   * the bitmap resource is wrapped so the BitmapDrawable is made lazily when requested.
   */
  @Override
  public Resource transcode(Resource resource, Options options) {
    if (resource == null) {
      return null;
    }
    Resources resources = (Resources) value;
    return LazyBitmapDrawableResource.obtain(resources, resource);
  }

  /**
   * A FixedPosition is returned as it is; any other position is wrapped and shifted by the negated
   * offset from the OffsetSource in value, e.g. offset 5 gives new ShiftedPosition(-5, position).
   */
  public Position wrapWithOffset(Position position) {
    return !(position instanceof FixedPosition) ? new ShiftedPosition(-((OffsetSource) this.value).getOffset(), position) : position;
  }

  /**
   * Kinds 9 and 11 ignore mode changes; every other kind must hold a MenuHostHelper in value.
   */
  @Override
  public void onMenuModeChange(MenuBuilder menu) {
    switch(this.kind) {
      case 9: {
        break;
      }
      case 11: {
        break;
      }
      default: {
        // value is the toolbar's menu host helper: its menu providers prepare the menu.
        ((MenuHostHelper) this.value).onPrepareMenu(menu);
        return;
      }
    }
  }

  /**
   * value must be a Window; the open is reported to its callback under the support action bar
   * feature id, and true is returned even when the window has no callback.
   */
  @Override
  public boolean onOpenSubMenu(MenuBuilder menu) {
    Window.Callback callback = ((Window) this.value).getCallback();
    if (callback != null) {
      callback.onMenuOpened(AppCompatDelegate.FEATURE_SUPPORT_ACTION_BAR, menu);
    }
    return true;
  }

  /**
   * Mirrors onOpenSubMenu: the close goes to the window callback under the same feature id, and
   * nothing happens without a callback.
   */
  @Override
  public void onCloseMenu(MenuBuilder menu, boolean allMenusAreClosing) {
    Window.Callback callback = ((Window) this.value).getCallback();
    if (callback != null) {
      callback.onPanelClosed(AppCompatDelegate.FEATURE_SUPPORT_ACTION_BAR, menu);
    }
  }

  /**
   * Releases the client acquired by the Uri constructor; a null client, as after a failed acquire,
   * is skipped.
   */
  @Override
  public void close() {
    ContentProviderClient contentProviderClient = (ContentProviderClient) value;
    if (contentProviderClient != null) {
      contentProviderClient.release();
    }
  }

  /**
   * The selection is fixed to "query = ?", so selectionArgs should hold exactly one value for that
   * placeholder; a RemoteException is logged and gives null, while other exceptions reach the
   * caller.
   */
  @Override
  public Cursor queryProvider(Uri uri, String[] projection, String[] selectionArgs) {
    ContentProviderClient contentProviderClient = (ContentProviderClient) value;
    if (contentProviderClient == null) {
      return null;
    } else {
      try {
        return contentProviderClient.query(uri, projection, "query = ?", selectionArgs, null, null);
      } catch (RemoteException remoteException) {
        Log.w("FontsProvider", "Unable to query the content provider", remoteException);
        return null;
      }
    }
  }

  /**
   * Glide's FactoryPools calls this when its pool has no free instance; each call builds a new
   * LoadJob from the executors, listeners and pool stored in the JobFactory held in value.
   */
  @Override
  public Object create() {
    JobFactory jobFactory = (JobFactory) value;
    GlideExecutor diskCacheExecutor = (GlideExecutor) jobFactory.diskCacheExecutor;
    JobListener jobListener = (JobListener) jobFactory.jobListener;
    JobListener resourceListener = (JobListener) jobFactory.resourceListener;
    GlideExecutor sourceExecutor = (GlideExecutor) jobFactory.sourceExecutor;
    GlideExecutor sourceUnlimitedExecutor = (GlideExecutor) jobFactory.sourceUnlimitedExecutor;
    GlideExecutor animationExecutor = (GlideExecutor) jobFactory.animationExecutor;
    Pools.Pool pool = (Pools.Pool) jobFactory.pool;
    // The LoadJob constructor takes the four executors first, then the two listeners, then the
    // pool, an order unlike the order of the reads above.
    return new LoadJob(diskCacheExecutor, sourceExecutor, sourceUnlimitedExecutor, animationExecutor, jobListener,
      resourceListener, pool);
  }

  private final void noOp(MenuBuilder type) {
  }

  /**
   * value must be a SimpleDateFormat; the posted line reads "<formatted now> <tag> <msg>", and
   * level does not appear in it.
   */
  @Override
  public void logMessage(int level, String tag, String msg) {
    String line = ((SimpleDateFormat) this.value).format(new Date()) + " " + tag + " " + msg;
    App.post(new LogLine(line, 0));
  }

  /**
   * Opens the system picker for a single openable document limited to mimeTypes; when nothing
   * resolves the intent, or the first match's package name contains "frameworkpackagestubs", the
   * in-app FileActivity is launched instead, all through the launcher in value (kind 20).
   */
  public void openDocumentPicker(String[] mimeTypes) {
    Intent i = (new Intent("android.intent.action.OPEN_DOCUMENT"))
      .setType("*/*")
      .addCategory("android.intent.category.OPENABLE")
      .putExtra("android.intent.extra.MIME_TYPES", mimeTypes)
      .putExtra("android.intent.extra.ALLOW_MULTIPLE", false)
      .putExtra("android.content.extra.SHOW_ADVANCED", true);

    List<ResolveInfo> resolveInfoList;
    resolveInfoList = App.instance.getPackageManager().queryIntentActivities(i, PackageManager.MATCH_DEFAULT_ONLY);
    boolean b = !resolveInfoList.isEmpty();

    ActivityResultLauncher launcher = (ActivityResultLauncher) value;
    if (b && !resolveInfoList.get(0).activityInfo.packageName.contains("frameworkpackagestubs")) {
      launcher.launch(Intent.createChooser(i, ""));
    } else {
      launcher.launch(new Intent(App.instance, FileActivity.class));
    }
  }

  /**
   * The temporary builder serves only for its key check and is then dropped; the entry itself
   * lands in the Bundle held by a kind 14 holder.
   */
  public void putString(String key, String value) {
    // The metadata builder throws for a key of another type; unlisted keys are accepted.
    // The string is stored as a CharSequence.
    new MediaMetadataCompat.Builder().putString(key, value);
    ((Bundle) this.value).putCharSequence(key, value);
  }

  public void putBitmap(String key, Bitmap value) {
    // Listed keys must take a bitmap, or the metadata builder throws; unlisted keys are accepted.
    new MediaMetadataCompat.Builder().putBitmap(key, value);
    ((Bundle) this.value).putParcelable(key, value);
  }

  /**
   * FragmentManager requires this call on the main thread.
   */
  public void refresh() {
    // Runs the fragment manager's pending transactions.
    ((FragmentManager) value).executePendingTransactions();
  }

  /**
   * Icon transitions by previous then new state: 0 to 1 shows the fingerprint icon, 1 to 2 the
   * animated error icon, 2 to 1 the animated fingerprint icon, 1 to 3 the fingerprint icon without
   * animation; e.g. emitting 1 then 2 first sets the icon and stores 1, then starts the error
   * animation and stores 2.
   */
  @Override
  public void onChanged(Object newState) {
    // value is the fingerprint dialog's fragment; its icon and help text are found by their ids.
    Integer state = (Integer) newState;
    Fragment f = (Fragment) value;
    View root = f.getView();
    int stateValue = state;
    ImageView icon = root == null ? null : root.findViewById(R.id.fingerprint_icon);
    // Icon changes need API 23; the help text color below is still set on older releases.
    if (icon != null && Build.VERSION.SDK_INT >= 23) {
      int prevState = previousState;
      Context ctx = f.getContext();
      Drawable drawable = null;
      if (ctx == null) {
        Log.w("FingerprintFragment", "Unable to get asset. Context is null.");
      } else {
        int iconRes = R.drawable.fingerprint_dialog_fp_icon;
        // This first test singles out the 0 to 1 transition, which loads the plain fingerprint
        // icon.
        if (prevState != 0 || stateValue != 1) {
          if (prevState == 1 && stateValue == 2) {
            iconRes = R.drawable.fingerprint_dialog_error;
            drawable = ContextCompat.getDrawable(ctx, iconRes);
          } else if (prevState == 2 && stateValue == 1 || prevState == 1 && stateValue == 3) {
            drawable = ContextCompat.getDrawable(ctx, iconRes);
          }
        } else {
          drawable = ContextCompat.getDrawable(ctx, iconRes);
        }
      }

      if (drawable != null) {
        icon.setImageDrawable(drawable);
        // Only the 1 to 2 and 2 to 1 transitions start an Animatable drawable.
        if ((prevState != 0 || stateValue != 1)
          && (prevState == 1 && stateValue == 2 || prevState == 2 && stateValue == 1)
          && drawable instanceof android.graphics.drawable.Animatable) {
          ((android.graphics.drawable.Animatable) drawable).start();
        }
        // previousState moves only when a drawable was applied, so a transition with no icon
        // change is measured against the older state next time.
        previousState = stateValue;
      }
    }

    int colorState = state;
    TextView helpView = root == null ? null : root.findViewById(R.id.fingerprint_error);
    if (helpView != null) {
      // State 2 colors the help text with the error color; every other state uses dark gray.
      helpView.setTextColor(ContextCompat.getColor(helpView.getContext(), colorState == 2
        ? R.color.biometric_error_color : android.R.color.darker_gray));
    }
  }

  /** The fingerprint state that the icon last showed (kind of the fingerprint observer). */
  private int previousState;

  /**
   * Passes the stored request code with the result code and data to the fragment's
   * onActivityResult; a null fragment only logs a warning and the result is dropped.
   */
  @Override
  public void onActivityResult(Object data) {
    ActivityResult result = (ActivityResult) data;
    // value pairs the fragment that started the IntentSender with its request code.
    Pair<Fragment, Integer> info = (Pair<Fragment, Integer>) value;
    Fragment fragment = info.first;
    if (fragment == null) {
      Log.w("FragmentManager", "Intent Sender result delivered for unknown Fragment");
    } else {
      fragment.onActivityResult(info.second, result.getResultCode(), result.getData());
    }
  }

  /**
   * A null content type counts as JSON; zip is tested first, by content type or a ".lottie" path,
   * then gzip, by content type or a ".tgs" path, and anything else is parsed as JSON; value must
   * be the Bridge used as network cache.
   */
  public LottieResult<LottieComposition> loadResource(Context context, String url, InputStream inputStream, String contentType, String cacheKey) throws IOException {
    if (contentType == null) {
      contentType = "application/json";
    }

    boolean isZip = contentType.contains("application/zip");
    Bridge networkCache = (Bridge) this.value;
    FileExtension extension;
    LottieResult<LottieComposition> result;
    // The query string is cut off before the suffix test, so "anim.lottie?v=2" is checked as
    // "anim.lottie" and taken as zip.
    if (!isZip && !contentType.contains("application/x-zip") && !contentType.contains("application/x-zip-compressed")
      && !url.split("\\?")[0].endsWith(".lottie")) {
      if (!contentType.contains("application/gzip") && !contentType.contains("application/x-gzip")
        && !url.split("\\?")[0].endsWith(".tgs")) {
        Logger.debug("Received json response.");
        extension = FileExtension.JSON;
        // A non-null cacheKey only switches on caching: the response is first written to a temp
        // file through the bridge and parsed from there, with the url as the composition's cache
        // key.
        if (cacheKey != null) {
          File file = networkCache.writeTempFile(url, inputStream, extension);
          result = LottieCompositionFactory.fromJsonInputStreamSync(new FileInputStream(file.getAbsolutePath()), url);
        } else {
          // Without a cacheKey the stream is parsed directly and the composition gets no cache
          // key.
          result = LottieCompositionFactory.fromJsonInputStreamSync(inputStream, null);
        }
      } else {
        Logger.debug("Handling gzip response.");
        extension = FileExtension.GZIP;
        if (cacheKey != null) {
          File compressedFile = networkCache.writeTempFile(url, inputStream, extension);
          result = LottieCompositionFactory.fromJsonInputStreamSync(new GZIPInputStream(new FileInputStream(compressedFile)), url);
        } else {
          result = LottieCompositionFactory.fromJsonInputStreamSync(new GZIPInputStream(inputStream), null);
        }
      }
    } else {
      Logger.debug("Handling zip response.");
      extension = FileExtension.ZIP;
      if (cacheKey != null) {
        File compressedFile = networkCache.writeTempFile(url, inputStream, extension);
        result = LottieCompositionFactory.fromZipStreamSync(context, new ZipInputStream(new FileInputStream(compressedFile)), url);
      } else {
        result = LottieCompositionFactory.fromZipStreamSync(context, new ZipInputStream(inputStream), null);
      }
    }

    // After a successful parse the temp file is renamed to the same path with ".temp" removed; a
    // failed rename is only logged and the parsed result is still returned, and a failed parse
    // leaves the temp file in place.
    if (cacheKey != null && result.getValue() != null) {
      String fileName = Bridge.cacheFileName(url, extension, true);
      File tempFile = new File(networkCache.cacheDir(), fileName);
      String finalPath = tempFile.getAbsolutePath().replace(".temp", "");
      File finalFile = new File(finalPath);
      boolean renamed = tempFile.renameTo(finalFile);
      Logger.debug("Copying temp file to real file (" + finalFile + ")");
      if (!renamed) {
        Logger.warning("Unable to rename cache file "
          + tempFile.getAbsolutePath() + " to " + finalFile.getAbsolutePath() + ".");
      }
    }
    return result;
  }

  @Override
  public boolean onMenuItemSelected(MenuBuilder menu, MenuItem item) {
    // Kind 9 holds a BottomNavigationView and kind 11 a MenuHostHelper; every other kind reports
    // the item as not handled.
    switch (this.kind) {
      case 9: {
        // The selection listener is the HomeActivity that holds the navigation view.
        Object listener = homeOf(((BottomNavigationView) this.value).getContext());
        boolean handled = false;
        if (listener != null) {
          HomeActivity activity = (HomeActivity) listener;
          // Reselecting the current item returns true without any action; vod and setting switch
          // pages 0 and 1 and return false, live starts LiveActivity and returns true, and any
          // other item returns true; with no HomeActivity found the result is false.
          if (((BottomNavigationView) activity.binding.navigation).getSelectedItemId()
            != item.getItemId()) {
            if (item.getItemId() == R.id.vod) {
              activity.pageSwitcher.show(0);
              return handled;
            }
            if (item.getItemId() == R.id.setting) {
              activity.pageSwitcher.show(1);
              return handled;
            }
            if (item.getItemId() == R.id.live) {
              LiveActivity.start(activity);
            }
          }
          handled = true;
        }
        return handled;
      }
      case 11: {
        // value is the toolbar's menu host helper.
        // Menu providers get the item first and the first one returning true ends the search.
        return ((MenuHostHelper) this.value).onMenuItemSelected(item);
      }
      default: {
        return false;
      }
    }
  }

  /**
   * Unwraps ContextWrapper layers until a HomeActivity turns up, e.g. one getBaseContext step for
   * a theme wrapper around it; it returns null when the chain ends at any other context.
   */
  private static HomeActivity homeOf(Context context) {
    while (context instanceof ContextWrapper && !(context instanceof HomeActivity)) {
      context = ((ContextWrapper) context).getBaseContext();
    }
    return context instanceof HomeActivity ? (HomeActivity) context : null;
  }

  /**
   * value must be the CoordinatorLayout; insets equal to its last ones are returned untouched, and
   * otherwise the layout is updated and relaid.
   */
  @Override
  public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
    CoordinatorLayout layout = (CoordinatorLayout) this.value;
    if (!Objects.equals(layout.getLastWindowInsets(), insets)) {
      int top = insets.getSystemWindowInsetTop();
      int i = 0;
      boolean drawStatusBar;
      if (top > 0) {
        drawStatusBar = true;
      } else {
        drawStatusBar = false;
      }
      // With no top inset and no background there is nothing to draw, so the layout skips its own
      // drawing.
      layout.setWillNotDraw(!drawStatusBar && layout.getBackground() == null);
      if (!insets.isConsumed()) {
        int childCount = layout.getChildCount();
        for (; i < childCount; i++) {
          View child = layout.getChildAt(i);
          CoordinatorLayout.Behavior behavior = ((CoordinatorLayout.LayoutParams) child.getLayoutParams()).getBehavior();
          // Children that fit system windows hand the insets to their behavior until one consumes them.
          if (child.getFitsSystemWindows() && behavior != null
            && (insets = behavior.onApplyWindowInsets(layout, child, insets)).isConsumed()) {
            break;
          }
        }
      }
      // Relayout runs whether or not a child behavior consumed the insets.
      layout.requestLayout();
    }
    return insets;
  }

  /** The swipe direction given to the behavior (SwipeDismissBehavior keeps its own private). */
  public int swipeDirection;

  /**
   * value must be the SwipeDismissBehavior; a dismissible view is pushed one width aside and made
   * fully transparent, and true is returned.
   */
  public boolean performDismiss(View view) {
    SwipeDismissBehavior behavior = (SwipeDismissBehavior) this.value;
    boolean canDismiss = behavior.canSwipeDismissView(view);
    int rtl = 0;
    if (canDismiss) {
      if (view.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL) {
        rtl = 1;
      }
      int direction = swipeDirection;
      // The view moves left when direction is 0 in RTL or 1 in LTR, otherwise right; e.g. width
      // 300 with direction 0 in LTR offsets it by +300.
      ViewCompat.offsetLeftAndRight(view, direction == 0 && rtl != 0 || direction == 1 && rtl == 0
        ? -view.getWidth() : view.getWidth());
      view.setAlpha(0.0F);
      return true;
    }
    return false;
  }

  @Override
  public String toString() {
    // Kind 3 wraps the ContentInfo's own string; every other kind uses Object.toString.
    switch (this.kind) {
      case 3:
        return "ContentInfoCompat{" + (ContentInfo) this.value + "}";
      default:
        return super.toString();
    }
  }
}
