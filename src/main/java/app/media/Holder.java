package app.media;

import viewcompat.InsetsCompat;
import viewcompat.InsetsImpl;
import viewcompat.MenuItemProvider;
import viewcompat.ViewCallback;
import viewcompat.ViewController;
import viewcompat.ViewHelper;
import viewcompat.ViewImpl30;

import engine.JobListener;
import engine.LoadJob;
import engine.LoadedResource;

import transcode.ItemMap;

import composition.AnimationResult;
import composition.CompositionFactory;

import coordinator.ChildLayoutParams;

import support.JobFactory;
import support.MenuItemClickListener;
import support.OverflowPresenter;
import support.ToolbarItemClickListener;

import behavior.BehaviorCallback;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ContentProviderClient;
import android.content.ContentUris;
import android.content.Context;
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
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;
import androidx.biometric.FingerprintDialogFragment;
import androidx.biometric.oOoO0oO0oOo0o0o0_2;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.OoOo0o0Oo0oO0o0o_2;
import androidx.fragment.app.oOo0oOo0O0oOoO0o;
import androidx.lifecycle.Observer;

import com.tornerix.android.tv.App;
import com.tornerix.android.tv.ui.activity.FileActivity;
import com.tornerix.android.tv.ui.activity.HomeActivity;
import com.tornerix.android.tv.ui.activity.LiveActivity;
import com.tornerix.android.tw.R;
import com.google.android.material.behavior.SwipeDismissBehavior;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import j$.net.URLDecoder;
import j$.util.DesugarCollections;
import j$.util.Objects;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.WeakHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.zip.GZIPInputStream;
import java.util.zip.ZipInputStream;

import config.ConfigSource;
import config.ConfigStore;

import app.util2.AppUtils;

import offset.Anchor;
import offset.FixedPosition;
import offset.OffsetSource;
import offset.Position;
import offset.ShiftedPosition;

import appbar.ActionBarAdapter;
import appbar.ActivityDelegate;
import appbar.MenuCallbackWrapper;
import appbar.MenuClickRelay;

import provider.ContentQuery;

import menu.FlingScheduler;
import menu.MenuModel;
import menu.PresenterCallback;

import binding.RootBinding;
import factory.ObjectFactory;
import transcode.Transcoder;
import imaging.ImageSourceUtil;
import events.LogSink;
import text.Concat;
import fragments.FragmentRegistry;
import resources.Drawables;
import bitmap.DeferredDrawableResource;
import executor.TaskExecutor;
import pool.ObjectPool;
import dialog.DialogBuilder;
import builder.MapBuilder;
import textview.TextViewHelper;
import console.LogLine;
import anim.AnimLogger;
import navigation.ItemSelectedListener;

public final class Holder implements RootBinding, ViewController, ObjectFactory, Transcoder, ImageSourceUtil, FlingScheduler, ViewCallback, Observer, ActivityResultCallback, ContentQuery, LogSink, PresenterCallback {
  public static int sequence;
  // Selects which of the bundled roles this instance plays; several methods branch on it.
  public final int kind;

  public Object value;

  public Holder(int kind, Object value) {
    this.kind = kind;
    this.value = value;
  }

  /**
   * value stays null for instances built this way.
   */
  public Holder(int a, boolean b) {
    this.kind = a;
  }

  public Holder(
    FloatingActionButton obj,
    Holder other
  ) {
    this.kind = 21;
    this.value = other;
  }

  public Holder(Bridge obj, Anchor a) {
    this.kind = 0;
    this.value = obj;
  }

  public Holder(ConfigSource obj) {
    this.kind = 19;
    this.value = new ConfigStore(0);
  }

  public Holder(ActivityResultLauncher obj) {
    this.kind = 20;
    this.value = obj;
    // Resets the static counter shared by all instances, not just this one.
    sequence = -1;
  }

  public Holder(MapBuilder obj) {
    this.kind = 18;
    // Copies the entries, so later changes to the builder do not show through. The map cannot be
    // modified.
    this.value = DesugarCollections.unmodifiableMap(new HashMap<>(obj.entries));
  }

