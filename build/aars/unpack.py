"""Unpacks each AAR in argv[1] to argv[2]/<name>: classes.jar (an empty jar where the AAR has none),
libs/*.jar, res/, R.txt and AndroidManifest.xml."""
import os, sys, zipfile

src, dst = sys.argv[1], sys.argv[2]
for name in sorted(os.listdir(src)):
    if not name.endswith(".aar"):
        continue
    out = os.path.join(dst, name[:-4])
    with zipfile.ZipFile(os.path.join(src, name)) as aar:
        for entry in aar.namelist():
            if entry == "classes.jar" or entry.startswith(("libs/", "res/")) or entry in ("R.txt", "AndroidManifest.xml"):
                if not entry.endswith("/"):
                    aar.extract(entry, out)
    if not os.path.exists(os.path.join(out, "classes.jar")):
        zipfile.ZipFile(os.path.join(out, "classes.jar"), "w").close()
