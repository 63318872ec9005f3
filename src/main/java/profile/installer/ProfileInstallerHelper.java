/*
 * Finds native libraries inside the app's installed APKs and also serves as a small factory and
 * callback object. getApkPaths lists the base APK first and then any split APKs. findLibrary and
 * listLibraryAbis each walk that list, opening every APK as a zip file. On the instance side, kind
 * is fixed at construction and decides what the pool create() builds; the ViewModel create methods
 * ignore their arguments; reportResult turns result codes into log lines.
 */
package profile.installer;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.util.Log;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.io.Serializable;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import cache.DigestCreator;

import diagnostics.ResultCallback;

import nativelib.NativeLibraryHandle;

import com.bumptech.glide.util.pool.FactoryPools;

import com.getkeepsafe.relinker.ReLinkerInstance;

import viewmodel.DefaultFactory;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class ProfileInstallerHelper implements FactoryPools.Factory, ResultCallback, ViewModelProvider.Factory, Callback {


    public static ProfileInstallerHelper instance;


    /**
     * Only kind 1 makes create() build a digest creator; every other value, including the 5 set by
     * the String constructor, yields a list.
     */
    public final int kind;


    public ProfileInstallerHelper(int kind) {
        this.kind = kind;
    }

    /**
     * The name argument is not used; only kind is set.
     */
    public ProfileInstallerHelper(String name) {
        this.kind = 5;
    }

    public static String[] getApkPaths(Context context) {
        ApplicationInfo info = context.getApplicationInfo();
        String[] splitPaths = info.splitSourceDirs;
        // A null or empty split list gives just the base path; two splits give a three-element
        // array with the base at index 0.
        if (splitPaths == null || splitPaths.length == 0) {
            return new String[]{info.sourceDir};
        }
        String[] result = new String[splitPaths.length + 1];
        result[0] = info.sourceDir;
        System.arraycopy(splitPaths, 0, result, 1, splitPaths.length);
        return result;
    }

    // Looks up lib/<abi>/<libraryName> in the base and split APKs; the returned handle keeps the zip open.
    public static NativeLibraryHandle findLibrary(Context context, String[] abis, String libraryName, ReLinkerInstance diagnostics) {

        String[] allApkPaths = getApkPaths(context);
        for (String apkPath : allApkPaths) {
            ZipFile zipFile = null;

            // Opening is tried up to five times with IOExceptions swallowed; if every attempt
            // fails, the APK is skipped.
            for (int i = 0; i < 5 && zipFile == null; i++) {
                try {
                    zipFile = new ZipFile(new File(apkPath), ZipFile.OPEN_READ);
                } catch (IOException e) {
                    // retry
                }
            }

            if (zipFile == null) {
                continue;
            }

            for (int i = 0; i < 5; i++) {

                for (String abi : abis) {
                    // Zip entry names use '/', which is File.separatorChar on Android, giving for
                    // example lib/arm64-v8a/libfoo.so.
                    String entry = "lib" + File.separatorChar + abi + File.separatorChar + libraryName;
                    diagnostics.log("Looking for %s in APK %s...", entry, apkPath);

                    ZipEntry zipEntry = zipFile.getEntry(entry);
                    // The first ABI in the caller's order that matches wins, and APKs are searched
                    // base first, so abis should be given in order of preference.
                    if (zipEntry != null) {
                        NativeLibraryHandle nativeLibraryHandle = new NativeLibraryHandle(10);
                        nativeLibraryHandle.zipFile = zipFile;
                        nativeLibraryHandle.zipEntry = zipEntry;
                        return nativeLibraryHandle;
                    }
                }
            }

            // This is reached only when no ABI matched in this APK, so the zip is closed before
            // the next APK is tried.
            closeQuietly(zipFile);
        }

        // Returns null when no APK could be opened or none holds the library under any given ABI.
        return null;
    }

    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
                // ignored
            }
        }
    }

    // Collects the ABI folder names under lib/ that contain the given library.
    public static String[] listLibraryAbis(Context context, String libraryName) {
        // Group 1 captures the single path segment between lib/ and the library name, so
        // lib/x86/libfoo.so yields x86.
        final Pattern pattern = Pattern.compile("lib" + File.separatorChar + "([^\\" + File.separatorChar + "]*)" + File.separatorChar + libraryName);
        // The set merges ABIs found in several APKs without duplicates; the returned array has no
        // defined order.
        HashSet<String> abiSet = new HashSet<>();
        for (String apkPath : getApkPaths(context)) {
            ZipFile apk;
            try {
                apk = new ZipFile(new File(apkPath), ZipFile.OPEN_READ);
            } catch (IOException e) {
                // Unlike findLibrary, an APK that fails to open is skipped at once with no retry.
                continue;
            }
            for (Enumeration<? extends ZipEntry> it = apk.entries(); it.hasMoreElements(); ) {
                final Matcher matcher = pattern.matcher(it.nextElement().getName());
                if (matcher.matches()) {
                    String abi = matcher.group(1);
                    abiSet.add(abi);
                }
            }
            closeQuietly(apk);
        }
        // Returns an empty array when no APK contains the library.
        return abiSet.toArray(new String[0]);
    }


    @Override
    public void onDiagnosticProfileCompressed() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED");
    }

    @Override
    public Object create() {
        // Each call builds a new object, so pooled instances are never shared.
        switch (kind) {
            case 1:
                try {
                    return new DigestCreator(MessageDigest.getInstance("SHA-256"));
                } catch (NoSuchAlgorithmException e) {
                    // Wraps the checked exception as unchecked; the platform requires SHA-256
                    // support.
                    throw new RuntimeException(e);
                }
            default:
                return new ArrayList<>();
        }
    }


    @Override
    public void onResponse(Call call, Response response) {

    }

    public void onStarted() {
    }

    @Override
    public void onFailure(Call call, IOException e) {

    }

    public void onWarning(String message) {
    }

    public void onError(String message) {
    }

    @Override
    public ViewModel create(Class c, CreationExtras extrasCopy) {
        // The extras are ignored and the call goes to the one-argument create.
        return create(c);
    }

    public void onCompleted() {
    }

    @Override
    public void reportResult(int code, Serializable data) {
        // Codes 9 and anything outside the listed cases keep no label.
        String magicWord = "";
        switch (code) {
            case 1:
                magicWord = "RESULT_INSTALL_SUCCESS";
                break;
            case 2:
                magicWord = "RESULT_ALREADY_INSTALLED";
                break;
            case 3:
                magicWord = "RESULT_UNSUPPORTED_ART_VERSION";
                break;
            case 4:
                magicWord = "RESULT_NOT_WRITABLE";
                break;
            case 5:
                magicWord = "RESULT_DESIRED_FORMAT_UNSUPPORTED";
                break;
            case 6:
                magicWord = "RESULT_BASELINE_PROFILE_NOT_FOUND";
                break;
            case 7:
                magicWord = "RESULT_IO_EXCEPTION";
                break;
            case 8:
                magicWord = "RESULT_PARSE_EXCEPTION";
                break;
            case 11:
                magicWord = "RESULT_DELETE_SKIP_FILE_SUCCESS";
                break;
            case 10:
                magicWord = "RESULT_INSTALL_SKIP_FILE_SUCCESS";
                break;
            default:
                break;
        }

        switch (code) {
            case 6:
            case 8:
            case 7:
                // For codes 6, 7 and 8 the data must be a Throwable or null, or the cast throws
                // ClassCastException.
                Log.e("ProfileInstaller", magicWord, ((Throwable) data));
                break;
            default:
                Log.d("ProfileInstaller", magicWord);
                break;
        }
    }

    @Override
    public ViewModel create(Class modelClass) {
        // The requested class is ignored; every call returns a new DefaultFactory.
        return new DefaultFactory();
    }
}