  public Holder(View obj, int a) {
    this.kind = a;
    switch(a) {
      default: {
        // From API 30 on, the newer implementation wraps the view; below that a Bridge does.
        if (Build.VERSION.SDK_INT >= 30) {
          ViewImpl30 impl = new ViewImpl30(7, obj);
          impl.view = obj;
          this.value = impl;
        }
        else {
          this.value = new Bridge(7, obj);
        }
        break;
      }
      case 24: {
        Dialog dialog = new DialogBuilder(App.instance.currentActivity)
        .setView(obj).create();
        this.value = dialog;
        // For kind 24 the view itself must implement OnDismissListener, or this cast throws
        // ClassCastException.
        dialog.setOnDismissListener(
          (DialogInterface.OnDismissListener) obj
        );
        break;
      }
    }
  }

  public Holder(TextView view) {
    this.kind = 5;
    this.value = new TextViewHelper(view);
  }

  public Holder(Context obj, Uri a) {
    this.kind = 28;
    // The client may be null when no provider matches the Uri. close() must be called to release
    // it.
    this.value = obj.getContentResolver().acquireUnstableContentProviderClient(a);
  }

  public Holder(int a) {
    this.kind = a;
    switch(a) {
      default: {
        this.value = new HashMap<>();
        break;
      }
      // kind 14 holds a Bundle; every other kind holds an empty HashMap.
      case 14: {
        this.value = new Bundle();
        break;
      }
    }
  }

  public Holder(ContentInfo obj) {
    this.kind = 3;
    // Throws NullPointerException on a null ContentInfo before it is stored.
    obj.getClass();
    this.value = (ContentInfo) obj;
  }

  @Override
  public ClipData getClip2() {
    return ((ContentInfo) value).getClip();
  }

  @Override
  public ContentInfo getContentInfo() {
    return (ContentInfo) value;
  }

  @Override
  public int getFlags2() {
    return ((ContentInfo) value).getFlags();
  }

  @Override
  public int getSource() {
    return ((ContentInfo) value).getSource();
  }

  @Override
  public View getRoot() {
    return (FrameLayout) value;
  }

  public static String getDataPath(App app, Uri uri) {
    String[] projection = {
      "_data"
    };
    // Returns null when the cursor is null, empty, or lacks a "_data" column.
    // getColumnIndexOrThrow's exception is caught below.
    Cursor cursor = app.getContentResolver().query(uri, projection, null, null, null);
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
    // Each argument must lie in 0..15; nothing is masked, so a larger value spills into the next
    // nibble. The call order maps straight onto nibble positions: arguments 1..8 given as
    // 1,2,3,4,5,6,7,8 pack to 0x87654321. A top nibble of 8 or more makes the int negative.
    int low = lowNibble1 | lowNibble2 << 4;
    int lowUpper = highNibble1 << 4 | highNibble2;
    low |= lowUpper << 8;
    int lowHalf = low;
    int high = lowNibble3 | lowNibble4 << 4;
    int highUpper = highNibble3 << 4 | highNibble4;
    int shiftedHighUpper = highUpper << 8;
    int highHalf = high | shiftedHighUpper;
    // The two 16-bit halves are built the same way. In each byte, the parameter declared first
    // goes in the low nibble.
    return lowHalf | highHalf << 16;
  }

