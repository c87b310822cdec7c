#!/usr/bin/env python3
"""Readies the sources and the class path before the compilers run (Maven's generate-sources phase).

1. target/src-build: every .kt and .java file of src/main/java, less those that build/held-out.txt
   names (a file, or a folder ending in '/'; '#' starts a comment).
2. target/classes: the classes of every AAR that Maven copied to target/aars (classes.jar and
   libs/*.jar), so that both compilers and the tests see them.
3. target/generated-sources/r and target/resources.ap_: R of the app and of every R package the code
   imports, made by aapt from src/main/res and each AAR's res, with matching ids.
4. BuildConfig of the app, as a release build of the production flavour has it.
5. The Hilt component is made after javac (build/hilt.py); until then javac sees a placeholder of it.
"""
import io
import os
import re
import shutil
import subprocess
import sys
import zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
SRC = os.path.join(ROOT, "src/main/java")
TARGET = os.path.join(ROOT, "target")
BUILD_SRC = os.path.join(TARGET, "src-build")
CLASSES = os.path.join(TARGET, "classes")
AARS = os.path.join(TARGET, "aars")
AAR_RES = os.path.join(TARGET, "aar-res")
R_OUT = os.path.join(TARGET, "generated-sources/r")
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"


def held_out():
    files, folders = set(), []
    with open(os.path.join(ROOT, "build/held-out.txt"), encoding="utf-8") as f:
        for line in f:
            line = line.split("#", 1)[0].strip()
            if line.endswith("/"):
                folders.append(line)
            elif line:
                files.add(line)
    return files, tuple(folders)


def copy_sources():
    files, folders = held_out()
    wanted = set()
    for base, _, names in os.walk(SRC):
        for name in names:
            if not name.endswith((".kt", ".java")):
                continue
            rel = os.path.relpath(os.path.join(base, name), SRC).replace(os.sep, "/")
            if rel in files or rel.startswith(folders):
                continue
            wanted.add(rel)
    gone = False
    for base, _, names in os.walk(BUILD_SRC):
        for name in names:
            path = os.path.join(base, name)
            if os.path.relpath(path, BUILD_SRC).replace(os.sep, "/") not in wanted:
                os.remove(path)
                gone = True
    if gone:
        forget_own_classes()
    for rel in wanted:
        src, dst = os.path.join(SRC, rel), os.path.join(BUILD_SRC, rel)
        if not os.path.exists(dst) or os.path.getmtime(dst) != os.path.getmtime(src):
            os.makedirs(os.path.dirname(dst), exist_ok=True)
            shutil.copy2(src, dst)
    print("prepare: %d source files in the build" % len(wanted))


def forget_own_classes():
    # A file that left the build must not live on as a stale class: drop every class not from an AAR.
    listing = os.path.join(TARGET, "aar-classes.txt")
    if not os.path.exists(listing):
        return
    libraries = set(open(listing).read().split())
    for base, _, names in os.walk(CLASSES):
        for name in names:
            rel = os.path.relpath(os.path.join(base, name), CLASSES).replace(os.sep, "/")
            if name.endswith(".class") and rel not in libraries:
                os.remove(os.path.join(base, name))
    print("prepare: files left the build; compiled classes dropped")


def unpack_jar(data, unpacked):
    with zipfile.ZipFile(io.BytesIO(data)) as jar:
        for entry in jar.namelist():
            if entry.endswith("/") or entry.startswith("META-INF/MANIFEST") or entry.endswith(
                    ("module-info.class", ".SF", ".RSA", ".DSA")):
                continue
            unpacked.append(entry)
            dst = os.path.join(CLASSES, entry)
            os.makedirs(os.path.dirname(dst), exist_ok=True)
            with open(dst, "wb") as out:
                out.write(jar.read(entry))


def fix_values(text):
    # This aapt rejects <id name="x"/> in values, a format on android: attributes of a styleable and
    # <macro>, and lacks android:lStar.
    text = re.sub(r'<attr format="[^"]*" name="(android:[^"]+)"', r'<attr name="\1"', text)
    text = re.sub(r'<attr name="(android:[^"]+)" format="[^"]*"', r'<attr name="\1"', text)
    text = re.sub(r'>(\d+)%</dimen>', r'>\1dp</dimen>', text)  # fractions as dimens are newer than aapt
    text = re.sub(r'<id\s+name="([^"]+)"\s*/>', r'<item name="\1" type="id"/>', text)
    text = re.sub(r'<id\s+name="([^"]+)"\s*>\s*</id>', r'<item name="\1" type="id"/>', text)
    return "\n".join(l for l in text.split("\n") if "android:lStar" not in l and 'name="lStar"' not in l)


