#!/usr/bin/env python3
"""Android steps Maven has no plugin for: unpack AARs onto the classpath, merge the
manifest, compile resources with Debian's aapt and write R for the app and each AAR."""
import glob, os, re, shutil, subprocess, sys, zipfile

TARGET = sys.argv[1]
BASE = os.path.dirname(os.path.abspath(__file__))
APP = "elrono.storydownloaderapp"
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
PLACEHOLDERS = {"applicationId": APP, "onesignal_app_id": "", "onesignal_google_project_number": "REMOTE"}
GEN, AAR_DIR = os.path.join(TARGET, "generated-sources/r"), os.path.join(TARGET, "aar")
CLASSES = os.path.join(TARGET, "classes")
TOOLS_NS = 'xmlns:tools="http://schemas.android.com/tools"'


def unpack(aar):
    out = os.path.join(AAR_DIR, os.path.basename(aar)[:-4])
    if not os.path.exists(out + "/.done"):
        shutil.rmtree(out, ignore_errors=True)
        zipfile.ZipFile(aar).extractall(out)
        fix_res(out)
        open(out + "/.done", "w").close()
    for jar in [out + "/classes.jar"] + glob.glob(out + "/libs/*.jar"):
        if os.path.exists(jar):
            with zipfile.ZipFile(jar) as z:
                z.extractall(CLASSES, [n for n in z.namelist() if not n.startswith("META-INF/MANIFEST")])
    return out


def fix_res(out):
    """AAR resources are made for aapt2; rewrite what aapt v1 rejects."""
    for path in glob.glob(out + "/res/**/*.xml", recursive=True):
        text = open(path, encoding="utf-8").read()
        if "/values" in path:
            text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
            text = re.sub(r'<id name="([^"]+)"\s*>\s*</id>', r'<item type="id" name="\1"/>', text)
            text = re.sub(r'(<attr name="android:[^"]+")\s+format="[^"]*"', r"\1", text)
            text = re.sub(r'<attr format="[^"]*"\s+(name="android:[^"]+")', r"<attr \1", text)
            text = re.sub(r'\s*<attr name="android:lStar"\s*/>', "", text)
        else:
            text = text.replace('"@id/', '"@+id/')
            if "android:lStar=" in text:
                text = text.replace("android:lStar=", "app:lStar=")
                if "xmlns:app=" not in text:
                    text = text.replace("<selector ", '<selector xmlns:app="http://schemas.android.com/apk/res-auto" ', 1)
        open(path, "w", encoding="utf-8").write(text)


def package_of(manifest):
    return re.search(r'package="([^"]+)"', open(manifest, encoding="utf-8").read()).group(1)


def merge_manifests(main, libs, out):
    """Library components, permissions and meta-data go into the app's manifest;
    elements of the same tag and name merge their children."""
    import xml.etree.ElementTree as ET
    A = "{http://schemas.android.com/apk/res/android}name"
    ET.register_namespace("android", "http://schemas.android.com/apk/res/android")
    ET.register_namespace("tools", "http://schemas.android.com/tools")
    root = ET.parse(main).getroot()
    app = root.find("application")
    def key(e):
        return (e.tag, e.get(A))
    def merge_into(dst, src):
        have = {key(c): c for c in dst}
        for c in src:
            if c.tag in ("uses-sdk",) or any(v == "remove" for k, v in c.attrib.items() if k.endswith("}node")):
                continue
            if key(c) in have and c.get(A):
                merge_into(have[key(c)], c)
            elif key(c) not in have or not c.get(A):
                dst.append(c)
                have[key(c)] = c
    for lib in libs:
        lroot = ET.parse(lib).getroot()
        merge_into(root, [c for c in lroot if c.tag != "application"])
        if lroot.find("application") is not None:
            merge_into(app, list(lroot.find("application")))
    for e in root.iter():
        for k in [k for k in e.attrib if k.startswith("{http://schemas.android.com/tools}")]:
            del e.attrib[k]
    text = ET.tostring(root, encoding="unicode")
    for k, v in PLACEHOLDERS.items():
        text = text.replace("${%s}" % k, v)
    open(out, "w", encoding="utf-8").write('<?xml version="1.0" encoding="utf-8"?>\n' + text)