  // Resolves a Uri to a file path; when no path is known, the content is copied into a cache file.
  public static String getFilePath(Uri uri) {
    App app = App.instance;
    if (uri == null) {
      return null;
    } else {
      String realPath = null;
      if (DocumentsContract.isDocumentUri(app, uri)) {
        String docId = DocumentsContract.getDocumentId(uri);
        // Document ids have the form "type:rest". The media branch reads e[1], so an id without a
        // colon throws ArrayIndexOutOfBoundsException there.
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
            // A volume other than primary maps to its mount under /storage. For example
            // "1234-5678:Movies/a.mp4" becomes "/storage/1234-5678/Movies/a.mp4".
            realPath = "/storage/" + docId.replace(":", "/");
          }
        } else if ("com.android.providers.downloads.documents".equals(uri.getAuthority())) {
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

          // A "raw:" document id already carries a real path. Only the first "raw:" is removed, so
          // "raw:/sdcard/a.mp4" becomes "/sdcard/a.mp4".
          if (docId.startsWith("raw:")) {
            realPath = docId.replaceFirst("raw:", "");
          } else if (fileName != null) {
            realPath = Environment.getExternalStorageDirectory() + "/Download/" + fileName;
          } else {
            // This branch is reached only when the id has no "raw:" prefix and no display name
            // came back. Long.parseLong needs a numeric id and throws otherwise; it sits outside
            // any try here.
            Uri contentUri = Uri.parse("content://downloads/public_downloads");
            Uri uriAppendedPath = ContentUris.withAppendedId(contentUri, Long.parseLong(docId));
            realPath = getDataPath(app, uriAppendedPath);
          }
        } else if ("com.android.providers.media.documents".equals(uri.getAuthority())) {
          String type = e[0];
          switch(type) {
            case "audio": {
              Uri uriAppendedPath;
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
        realPath = getDataPath(app, uri);
      } else if ("file".equalsIgnoreCase(uri.getScheme())) {
        realPath = uri.getPath();
      }

      // Fallback: copy the content into a cache file named after the display name. Returns null
      // when there is no row, no stream, or any exception.
      if (realPath == null) {
        String projection = "_display_name";
        String[] projection2 = new String[]{projection};
        Cursor cursor1 = app.getContentResolver().query(uri, projection2, null, null, null);

        try (Cursor copyCursor = cursor1) {
          if (copyCursor != null && copyCursor.moveToFirst()) {
            InputStream inputStream = app.getContentResolver().openInputStream(uri);
            if (inputStream != null) {
              // Only the last path segment of the display name is used, so separators in it cannot
              // place the copy outside the cache directory.
              File cacheFile = AppUtils.getCacheFile(baseName(copyCursor.getString(copyCursor.getColumnIndexOrThrow(projection2[0]))));
              AppUtils.writeStreamToFile(cacheFile, inputStream);
              return cacheFile.getAbsolutePath();
            }
          }
        } catch (Exception ignored) {
          return null;
        }
        return null;
      } else {
        // Percent escapes are decoded before returning, e.g. "My%20Clip.mp4" becomes "My
        // Clip.mp4". The copied-cache path above is returned undecoded.
        return URLDecoder.decode(realPath);
      }
    }
  }

  private static String baseName(String name) {
    return name == null ? null : new File(name).getName();
  }

  @Override
  public LoadedResource wrapResources(LoadedResource resource, BehaviorCallback options) {
    // A null resource yields null. value must be the Resources used for the deferred drawable.
    if (resource == null) {
      return null;
    }
    Resources resources1 = (Resources) value;
    return new DeferredDrawableResource(resources1, resource);
  }

  public Position wrapWithOffset(Position position) {
    // FixedPosition passes through unchanged. Any other position is shifted by the negated offset,
    // e.g. offset 24 gives a shift of -24.
    return !(position instanceof FixedPosition) ? new ShiftedPosition(-((OffsetSource) this.value).getOffset(), position) : position;
  }

  @Override
  public void dispatchAction(MenuModel menu) {
    switch(this.kind) {
      // kind 9 ignores the call.
      case 9: {
        break;
      }
      case 11: {
        FlingScheduler callback = ((ActionMenuView) this.value).mMenuBuilderCallback;
        if (callback != null) {
          callback.dispatchAction(menu);
        }

        break;
      }
      default: {
        Toolbar toolbar = (Toolbar) this.value;
        OverflowPresenter presenter = toolbar.mMenuView.mPresenter;
        if (presenter == null || !presenter.isOverflowMenuShowing()) {
          // Providers may prepare the menu only while the overflow menu is not showing. The
          // builder callback is invoked in either case.
          for (MenuItemProvider provider : (CopyOnWriteArrayList<MenuItemProvider>) toolbar.mMenuHostHelper.mMenuProviders) {
            provider.prepareMenu(menu);
          }
        }
        MenuCallbackWrapper callback = toolbar.mMenuBuilderCallback;
        if (callback != null) {
          callback.dispatchAction(menu);
        }
        return;
      }
    }
  }

  @Override
  public boolean onOpenSubMenu(MenuModel menu) {
    Window.Callback callback = ((ActivityDelegate) this.value).window.getCallback();
    if (callback != null) {
      // 108 is AppCompat's support action bar feature id. Always reports the submenu as handled.
      callback.onMenuOpened(108, menu);
    }
    return true;
  }

  @Override
  public void onCloseMenu(MenuModel menu, boolean allMenusAreClosing) {
    ((ActivityDelegate) this.value).closeActionMenu(menu);
  }

  @Override
  public void close() {
    ContentProviderClient contentProviderClient = (ContentProviderClient) value;
    // A null client is tolerated, so close() is harmless when no provider was acquired.
    if (contentProviderClient != null) {
      contentProviderClient.release();
    }
  }

  @Override
  public Cursor queryProvider(Uri uri, String[] projection, String[] selectionArgs) {
    ContentProviderClient contentProviderClient = (ContentProviderClient) value;
    if (contentProviderClient == null) {
      return null;
    } else {
      try {
        // The selection has one placeholder, so selectionArgs must hold exactly one value. A null
        // client or a RemoteException yields null.
        return contentProviderClient.query(uri, projection, "query = ?", selectionArgs, null, null);
      } catch (RemoteException remoteException) {
        Log.w("FontsProvider", "Unable to query the content provider", remoteException);
        return null;
      }
    }
  }

  @Override
  public Object create() {
    JobFactory jobFactory = (JobFactory) value;
    TaskExecutor diskCacheExecutor = (TaskExecutor) jobFactory.diskCacheExecutor;
    JobListener jobListener = (JobListener) jobFactory.jobListener;
    JobListener resourceListener = (JobListener) jobFactory.resourceListener;
    TaskExecutor sourceExecutor = (TaskExecutor) jobFactory.sourceExecutor;
    TaskExecutor sourceUnlimitedExecutor = (TaskExecutor) jobFactory.sourceUnlimitedExecutor;
    TaskExecutor animationExecutor = (TaskExecutor) jobFactory.animationExecutor;
    ObjectPool pool = (ObjectPool) jobFactory.pool;
    // LoadJob takes the four executors first, then the two listeners, then the pool. That order
    // differs from the order the fields are read above.
    return new LoadJob(diskCacheExecutor, sourceExecutor, sourceUnlimitedExecutor, animationExecutor, jobListener,
      resourceListener, pool);
  }

  private final void noOp(MenuModel type) {
  }

  @Override
  public void logMessage(int level, String tag, String msg) {
    // The line is the formatted time, tag and message joined by single spaces. level is not used.
    String line = ((SimpleDateFormat) this.value).format(new Date()) + " " + tag + " " + msg;
    App.post(new LogLine(line, 0));
  }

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
    // A first match whose package name contains "frameworkpackagestubs" is treated like no picker
    // at all. The in-app FileActivity is launched instead.
    if (b && !resolveInfoList.get(0).activityInfo.packageName.contains("frameworkpackagestubs")) {
      launcher.launch(Intent.createChooser(i, ""));
    } else {
      launcher.launch(new Intent(App.instance, FileActivity.class));
    }
  }

