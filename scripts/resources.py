#!/usr/bin/env python3
"""Build step run by Maven before compile.

Unpacks the classes of every AAR that Maven copied to target/aar into target/classes, makes the
AARs' res readable for Debian's aapt (API 29), compiles the app's res with them into the R classes
(target/generated-sources/r) and a resource apk, and writes the test_config.properties through
which Robolectric finds the manifest and the resources.
"""
import os
import re
import shutil
import subprocess
import sys
import zipfile

BASE = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
TARGET = os.path.join(BASE, "target")
AARS = os.path.join(TARGET, "aar")
WORK = os.path.join(TARGET, "aar-res")
CLASSES = os.path.join(TARGET, "classes")
GEN = os.path.join(TARGET, "generated-sources", "r")
APK = os.path.join(TARGET, "resources.ap_")
MANIFEST = os.path.join(BASE, "src", "main", "AndroidManifest.xml")
APP_RES = os.path.join(BASE, "src", "main", "res")
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
APP_PACKAGE = "com.tornerix.android.tw"


def unpack(aar):
    """Unzips one AAR into WORK/<name>; its classes go to target/classes. Returns the folder."""
    name = os.path.basename(aar)[:-4]
    folder = os.path.join(WORK, name)
    stamp = os.path.join(folder, ".done")
    if os.path.exists(stamp) and os.path.getmtime(stamp) >= os.path.getmtime(aar):
        return folder
    shutil.rmtree(folder, ignore_errors=True)
    with zipfile.ZipFile(aar) as z:
        z.extractall(os.path.join(folder, "raw"))
    raw = os.path.join(folder, "raw")
    jars = [os.path.join(raw, "classes.jar")]
    libs = os.path.join(raw, "libs")
    if os.path.isdir(libs):
        jars += [os.path.join(libs, j) for j in sorted(os.listdir(libs)) if j.endswith(".jar")]
    for jar in jars:
        if os.path.exists(jar):
            with zipfile.ZipFile(jar) as z:
                for entry in z.namelist():
                    if entry.endswith(".class"):
                        z.extract(entry, CLASSES)
    fix_res(os.path.join(raw, "res"), os.path.join(folder, "res"))
    open(stamp, "w").close()
    return folder


def api_level(folder):
    match = re.search(r"-v(\d+)(?:-|$)", folder)
    return int(match.group(1)) if match else 0


MACRO = re.compile(r'<macro name="([^"]+)">([^<]*)</macro>')


def fix_res(src, dst):
    """Copies res, leaving out what aapt for API 29 cannot read (see ANDROID-BUILD.md)."""
    if not os.path.isdir(src):
        return
    macros = {}
    for folder in os.listdir(src):
        if folder.startswith("values"):
            for f in os.listdir(os.path.join(src, folder)):
                with open(os.path.join(src, folder, f), encoding="utf-8") as h:
                    macros.update(MACRO.findall(h.read()))
    for folder in os.listdir(src):
        if api_level(folder) >= 30:
            continue
        os.makedirs(os.path.join(dst, folder), exist_ok=True)
        for f in os.listdir(os.path.join(src, folder)):
            path = os.path.join(src, folder, f)
            if not f.endswith(".xml"):
                shutil.copy(path, os.path.join(dst, folder, f))
                continue
            with open(path, encoding="utf-8") as h:
                text = h.read()
            text = MACRO.sub("", text)
            text = re.sub(r"@macro/([A-Za-z0-9_.]+)", lambda m: macros.get(m.group(1), m.group(0)), text)
            text = text.replace('<attr name="android:lStar"/>', '<attr name="android_lStar" format="float"/>')
            text = re.sub(r'\s+android:lStar="[^"]*"', "", text)
            text = re.sub(r'(<attr name="android:[^"]+")\s+format="[^"]*"', r"\1", text)
            text = re.sub(r'<attr\s+format="[^"]*"\s+(name="android:[^"]+")', r"<attr \1", text)
            text = re.sub(r'<dimen name="([^"]+)">([^<]*%)</dimen>',
                          r'<item name="\1" type="dimen" format="fraction">\2</item>', text)
            text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item name="\1" type="id"/>', text)
            if folder.startswith("layout"):
                text = text.replace('"@id/', '"@+id/')
            with open(os.path.join(dst, folder, f), "w", encoding="utf-8") as h:
                h.write(text)


def package_of(folder):
    with open(os.path.join(folder, "raw", "AndroidManifest.xml"), encoding="utf-8") as h:
        return re.search(r'package="([^"]+)"', h.read()).group(1)


def main():
    # The copy of src/main/java that Maven makes next is made anew each build.
    shutil.rmtree(os.path.join(TARGET, "java-src"), ignore_errors=True)
    os.makedirs(CLASSES, exist_ok=True)
    folders = [unpack(os.path.join(AARS, a)) for a in sorted(os.listdir(AARS)) if a.endswith(".aar")]
    with_res = [f for f in folders if os.path.isdir(os.path.join(f, "res"))]
    packages = sorted({package_of(f) for f in with_res} - {APP_PACKAGE})
    shutil.rmtree(GEN, ignore_errors=True)
    os.makedirs(GEN)
    # aapt (API 29) does not know the manifest attributes of later APIs; Robolectric reads them
    # from the manifest itself.
    with open(MANIFEST, encoding="utf-8") as h:
        manifest = re.sub(r'\s+android:enableOnBackInvokedCallback="[^"]*"', "", h.read())
    aapt_manifest = os.path.join(TARGET, "AndroidManifest.xml")
    with open(aapt_manifest, "w", encoding="utf-8") as h:
        h.write(manifest)
    command = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "-M", aapt_manifest,
               "-I", FRAMEWORK, "-J", GEN, "-F", APK, "-S", APP_RES]
    for f in with_res:
        command += ["-S", os.path.join(f, "res")]
    command += ["--extra-packages", ":".join(packages)]
    subprocess.run(command, check=True)
    config = os.path.join(CLASSES, "com", "android", "tools")
    os.makedirs(config, exist_ok=True)
    with open(os.path.join(config, "test_config.properties"), "w") as h:
        h.write("android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=%s\n"
                % (MANIFEST, APK, APP_PACKAGE))


if __name__ == "__main__":
    sys.exit(main())