def read_rtxt(path):
    syms = {}
    for line in open(path, encoding="utf-8"):
        parts = line.split(None, 3)
        if len(parts) == 4:
            syms[(parts[1], parts[2])] = (parts[0], parts[3].strip())
    return syms


def write_r(package, entries, app):
    classes = {}
    for (rtype, name) in entries:
        kind, value = app.get((rtype, name), (None, None))
        if kind is None and rtype == "styleable" and "_android_lStar" in name:
            kind, value = app.get((rtype, name.replace("_android_lStar", "_lStar")), (None, None))
        if kind is None:
            kind, value = entries[(rtype, name)][0], ("{ }" if entries[(rtype, name)][0] == "int[]" else "0")
        classes.setdefault(rtype, []).append("    public static %s %s = %s;" % (kind, name, value))
    body = "".join("  public static final class %s {\n%s\n  }\n" % (t, "\n".join(v)) for t, v in sorted(classes.items()))
    d = os.path.join(GEN, *package.split("."))
    os.makedirs(d, exist_ok=True)
    open(os.path.join(d, "R.java"), "w").write("package %s;\n\npublic final class R {\n%s}\n" % (package, body))


def link_sources():
    """target/src mirrors src/main/java without the files excluded-sources.txt still leaves out."""
    import fnmatch
    lst = os.path.join(BASE, "excluded-sources.txt")
    pats = [l.strip() for l in open(lst) if l.strip() and not l.startswith("#")] if os.path.exists(lst) else []
    src, out = os.path.join(BASE, "src/main/java"), os.path.join(TARGET, "src")
    shutil.rmtree(out, ignore_errors=True)
    for path in glob.glob(src + "/**/*.*", recursive=True):
        rel = os.path.relpath(path, src)
        if not any(fnmatch.fnmatch(rel, p) for p in pats):
            os.makedirs(os.path.dirname(os.path.join(out, rel)), exist_ok=True)
            os.symlink(path, os.path.join(out, rel))


def main():
    link_sources()
    os.makedirs(AAR_DIR, exist_ok=True)
    aars = [p for p in open(os.path.join(TARGET, "aars.txt")).read().strip().split(os.pathsep) if p.endswith(".aar")]
    libs = [unpack(a) for a in aars]
    manifest = os.path.join(TARGET, "AndroidManifest.xml")
    merge_manifests(os.path.join(BASE, "src/main/AndroidManifest.xml"),
                    [l + "/AndroidManifest.xml" for l in libs if os.path.exists(l + "/AndroidManifest.xml")], manifest)
    shutil.rmtree(GEN, ignore_errors=True)
    os.makedirs(GEN)
    symbols = os.path.join(TARGET, "symbols")
    os.makedirs(symbols, exist_ok=True)
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors", "-M", manifest, "-I", FRAMEWORK]
    if os.path.isdir(os.path.join(BASE, "src/main/res")):
        cmd += ["-S", os.path.join(BASE, "src/main/res")]
    for l in libs:
        if os.path.isdir(l + "/res") and "/support-" not in l:
            cmd += ["-S", l + "/res"]
    cmd += ["-J", GEN, "--output-text-symbols", symbols, "-F", os.path.join(TARGET, "resources.ap_")]
    if os.path.isdir(os.path.join(BASE, "src/main/assets")):
        cmd += ["-A", os.path.join(BASE, "src/main/assets")]
    subprocess.run(cmd, check=True)
    app = read_rtxt(os.path.join(symbols, "R.txt"))
    by_package = {}
    for l in libs:
        if os.path.exists(l + "/R.txt"):
            by_package.setdefault(package_of(l + "/AndroidManifest.xml"), {}).update(read_rtxt(l + "/R.txt"))
    # The code reads ExoPlayer's ids through the umbrella artifact's R, which the modules don't ship.
    by_package["com.google.android.exoplayer2"] = {**by_package.get("com.google.android.exoplayer2.ui", {}),
                                                   **by_package.get("com.google.android.exoplayer2.core", {})}
    for package, entries in by_package.items():
        if package != APP:
            write_r(package, entries, app)


if __name__ == "__main__":
    main()