  public void putString(String key, String value) {
    ItemMap keyTypes = MediaMetadataCompat.METADATA_KEYS_TYPE;
    // Keys listed in METADATA_KEYS_TYPE must have type 1 to take text; unlisted keys are accepted.
    // The string is stored as a CharSequence.
    if (keyTypes.containsKey(key) && ((Integer) keyTypes.get(key)).intValue() != 1) {
      throw new IllegalArgumentException(Concat.of("The ", key, " key cannot be used to put a String"));
    }
    ((Bundle) this.value).putCharSequence(key, value);
  }

  public void putBitmap(String key, Bitmap value) {
    ItemMap keyTypes = MediaMetadataCompat.METADATA_KEYS_TYPE;
    // Listed keys must have type 2 to take a bitmap; unlisted keys are accepted.
    if (keyTypes.containsKey(key) && ((Integer) keyTypes.get(key)).intValue() != 2) {
      throw new IllegalArgumentException(Concat.of("The ", key, " key cannot be used to put a Bitmap"));
    }
    ((Bundle) this.value).putParcelable(key, value);
  }

  public void refresh() {
    ((OoOo0o0Oo0oO0o0o_2) value).oOoOoOo0O0O0oO0o.OoOo0OoOo0oO0O0O();
  }

  @Override
  public void onChanged(Object newState) {
    Integer state = (Integer) newState;
    FingerprintDialogFragment f = (FingerprintDialogFragment) value;
    Handler handler = f.mHandler;
    Runnable resetTask = f.mResetDialogRunnable;
    // Cancel any pending reset first, so only the one posted at the end, 2000 ms after the latest
    // change, ever runs.
    handler.removeCallbacks(resetTask);
    int stateValue = state;
    if (f.mFingerprintIcon != null && Build.VERSION.SDK_INT >= 23) {
      int prevState = f.mViewModel.mFingerprintDialogPreviousState;
      Context ctx = f.getContext();
      Drawable drawable = null;
      if (ctx == null) {
        Log.w("FingerprintFragment", "Unable to get asset. Context is null.");
      } else {
        int iconRes = R.drawable.fingerprint_dialog_fp_icon;
        // Icon by transition (previous to new state): 0 to 1 and 2 to 1 show the fingerprint icon,
        // 1 to 2 shows the error icon, and 1 to 3 also shows the fingerprint icon. Every other
        // pair leaves drawable null.
        if (prevState != 0 || stateValue != 1) {
          if (prevState == 1 && stateValue == 2) {
            iconRes = R.drawable.fingerprint_dialog_error;
            drawable = Drawables.get(ctx, iconRes);
          } else if (prevState == 2 && stateValue == 1 || prevState == 1 && stateValue == 3) {
            drawable = Drawables.get(ctx, iconRes);
          }
        } else {
          drawable = Drawables.get(ctx, iconRes);
        }
      }

      if (drawable != null) {
        f.mFingerprintIcon.setImageDrawable(drawable);
        if ((prevState != 0 || stateValue != 1)
          && (prevState == 1 && stateValue == 2 || prevState == 2 && stateValue == 1)) {
          oOoO0oO0oOo0o0o0_2.oOoOoOoOoOoOoO0o(drawable);
        }
        // The previous state is stored only when an icon was set. After an unlisted transition,
        // the next call still compares against the older state.
        f.mViewModel.mFingerprintDialogPreviousState = stateValue;
      }
    }

    int colorState = state;
    TextView helpView = f.mHelpMessageView;
    if (helpView != null) {
      // State 2 shows the help text in the error colour; every other state uses the normal colour.
      helpView.setTextColor(colorState == 2 ? f.mErrorTextColor : f.mNormalTextColor);
    }

    handler.postDelayed(resetTask, 2000L);
  }

