/*
 * Builds a throwaway apk zip holding empty native library entries and points the application's
 * sourceDir at it. It then checks how ProfileInstallerHelper searches that zip by ABI and which
 * ABIs it lists for a library. A second test checks what create returns for each constructor.
 */
package profile.installer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import cache.DigestCreator;
import com.getkeepsafe.relinker.ReLinker;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;
import nativelib.NativeLibraryHandle;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ProfileInstallerHelperTest {
    @Test
    public void findsNativeLibrariesInTheApk() throws Exception {
        File apk = File.createTempFile("base", ".apk");
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(apk))) {
            // The entries are empty because only their names matter; the copy under lib/x86/sub is
            // one level too deep to count for an ABI.
            for (String name : new String[]{"lib/arm64-v8a/libfoo.so", "lib/x86/libfoo.so", "lib/x86/libbar.so", "lib/x86/sub/libfoo.so"}) {
                zip.putNextEntry(new ZipEntry(name));
                zip.closeEntry();
            }
        }
        Context context = RuntimeEnvironment.getApplication();
        context.getApplicationInfo().sourceDir = apk.getPath();
        // With no split apks, only the base apk is searched.
        context.getApplicationInfo().splitSourceDirs = null;
        List<String> logged = new ArrayList<>();

        // ABIs are tried in the given order. armeabi-v7a has no libfoo.so, so x86 is found before
        // arm64-v8a is tried, and the first log line names the first lookup.
        NativeLibraryHandle handle = ProfileInstallerHelper.findLibrary(context, new String[]{"armeabi-v7a", "x86", "arm64-v8a"}, "libfoo.so", ReLinker.log(logged::add));
        assertEquals("lib/x86/libfoo.so", handle.zipEntry.getName());
        assertTrue(logged.get(0).startsWith("Looking for lib/armeabi-v7a/libfoo.so in APK "));
        // The returned handle keeps the zip open, so it is closed here.
        handle.zipFile.close();
        // libbar.so exists only under x86, so asking for arm64-v8a alone finds nothing.
        assertNull(ProfileInstallerHelper.findLibrary(context, new String[]{"arm64-v8a"}, "libbar.so", ReLinker.log(logged::add)));
        // Only the direct lib/<abi>/libfoo.so entries count, giving arm64-v8a and x86 in any
        // order.
        assertEquals(new HashSet<>(Arrays.asList("arm64-v8a", "x86")), new HashSet<>(Arrays.asList(ProfileInstallerHelper.listLibraryAbis(context, "libfoo.so"))));
    }

    @Test
    public void createMakesSha256DigestsOrLists() {
        // An int argument gives a DigestCreator using SHA-256, and a string argument gives an
        // ArrayList.
        assertEquals("SHA-256", ((DigestCreator) new ProfileInstallerHelper(1).create()).messageDigest.getAlgorithm());
        assertTrue(new ProfileInstallerHelper("name").create() instanceof ArrayList);
    }
}