def unpack_aars():
    aars = sorted(n for n in os.listdir(AARS) if n.endswith(".aar"))
    stamp = os.path.join(TARGET, "aars.stamp")
    listing = "\n".join(aars)
    if os.path.exists(stamp) and open(stamp).read() == listing:
        return
    packages = []
    unpacked = []
    macros = {}
    shutil.rmtree(AAR_RES, ignore_errors=True)
    for name in aars:
        with zipfile.ZipFile(os.path.join(AARS, name)) as aar:
            for entry in aar.namelist():
                if entry == "classes.jar" or (entry.startswith("libs/") and entry.endswith(".jar")):
                    unpack_jar(aar.read(entry), unpacked)
                elif entry.startswith("res/") and not entry.endswith("/"):
                    level = re.search(r"-v(\d+)(-|/)", entry)
                    if level and int(level.group(1)) > 29:  # newer than Debian's framework-res
                        continue
                    dst = os.path.join(AAR_RES, name[:-4], entry)
                    os.makedirs(os.path.dirname(dst), exist_ok=True)
                    data = aar.read(entry)
                    if entry.startswith("res/values") and entry.endswith(".xml"):
                        data = fix_values(data.decode("utf-8")).encode("utf-8")
                        macros.update(re.findall(rb'<macro name="([^"]+)">([^<]*)</macro>', data))
                        data = re.sub(rb'\s*<macro name="[^"]+">[^<]*</macro>', b"", data)
                    elif entry.endswith(".xml"):
                        data = re.sub(rb'\s*android:lStar="[^"]*"', b"", data).replace(b'"@id/', b'"@+id/')
                    with open(dst, "wb") as out:
                        out.write(data)
                elif entry == "AndroidManifest.xml":
                    m = re.search(rb'package="([^"]+)"', aar.read(entry))
                    if m:
                        packages.append((name[:-4], m.group(1).decode()))
    for base, _, names in os.walk(AAR_RES):
        for name in names:
            path = os.path.join(base, name)
            if name.endswith(".xml"):
                data = open(path, "rb").read()
                if b"@macro/" in data:
                    data = re.sub(rb"@macro/([A-Za-z0-9_.]+)", lambda m: macros[m.group(1)], data)
                    open(path, "wb").write(data)
    with open(os.path.join(TARGET, "aar-classes.txt"), "w") as f:
        f.write("\n".join(e for e in unpacked if e.endswith(".class")) + "\n")
    with open(os.path.join(TARGET, "aar-packages.txt"), "w") as f:
        f.write("\n".join("%s %s" % p for p in packages) + "\n")
    with open(stamp, "w") as f:
        f.write(listing)
    print("prepare: unpacked %d AARs" % len(aars))