  @Override
  public void onActivityResult(Object data) {
    ActivityResult result = (ActivityResult) data;
    FragmentManager manager = (FragmentManager) value;
    // Launched entries are consumed oldest-first, so results must arrive in launch order. An empty
    // queue only logs.
    oOo0oOo0O0oOoO0o info = (oOo0oOo0O0oOoO0o) manager.mLaunchedFragments.pollFirst();
    if (info == null) {
      Log.w("FragmentManager", "No IntentSenders were started for " + this);
    } else {
      FragmentRegistry store = manager.mFragmentStore;
      String who = info.oOoOoOoOoOoOoO0o;
      Fragment fragment = store.findFragmentByWho(who);
      if (fragment == null) {
        Log.w("FragmentManager", "Intent Sender result delivered for unknown Fragment " + who);
      } else {
        int resultCode = result.oOoOoOoOoOoOoO0o;
        fragment.onActivityResult(
          info.oOo0oOo0Oo0oO0Oo,
          resultCode,
          result.oOo0oOo0Oo0oO0Oo);
      }
    }
  }

  public AnimationResult loadResource(Context context, String url, InputStream inputStream, String contentType, String cacheKey) throws IOException {
    // A missing content type is treated as JSON.
    if (contentType == null) {
      contentType = "application/json";
    }

    boolean isZip = contentType.contains("application/zip");
    Bridge networkCache = (Bridge) this.value;
    CacheFileType extension;
    AnimationResult result;
    // Format is chosen from the content type or the URL path before any query string. zip types or
    // ".lottie" mean a zip archive; gzip types or ".tgs" mean gzip; anything else is parsed as
    // JSON.
    if (!isZip && !contentType.contains("application/x-zip") && !contentType.contains("application/x-zip-compressed")
      && !url.split("\\?")[0].endsWith(".lottie")) {
      if (!contentType.contains("application/gzip") && !contentType.contains("application/x-gzip")
        && !url.split("\\?")[0].endsWith(".tgs")) {
        AnimLogger.debug();
        extension = CacheFileType.JSON;
        // With a cache key, the stream is first written to a temp cache file and parsed from that
        // file. Without one, it is parsed directly and nothing is cached.
        if (cacheKey != null) {
          File file = networkCache.writeTempFile(url, inputStream, extension);
          result = CompositionFactory.fromJsonStream(new FileInputStream(file.getAbsolutePath()), url);
        } else {
          result = CompositionFactory.fromJsonStream(inputStream, null);
        }
      } else {
        AnimLogger.debug();
        extension = CacheFileType.GZIP;
        if (cacheKey != null) {
          File compressedFile = networkCache.writeTempFile(url, inputStream, extension);
          result = CompositionFactory.fromJsonStream(new GZIPInputStream(new FileInputStream(compressedFile)), url);
        } else {
          result = CompositionFactory.fromJsonStream(new GZIPInputStream(inputStream), null);
        }
      }
    } else {
      AnimLogger.debug();
      extension = CacheFileType.ZIP;
      if (cacheKey != null) {
        File compressedFile = networkCache.writeTempFile(url, inputStream, extension);
        result = CompositionFactory.fromZipStream(context, new ZipInputStream(new FileInputStream(compressedFile)), url);
      } else {
        result = CompositionFactory.fromZipStream(context, new ZipInputStream(inputStream), null);
      }
    }

    // The temp file is promoted only when parsing produced a value. Every ".temp" in the absolute
    // path is removed to form the final name. A failed rename is only logged, and the result is
    // still returned.
    if (cacheKey != null && result.value != null) {
      String fileName = Bridge.cacheFileName(url, extension, true);
      File tempFile = new File(networkCache.cacheDir(), fileName);
      String finalPath = tempFile.getAbsolutePath().replace(".temp", "");
      File finalFile = new File(finalPath);
      boolean renamed = tempFile.renameTo(finalFile);
      finalFile.toString();
      AnimLogger.debug();
      if (!renamed) {
        AnimLogger.warning("Unable to rename cache file "
          + tempFile.getAbsolutePath() + " to " + finalFile.getAbsolutePath() + ".");
      }
    }
    return result;
  }

