#!/usr/bin/env python3
"""Android part of the Maven build (run by exec-maven-plugin in `initialize`).

1. Lays out target/src-main: links to every source of src/main/java and stubs/main, less the excluded paths.
2. Unpacks each AAR's classes (main AARs into target/classes, test-only ones into target/test-classes).
3. Packages src/main/res, stubs/res and every AAR's res with Debian's aapt 1 (resources.ap_ for Robolectric),
   compiles the library R classes, and checks the ids of the checked-in R.java files against aapt's R.txt.
4. Writes Robolectric's test_config.properties.
usage: android_build.py FRAMEWORK_RES_APK [EXCLUDED PATHS...]
"""
import fnmatch, glob, hashlib, os, re, shutil, subprocess, sys, zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
T = os.path.join(ROOT, 'target')
FRAMEWORK = sys.argv[1]
EXCLUDED = ' '.join(sys.argv[2:]).split()
CHECKED_R = ['src/main/java/com/dallalix/mystery/R.java', 'src/main/java/multiplatform/network/cmptoast/R.java']


def run(*cmd, **kw):
    r = subprocess.run(cmd, capture_output=True, text=True, **kw)
    if r.returncode:
        sys.exit(f'{cmd[0]} failed:\n{r.stdout}\n{r.stderr}')
    return r.stdout


def source_tree():
    out = os.path.join(T, 'src-main')
    shutil.rmtree(out, ignore_errors=True)
    for base in ('src/main/java', 'stubs/main'):
        top = os.path.join(ROOT, base)
        for d, _, files in os.walk(top):
            for f in files:
                rel = os.path.relpath(os.path.join(d, f), top)
                short = rel.replace('com/dallalix/mystery/', '', 1)
                if any(fnmatch.fnmatch(short, x) or short.startswith(x.rstrip('/') + '/') for x in EXCLUDED):
                    continue
                dst = os.path.join(out, rel)
                os.makedirs(os.path.dirname(dst), exist_ok=True)
                os.symlink(os.path.join(d, f), dst)


def unpack_aars():
    res_dirs, packages = [], []
    for scope, classes in (('main', 'classes'), ('test', 'test-classes')):
        for aar in sorted(glob.glob(os.path.join(T, 'aar', scope, '*.aar'))):
            name = os.path.basename(aar)[:-4]
            out = os.path.join(T, 'aar-x', name)
            if not os.path.isdir(out):
                with zipfile.ZipFile(aar) as z:
                    z.extractall(out)
                jars = [os.path.join(out, 'classes.jar')] + glob.glob(os.path.join(out, 'libs', '*.jar'))
                for j in jars:
                    if os.path.exists(j):
                        with zipfile.ZipFile(j) as z:
                            z.extractall(os.path.join(T, classes), [n for n in z.namelist() if not n.startswith('META-INF/versions/')])
            res = os.path.join(out, 'res')
            rtxt = os.path.join(out, 'R.txt')
            if os.path.isdir(res) and os.listdir(res):
                res_dirs.append(res)
            if os.path.exists(rtxt) and os.path.getsize(rtxt) > 0:
                m = re.search(r'package="([^"]+)"', open(os.path.join(out, 'AndroidManifest.xml')).read())
                packages.append(m.group(1))
    return res_dirs, packages


def known_attrs():
    dump = run('aapt', 'dump', 'resources', FRAMEWORK)
    return set(re.findall(r'android:attr/(\w+)', dump))


