"""Compiles the app's res with the libraries' res through Debian's aapt v1.

argv: project dir, target dir, unpacked AARs dir. Writes target/libres (patched copies of the
libraries' res), target/generated-sources/r (R for the app and every library package that has
resources), target/resources.ap_ and Robolectric's com/android/tools/test_config.properties."""
import os, re, shutil, subprocess, sys

project, target, aars = sys.argv[1:4]
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
# The app's own R packages besides the manifest's (first-commit R files name them).
EXTRA = ["com.cyletia.appos.data", "androidx.recyclerview", "androidx.lifecycle.runtime"]


def patch(path):
    """aapt v1 can't read some newer forms in library res: rewrite them in the copy."""
    with open(path, encoding="utf-8") as f:
        text = f.read()
    new = re.sub(r'(<attr name="android:[^"]+")\s+format="[^"]*"', r"\1", text)
    new = re.sub(r'<attr format="[^"]*" (name="android:[^"]+")', r"<attr \1", new)
    new = re.sub(r"<id name=", '<item type="id" name=', new)
    if "/layout" in path:
        new = new.replace('"@id/', '"@+id/')
    if new != text:
        with open(path, "w", encoding="utf-8") as f:
            f.write(new)


def library_order(names):
    """Material first, core last: a library's res before the res of those it builds on."""
    first = [n for n in names if n.startswith("material-")]
    last = [n for n in names if n.startswith("core-1")]
    return first + [n for n in names if n not in first + last] + last


libres = os.path.join(target, "libres")
shutil.rmtree(libres, ignore_errors=True)
res_dirs, packages = [], list(EXTRA)
for name in library_order(sorted(os.listdir(aars))):
    lib = os.path.join(aars, name)
    manifest = os.path.join(lib, "AndroidManifest.xml")
    package = re.search(r'package="([^"]+)"', open(manifest, encoding="utf-8").read()).group(1)
    if os.path.isdir(os.path.join(lib, "res")) and os.listdir(os.path.join(lib, "res")):
        copy = os.path.join(libres, name)
        shutil.copytree(os.path.join(lib, "res"), copy)
        for root, _, files in os.walk(copy):
            for file in files:
                if file.endswith(".xml"):
                    patch(os.path.join(root, file))
        res_dirs.append(copy)
    rtxt = os.path.join(lib, "R.txt")
    if os.path.exists(rtxt) and os.path.getsize(rtxt) > 0 and package not in packages:
        packages.append(package)

gen = os.path.join(target, "generated-sources", "r")
shutil.rmtree(gen, ignore_errors=True)
os.makedirs(gen)
apk = os.path.join(target, "resources.ap_")
command = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-crunch",
           "-M", os.path.join(project, "src/main/AndroidManifest.xml"),
           "-S", os.path.join(project, "src/main/res")]
for d in res_dirs:
    command += ["-S", d]
command += ["-A", os.path.join(project, "src/main/assets"), "-I", FRAMEWORK, "-J", gen, "-F", apk,
            "--extra-packages", ":".join(packages)]
subprocess.run(command, check=True)

config = os.path.join(target, "test-classes", "com", "android", "tools")
os.makedirs(config, exist_ok=True)
with open(os.path.join(config, "test_config.properties"), "w") as f:
    f.write("android_merged_manifest=%s\n" % os.path.join(project, "src/main/AndroidManifest.xml"))
    f.write("android_resource_apk=%s\n" % apk)
    f.write("android_merged_assets=%s\n" % os.path.join(project, "src/main/assets"))
    f.write("android_custom_package=com.cyletia.appos\n")
