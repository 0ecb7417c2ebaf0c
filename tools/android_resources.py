#!/usr/bin/env python3
"""The build's resource step (what the Android Gradle plugin would do), run by Maven before compiling.

Unpacks the AARs that Maven copied to target/aar (classes onto the class path), makes their resources
readable by Debian's aapt 1, declares the framework resources newer than its framework-res.apk in a shim
package, runs aapt over the app's and the libraries' resources, and writes the R classes (the app's and one per
library package) and Robolectric's test_config.properties.
Usage: tools/android_resources.py <android-all jar>
"""
import glob, io, os, re, shutil, subprocess, sys, zipfile

ANDROID_ALL = sys.argv[1]
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
APP_PACKAGE = "studio.tortator.vieneelbondi"
T = os.path.abspath("target")
RES, GEN = T + "/res", T + "/r-gen"


def run(*cmd):
    p = subprocess.run(cmd, capture_output=True, text=True)
    if p.returncode:
        sys.exit(f"{' '.join(cmd[:3])} failed:\n{p.stdout}\n{p.stderr}")
    return p.stdout


def aar_order():
    """AARs in the pom's order: dependents first, which is aapt's overlay priority."""
    pom = open("pom.xml").read()
    deps = re.findall(r"<artifactId>([^<]+)</artifactId><version>([^<]+)</version><type>aar</type>", pom)
    for a, v in deps:
        for scope in ("main", "test"):
            path = f"{T}/aar/{scope}/{a}-{v}.aar"
            if os.path.exists(path):
                yield a, path, scope


def unpack(name, path, scope):
    """Classes onto the class path; resources, R.txt and package name kept for aapt and the R classes."""
    classes = T + ("/classes" if scope == "main" else "/test-classes")
    with zipfile.ZipFile(path) as aar:
        for jar in [n for n in aar.namelist() if n == "classes.jar" or re.match(r"libs/.*\.jar$", n)]:
            with zipfile.ZipFile(io.BytesIO(aar.read(jar))) as z:
                # META-INF/*.kotlin_module lets Kotlin find the libraries' top-level functions (androidContext, viewModelScope).
                z.extractall(classes, [n for n in z.namelist() if not n.startswith("META-INF/") or n.endswith(".kotlin_module")])
        package = re.search(r'package="([^"]+)"', aar.read("AndroidManifest.xml").decode()).group(1)
        symbols = aar.read("R.txt").decode() if "R.txt" in aar.namelist() else ""
        files = [n for n in aar.namelist() if n.startswith("res/") and not n.endswith("/")]
        for n in files:
            target = f"{RES}/{name}/{n[4:]}"
            os.makedirs(os.path.dirname(target), exist_ok=True)
            with open(target, "wb") as f:
                f.write(aar.read(n))
    return package, symbols, bool(files)


def xml_files(root):
    return glob.glob(root + "/*/*.xml")


def fix_library_res(root, macros):
    """Rewrites what aapt 1 rejects in current AndroidX / Material resources."""
    plus_ids, declared = set(), set()
    for path in xml_files(root):
        text = original = open(path, encoding="utf-8").read()
        text = re.sub(r"@macro/([\w.]+)", lambda m: macros[m.group(1)], text)
        if "/values" in path:
            text = re.sub(r'<macro name="[^"]+">.*?</macro>\s*', "", text, flags=re.S)
            text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
            text = re.sub(r'<dimen name="([^"]+)">([\d.]+%)</dimen>',
                          r'<item type="dimen" name="\1" format="fraction">\2</item>', text)
            text = re.sub(r'\s*<item name="android:windowLayoutInDisplayCutoutMode">always</item>', "", text)
            text = re.sub(r"<declare-styleable.*?</declare-styleable>", fix_styleable, text, flags=re.S)
            declared |= set(re.findall(r'<item type="id" name="([^"]+)"', text))
        plus_ids |= set(re.findall(r"@\+id/([\w.]+)", text))
        if text != original:
            open(path, "w", encoding="utf-8").write(text)
    write_ids(root, plus_ids - declared)