def filter_res(res_dirs, known):
    """aapt 1 reads neither aapt2's <id/> shorthand nor framework attributes newer than API 29."""
    out_dirs = []
    attr = re.compile(r'\s+android:(\w+)="[^"]*"')
    item = re.compile(r'\s*<item name="android:(\w+)"[^>]*>[^<]*</item>')
    styleable = re.compile(r'\s*<attr name="android:(\w+)"\s*/>')
    for i, res in enumerate(res_dirs):
        out = os.path.join(T, 'aar-res', f'{i:03d}')
        if not os.path.isdir(out):
            for d, _, files in os.walk(res):
                for f in files:
                    src = os.path.join(d, f)
                    dst = os.path.join(out, os.path.relpath(src, res))
                    os.makedirs(os.path.dirname(dst), exist_ok=True)
                    if f.endswith('.xml'):
                        text = open(src, encoding='utf-8').read()
                        text = re.sub(r'<id name="(\w+)"\s*/>', r'<item type="id" name="\1"/>', text)
                        text = attr.sub(lambda m: m.group(0) if m.group(1) in known else '', text)
                        text = item.sub(lambda m: m.group(0) if m.group(1) in known else '', text)
                        text = styleable.sub(lambda m: m.group(0) if m.group(1) in known else '', text)
                        open(dst, 'w', encoding='utf-8').write(text)
                    else:
                        shutil.copyfile(src, dst)
        out_dirs.append(out)
    return out_dirs


def aapt(res_dirs, packages):
    gen = os.path.join(T, 'generated-r')
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    own = [d for d in (os.path.join(ROOT, 'src/main/res'), os.path.join(ROOT, 'stubs/res')) if os.path.isdir(d)]
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--non-constant-id',
           '-M', os.path.join(ROOT, 'src/main/AndroidManifest.xml'), '-I', FRAMEWORK]
    for d in own + res_dirs:
        cmd += ['-S', d]
    assets = os.path.join(ROOT, 'src/main/assets')
    if os.path.isdir(assets):
        cmd += ['-A', assets]
    extra = sorted(set(packages) - {'com.dallalix.mystery', 'multiplatform.network.cmptoast'})
    cmd += ['--extra-packages', ':'.join(extra), '-F', os.path.join(T, 'resources.ap_'),
            '-J', gen, '--output-text-symbols', gen]
    run(*cmd)
    for pkg in ('com/dallalix/mystery', 'multiplatform/network/cmptoast'):
        shutil.rmtree(os.path.join(gen, pkg), ignore_errors=True)
    rfiles = glob.glob(os.path.join(gen, '**', 'R.java'), recursive=True)
    if rfiles:
        run('javac', '-nowarn', '-d', os.path.join(T, 'classes'), *rfiles)
    return os.path.join(gen, 'R.txt')


def check_ids(rtxt):
    have = {}
    for line in open(rtxt):
        p = line.split()
        if len(p) == 4 and p[0] == 'int':
            have[(p[1], p[2])] = int(p[3], 16)
    bad = []
    for f in CHECKED_R:
        text = open(os.path.join(ROOT, f)).read()
        for cls, body in re.findall(r'class (\w+) \{(.*?)(?=class |\Z)', text, re.S):
            for name, val in re.findall(r'int (\w+) = (0x[0-9a-f]+);', body):
                if have.get((cls, name)) != int(val, 16):
                    bad.append(f'{f}: {cls}.{name} = {val}, aapt gives {have.get((cls, name))}')
    if bad:
        sys.exit('resource ids moved:\n' + '\n'.join(bad))


def test_config():
    d = os.path.join(T, 'test-classes', 'com', 'android', 'tools')
    os.makedirs(d, exist_ok=True)
    with open(os.path.join(d, 'test_config.properties'), 'w') as f:
        f.write(f"android_merged_manifest={os.path.join(ROOT, 'src/main/AndroidManifest.xml')}\n")
        f.write(f"android_merged_assets={os.path.join(ROOT, 'src/main/assets')}\n")
        f.write(f"android_resource_apk={os.path.join(T, 'resources.ap_')}\n")
        f.write('android_custom_package=com.dallalix.mystery\n')


def main():
    os.makedirs(os.path.join(T, 'classes'), exist_ok=True)
    os.makedirs(os.path.join(T, 'test-classes'), exist_ok=True)
    source_tree()
    res_dirs, packages = unpack_aars()
    rtxt = aapt(filter_res(res_dirs, known_attrs()), packages)
    check_ids(rtxt)
    test_config()


main()