def make_r():
    packages = set()
    with open(os.path.join(TARGET, "aar-packages.txt")) as f:
        for line in f:
            aar, pkg = line.split()
            if os.path.isdir(os.path.join(AAR_RES, aar, "res")):
                packages.add(pkg)
    # The project's own R packages: every X.R that a built file imports or names and that no
    # checked-in R.java declares.
    own_r = set()
    for base, _, names in os.walk(BUILD_SRC):
        for name in names:
            if name in ("R.java", "R.kt"):
                rel = os.path.relpath(base, BUILD_SRC)
                own_r.add(rel.replace(os.sep, "."))
    found = set()
    pattern = re.compile(r"\b((?:[a-z_][a-z0-9_]*\.)+[a-z_][a-z0-9_]*)\.R\b")
    for base, _, names in os.walk(BUILD_SRC):
        for name in names:
            with open(os.path.join(base, name), encoding="utf-8", errors="replace") as f:
                text = f.read()
            found.update(pattern.findall(text))
            # A bare R of a file that imports none is its own package's.
            if re.search(r"(?<![\w.])R\.[a-z]", text) and not re.search(r"^import\s+[\w.]+\.R;?\s*$", text, re.M):
                package = re.search(r"^package\s+([\w.]+)", text, re.M)
                if package:
                    found.add(package.group(1))
    found = {p for p in found if not p.startswith("android") or p.startswith("androidx")}
    packages |= found
    packages -= own_r
    packages.discard("cz.rb.app.smartphonebanking")
    packages.discard("android")
    stamp_in = " ".join(sorted(packages))
    stamp = os.path.join(TARGET, "r.stamp")
    res_mtime = max([os.path.getmtime(os.path.join(b, n)) for b, _, ns in os.walk(os.path.join(ROOT, "src/main/res")) for n in ns]
                    + [os.path.getmtime(os.path.join(ROOT, "src/main/AndroidManifest.xml"))])
    if os.path.exists(stamp) and open(stamp).read() == stamp_in and os.path.getmtime(stamp) > res_mtime:
        return
    shutil.rmtree(R_OUT, ignore_errors=True)
    os.makedirs(R_OUT)
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
           "-M", os.path.join(ROOT, "src/main/AndroidManifest.xml"),
           "-S", os.path.join(ROOT, "src/main/res")]
    for aar in sorted(os.listdir(AAR_RES)):
        if os.path.isdir(os.path.join(AAR_RES, aar, "res")):
            cmd += ["-S", os.path.join(AAR_RES, aar, "res")]
    cmd += ["-I", FRAMEWORK, "--extra-packages", ":".join(sorted(packages)),
            "-J", R_OUT, "-F", os.path.join(TARGET, "resources.ap_")]
    result = subprocess.run(cmd, stdout=subprocess.PIPE, stderr=subprocess.STDOUT, text=True)
    if result.returncode != 0:
        sys.stderr.write(result.stdout)
        sys.exit("prepare: aapt failed")
    with open(stamp, "w") as f:
        f.write(stamp_in)
    print("prepare: R made for %d packages" % (len(packages) + 1))


def aar_assets():
    # The AARs' raw assets (e.g. the time-zone rules of threetenabp) go into the resource apk, where
    # the app's AssetManager finds them; aapt takes only one asset folder, so they are added after it.
    apk = os.path.join(TARGET, "resources.ap_")
    with zipfile.ZipFile(apk) as f:
        have = set(f.namelist())
    with zipfile.ZipFile(apk, "a") as out:
        for name in sorted(n for n in os.listdir(AARS) if n.endswith(".aar")):
            with zipfile.ZipFile(os.path.join(AARS, name)) as aar:
                for entry in aar.namelist():
                    if entry.startswith("assets/") and not entry.endswith("/") and entry not in have:
                        out.writestr(entry, aar.read(entry))
                        have.add(entry)


def build_config():
    # What the Android build writes for a release build of the production flavour.
    path = os.path.join(R_OUT, "cz/rb/app/smartphonebanking")
    os.makedirs(path, exist_ok=True)
    with open(os.path.join(path, "BuildConfig.java"), "w") as f:
        f.write("""package cz.rb.app.smartphonebanking;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "cz.rb.app.smartphonebanking";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "production";
  public static final boolean enabledFlag = true;
}
""")


def hilt_placeholder():
    # javac compiles Hilt_SPBApplication against this; build/hilt.py replaces its class.
    path = os.path.join(TARGET, "generated-sources/hilt-placeholder/com/evnorix/rbcz")
    os.makedirs(path, exist_ok=True)
    with open(os.path.join(path, "DaggerSPBApplication_HiltComponents_SingletonC.java"), "w") as f:
        f.write("""package com.evnorix.rbcz;
final class DaggerSPBApplication_HiltComponents_SingletonC {
  static Builder builder() { return new Builder(); }
  static final class Builder {
    Builder applicationContextModule(dagger.hilt.android.internal.modules.ApplicationContextModule m) { return this; }
    Object build() { throw new IllegalStateException("the Hilt component was not made"); }
  }
}
""")


def test_config():
    path = os.path.join(TARGET, "test-classes/com/android/tools")
    os.makedirs(path, exist_ok=True)
    with open(os.path.join(path, "test_config.properties"), "w") as f:
        f.write("android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=cz.rb.app.smartphonebanking\n"
                % (os.path.join(ROOT, "src/main/AndroidManifest.xml"), os.path.join(TARGET, "resources.ap_")))


if __name__ == "__main__":
    os.makedirs(CLASSES, exist_ok=True)
    copy_sources()
    unpack_aars()
    make_r()
    aar_assets()
    build_config()
    hilt_placeholder()
    test_config()