def fix_styleable(match):
    seen = set()

    def attr(m):
        name = re.search(r'name="([^"]+)"', m.group(0)).group(1)
        if name in seen:
            return ""
        seen.add(name)
        return re.sub(r'\s+format="[^"]*"', "", m.group(0)) if name.startswith("android:") else m.group(0)
    return re.sub(r"<attr\b[^>]*?(/>|>.*?</attr>)", attr, match.group(0), flags=re.S)


def write_ids(root, ids):
    """aapt 1 rejects @id/x before a later @+id/x: every @+id is declared in a values file too."""
    if ids:
        os.makedirs(root + "/values", exist_ok=True)
        with open(root + "/values/plus_ids.xml", "w") as f:
            f.write("<resources>\n" + "".join(f'  <item type="id" name="{i}"/>\n' for i in sorted(ids)) + "</resources>\n")


def copy_app_res():
    """The app's res; aapt 1 has no navigation type, so navigation graphs are compiled as xml; data-binding layouts
    are processed as data binding does."""
    root = RES + "/app"
    for path in glob.glob("src/main/res/*/*"):
        kind = os.path.basename(os.path.dirname(path))
        target = f"{root}/{'xml' if kind == 'navigation' else kind}/{os.path.basename(path)}"
        os.makedirs(os.path.dirname(target), exist_ok=True)
        if path.endswith(".xml"):
            text = open(path, encoding="utf-8").read().replace("@navigation/", "@xml/")
            if kind == "layout" and re.search(r"<layout\b", text):
                text = data_binding_layout(os.path.basename(path)[:-4], text)
            open(target, "w", encoding="utf-8").write(text)
        else:
            shutil.copy(path, target)
    write_ids(root, {i for p in xml_files(root) for i in re.findall(r"@\+id/([\w.]+)", open(p, encoding="utf-8").read())})
    return [os.path.splitext(os.path.basename(p))[0] for p in glob.glob("src/main/res/navigation/*.xml")]


def data_binding_layout(name, text):
    """What data binding's layout processor leaves of a <layout> file: the root view, with the wrapper's namespaces
    and the tag layout/<name>_0 by which the binding mapper knows it (no <data>: no variables are bound)."""
    m = re.search(r"<layout\b([^>]*)>(.*)</layout>", text, re.S)
    return re.sub(r"<([\w.]+)", lambda r: f'<{r.group(1)}{m.group(1)} android:tag="layout/{name}_0"', m.group(2).strip(), count=1)


SHIM_VALUES = {"color": "#ff000000", "dimen": "0dp", "string": "", "integer": "0", "bool": "false",
               "drawable": "#00000000", "fraction": "0%", "array": None, "style": None, "id": None, "attr": None}


def framework_shim(roots):
    """Declares the framework resources newer than API 29's framework-res.apk with their real ids."""
    refs = set()
    for root in roots:
        for path in xml_files(root):
            text = open(path, encoding="utf-8").read()
            refs |= set(re.findall(r"@android:(\w+)/([\w.]+)", text))
            refs |= {("attr", n) for n in re.findall(r"\?android:(?:attr/)?([\w.]+)", text)}
            refs |= {("attr", n) for n in re.findall(r'name="android:([\w.]+)"', text)}
            if "/values" not in path:
                refs |= {("attr", n) for n in re.findall(r"\bandroid:(\w+)=", text)}
    have = set(re.findall(r"android:(\w+)/([\w.]+):", run("aapt", "dump", "resources", FRAMEWORK)))
    missing = {r for r in refs - have if r[0] in SHIM_VALUES}
    ids = {}
    for kind in sorted({k for k, _ in missing}):
        out = subprocess.run(["javap", "-constants", "-cp", ANDROID_ALL, f"android.R${kind}"], capture_output=True, text=True).stdout
        for name, value in re.findall(r"public static final int (\w+) = (-?\d+);", out):
            ids[(kind, name)] = int(value)
    entries = sorted((k, n) for k, n in missing if (k, n.replace(".", "_")) in ids)
    shim = T + "/shim"
    os.makedirs(shim + "/res/values", exist_ok=True)
    open(shim + "/AndroidManifest.xml", "w").write('<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>\n')
    values, public = [], []
    for kind, name in entries:
        value = SHIM_VALUES[kind]
        values.append(f'<{kind} name="{name}"/>' if kind in ("attr", "style") else
                      f'<item type="{kind}" name="{name}"/>' if value is None else
                      f'<item type="{kind}" name="{name}">{value}</item>')
        public.append(f'<public type="{kind}" name="{name}" id="0x{ids[(kind, name.replace(".", "_"))]:08x}"/>')
    for file, lines in (("shim.xml", values), ("public.xml", public)):
        open(f"{shim}/res/values/{file}", "w").write("<resources>\n" + "\n".join(lines) + "\n</resources>\n")
    run("aapt", "package", "-f", "-x", "-M", shim + "/AndroidManifest.xml", "-S", shim + "/res", "-F", T + "/shim.apk")
    return T + "/shim.apk"