  @Override
  public boolean onMenuItemSelected(MenuModel menu, MenuItem item) {
    switch (this.kind) {
      case 9: {
        ItemSelectedListener listener = ((BottomNavigationView) this.value).selectedListener;
        boolean handled = false;
        if (listener != null) {
          HomeActivity activity = (HomeActivity) listener;
          // Reselecting the current item counts as handled and does nothing else.
          if (((BottomNavigationView) activity.binding.navigation).getSelectedItemId()
            != item.getItemId()) {
            if (item.getItemId() == R.id.vod) {
              // vod and setting switch pages in place and return false, so the view does not take
              // them as handled. live starts LiveActivity and returns true.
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
        MenuItemClickListener listener = ((ActionMenuView) this.value).mOnMenuItemClickListener;
        boolean handled = false;
        if (listener != null) {
          Toolbar toolbar = (Toolbar) ((Bridge) listener).target;
          // Menu providers get the item first and the first one returning true ends the search.
          // Only if none does is the toolbar's own listener asked.
          Iterator iterator = ((CopyOnWriteArrayList) toolbar.mMenuHostHelper.mMenuProviders)
            .iterator();
          int found;
          while (true) {
            if (!iterator.hasNext()) {
              found = 0;
              break;
            }
            if (((MenuItemProvider) iterator.next()).onItemSelected(item)) {
              found = 1;
              break;
            }
          }
          boolean consumed;
          if (found != 0) {
            consumed = true;
          } else {
            ToolbarItemClickListener toolbarListener = toolbar.mOnMenuItemClickListener;
            consumed = toolbarListener != null
              ? ((ActionBarAdapter) ((MenuClickRelay) toolbarListener).owner).windowCallback.delegate
              .onMenuItemSelected(0, item) : false;
          }
          if (consumed) {
            handled = true;
          }
          return handled;
        }
        return handled;
      }
      default: {
        MenuCallbackWrapper callback = ((Toolbar) this.value).mMenuBuilderCallback;
        return false;
      }
    }
  }

  @Override
  public InsetsCompat onApplyInsets(View view, InsetsCompat insets) {
    CoordinatorLayout layout = (CoordinatorLayout) this.value;
    // Work is done only when the insets differ from the last ones seen. The status bar background
    // is drawn only for a positive top inset.
    if (!Objects.equals(layout.mLastInsets, insets)) {
      layout.mLastInsets = insets;
      int top = insets.getSystemWindowInsetTop();
      int i = 0;
      boolean drawStatusBar;
      if (top > 0) {
        drawStatusBar = true;
      } else {
        drawStatusBar = false;
      }
      layout.mDrawStatusBarBackground = drawStatusBar;
      // Drawing is skipped only when there is neither a status bar background nor a view
      // background.
      layout.setWillNotDraw(!drawStatusBar && layout.getBackground() == null);
      InsetsImpl impl = insets.impl;
      if (!impl.isConsumed()) {
        int childCount = layout.getChildCount();
        for (; i < childCount; i++) {
          View child = layout.getChildAt(i);
          WeakHashMap animators = ViewHelper.animators;
          if (child.getFitsSystemWindows()
            && ((ChildLayoutParams) child.getLayoutParams()).behavior != null
            && impl.isConsumed()) {
            break;
          }
        }
      }
      layout.requestLayout();
    }
    return insets;
  }

  @Override
  public boolean performDismiss(View view) {
    SwipeDismissBehavior behavior = (SwipeDismissBehavior) this.value;
    boolean canDismiss = behavior.canSwipeDismissView(view);
    int rtl = 0;
    if (canDismiss) {
      // Layout direction 1 is right-to-left.
      if (view.getLayoutDirection() == 1) {
        rtl = 1;
      }
      int direction = behavior.swipeDirection;
      // Direction 0 in right-to-left, or 1 in left-to-right, slides the view left by its width;
      // otherwise it slides right. A 300 px view with direction 0 in left-to-right moves by +300.
      ViewHelper.offsetLeftAndRight(direction == 0 && rtl != 0 || direction == 1 && rtl == 0
        ? -view.getWidth() : view.getWidth(), view);
      view.setAlpha(0.0F);
      return true;
    }
    return false;
  }

  @Override
  public String toString() {
    switch (this.kind) {
      case 3:
        return "ContentInfoCompat{" + (ContentInfo) this.value + "}";
      default:
        return super.toString();
    }
  }
}
