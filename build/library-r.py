#!/usr/bin/env python3
"""Writes the R class of each Android library package, with the app's final ids, as the Android build does.

argv: the app's R.txt (aapt2 --output-text-symbols), the folder of unpacked libraries (each with R.txt and
AndroidManifest.xml), the folder of generated sources.
"""
import os
import re
import sys

r_txt, libs, gen = sys.argv[1:4]
app_package = "xyz.elritix.live_for_reddit"


def symbols(path):
    """(type, name) -> (java type, value) from an R.txt."""
    table = {}
    with open(path) as f:
        for line in f:
            java_type, res_type, name, value = line.rstrip("\n").split(" ", 3)
            table[(res_type, name)] = (java_type, value)
    return table


final = symbols(r_txt)
packages = {}
for lib in sorted(os.listdir(libs)):
    manifest, lib_r = os.path.join(libs, lib, "AndroidManifest.xml"), os.path.join(libs, lib, "R.txt")
    if not (os.path.isfile(manifest) and os.path.isfile(lib_r)):
        continue
    package = re.search(r'package="([^"]+)"', open(manifest).read()).group(1)
    if package != app_package:
        packages.setdefault(package, set()).update(symbols(lib_r))

for package, names in packages.items():
    by_type = {}
    for res_type, name in sorted(names):
        if (res_type, name) in final:
            by_type.setdefault(res_type, []).append((name,) + final[(res_type, name)])
    lines = [f"package {package};", "", "public final class R {"]
    for res_type, entries in sorted(by_type.items()):
        lines.append(f"  public static final class {res_type} {{")
        for name, java_type, value in entries:
            lines.append(f"    public static final {java_type} {name} = {value};")
        lines.append("  }")
    lines.append("}")
    folder = os.path.join(gen, *package.split("."))
    os.makedirs(folder, exist_ok=True)
    with open(os.path.join(folder, "R.java"), "w") as f:
        f.write("\n".join(lines) + "\n")