def parse_symbols(text):
    return [(m.group(1), m.group(2), m.group(3)) for m in re.finditer(r"^(int(?:\[\])?) (\w+) (\w+) ", text, re.M)]


def write_r(package, symbols, values, final=True):
    """An R class for `package` holding `symbols` with the app's values (what AGP writes for libraries)."""
    by_type = {}
    for jt, kind, name in symbols:
        if (kind, name) in values:
            by_type.setdefault(kind, {})[name] = values[(kind, name)]
    mod = "public static final" if final else "public static"
    lines = [f"package {package};\n", "public final class R {"]
    for kind, fields in sorted(by_type.items()):
        lines.append(f"  public static final class {kind} {{")
        lines += [f"    {mod} {jt} {name} = {value};" for name, (jt, value) in sorted(fields.items())]
        lines.append("  }")
    lines.append("}\n")
    path = f"{GEN}/{package.replace('.', '/')}/R.java"
    os.makedirs(os.path.dirname(path), exist_ok=True)
    open(path, "w").write("\n".join(lines))
    return path


def main():
    shutil.rmtree(RES, ignore_errors=True)
    shutil.rmtree(GEN, ignore_errors=True)
    libraries, roots = {}, []
    for name, path, scope in aar_order():
        name = os.path.basename(path)[:-4]
        package, symbols, has_res = unpack(name, path, scope)
        libraries[package] = libraries.get(package, "") + symbols
        if has_res and scope == "main":
            roots.append(f"{RES}/{name}")
    macros = {}
    for root in roots:
        for path in glob.glob(root + "/values*/*.xml"):
            macros.update(re.findall(r'<macro name="([^"]+)">(.*?)</macro>', open(path, encoding="utf-8").read(), re.S))
    for root in roots:
        fix_library_res(root, macros)
    graphs = copy_app_res()
    roots.insert(0, RES + "/app")
    shim = framework_shim(roots)
    os.makedirs(GEN, exist_ok=True)
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "-M", "src/main/AndroidManifest.xml",
           "-I", shim, "-I", FRAMEWORK, "-J", GEN, "-F", T + "/resources.apk", "--output-text-symbols", GEN]
    if os.path.isdir("src/main/assets"):
        cmd += ["-A", "src/main/assets"]
    for root in roots:
        cmd += ["-S", root]
    run(*cmd)
    symbols = parse_symbols(open(GEN + "/R.txt").read())
    values = {}
    for line in open(GEN + "/R.txt"):
        jt, kind, name, value = line.rstrip("\n").split(" ", 3)
        values[(kind, name)] = (jt, value.replace("{", "{ ").replace("}", " }") if jt == "int[]" else value)
    symbols += [("int", "navigation", g) for g in graphs]
    values.update({("navigation", g): values[("xml", g)] for g in graphs})
    sources = [write_r(p, symbols, values) for p in [APP_PACKAGE]]
    sources += [write_r(p, parse_symbols(s), values, final=False) for p, s in libraries.items() if s and p != APP_PACKAGE]
    run("javac", "-nowarn", "-encoding", "UTF-8", "--release", "17", "-d", T + "/classes", *sources)
    config = T + "/test-classes/com/android/tools"
    os.makedirs(config, exist_ok=True)
    with open(config + "/test_config.properties", "w") as f:
        f.write(f"android_merged_manifest={os.path.abspath('src/main/AndroidManifest.xml')}\n"
                f"android_resource_apk={T}/resources.apk\nandroid_custom_package={APP_PACKAGE}\n")


main()
