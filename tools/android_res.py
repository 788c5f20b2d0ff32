#!/usr/bin/env python3
"""Android resource step of the Maven build, run from the project dir with the target dir as argument.
- unpacks the copied AARs; their classes go to target/classes (test AARs: target/test-classes)
- inlines <macro> resources, which aapt2 2.19 (Debian package aapt) rejects
- links all res dirs against android-all 14's table: libraries as overlays in file name order, app last
  (aapt2 merges re-declared attrs and styleables; no library overrides another's values)
- pins ids with --stable-ids from the hand-kept R.java files under src/main/java, fails if the table differs
- aapt2 writes R.java (all symbols) for each library with an R.txt; a hand-kept R replaces the generated one
- writes com/android/tools/test_config.properties for Robolectric"""
import glob, os, re, shutil, subprocess, sys, zipfile

T = sys.argv[1]
A, X, GEN = T + '/android', T + '/android/x', T + '/generated-sources/r'
MANIFEST, JAVA = 'src/main/AndroidManifest.xml', 'src/main/java/'
shutil.rmtree(X, ignore_errors=True)
shutil.rmtree(GEN, ignore_errors=True)


def read(p):
    return open(p, encoding='utf-8').read()


def aapt2(*args):
    r = subprocess.run(('aapt2',) + args, capture_output=True, text=True)
    if r.returncode:
        sys.exit('aapt2 %s failed:\n%s' % (args[0], r.stdout + r.stderr))


def unpack(aars, classes):
    dirs = [X + '/' + os.path.basename(f)[:-4] for f in sorted(aars)]
    for f, d in zip(sorted(aars), dirs):
        zipfile.ZipFile(f).extractall(d)
        for j in glob.glob(d + '/classes.jar') + glob.glob(d + '/libs/*.jar'):
            z = zipfile.ZipFile(j)
            z.extractall(classes, [n for n in z.namelist() if 'module-info' not in n])
    return dirs


def fields(path):
    """R.java -> {(class, field): [int, ...]}"""
    out, cls = {}, None
    src = re.sub(r'//[^\n]*|/\*.*?\*/', '', read(path), flags=re.S)
    for m in re.finditer(r'class (\w+)|\bint(?:\[\])? (\w+) *= *(\{[^}]*\}|[^;]*);', src):
        if m[1]:
            cls = m[1]
        else:
            out[cls, m[2]] = [int(v, 0) for v in re.findall(r'0x[0-9a-fA-F]+|\d+', m[3])]
    return out


libs = unpack(glob.glob(A + '/aar/*.aar'), T + '/classes')
unpack(glob.glob(A + '/test-aar/*.aar'), T + '/test-classes')
res = [d + '/res' for d in libs if os.path.isdir(d + '/res')] + ['src/main/res']

# <macro name="m">text</macro>: drop the definition, put the text where @macro/m is used
MACRO = re.compile(r'<macro\s+name="([^"]+)"\s*>(.*?)</macro>', re.S)
xml = {p: read(p) for r in res[:-1] for p in glob.glob(r + '/*/*.xml')}
macros = {k: v.strip() for s in xml.values() for k, v in MACRO.findall(s)}
for p, s in xml.items():
    if '<macro' in s or '@macro/' in s:
        s = MACRO.sub('', s)
        for _ in range(9):
            s = re.sub(r'@macro/([\w.]+)', lambda m: macros[m[1]], s)
        open(p, 'w', encoding='utf-8').write(s)

flats = []
for r in res:
    flats += ['-R', '%s/%s.zip' % (X, r.split('/')[-2])]
    aapt2('compile', '--dir', r, '-o', flats[-1])

# ids of the hand-kept R classes; field Theme_MiveRel is resource Theme.MiveRel
pkg = re.search(r'package="([^"]+)"', read(MANIFEST))[1]
names = {re.sub(r'\W', '_', n): n for r in res for p in glob.glob(r + '/values*/*.xml')
         for n in re.findall(r'name="([^"]+)"', read(p))}
hand = {p[len(JAVA):]: fields(p) for p in glob.glob(JAVA + '**/R.java', recursive=True)}
with open(X + '/ids.txt', 'w') as f:
    for (t, n), v in sorted({k: v for h in hand.values() for k, v in h.items() if k[0] != 'styleable'}.items()):
        f.write('%s:%s/%s = 0x%08x\n' % (pkg, t, names.get(n, n), v[0]))

pkgs = {re.search(r'package="([^"]+)"', read(d + '/AndroidManifest.xml'))[1]
        for d in libs if os.path.exists(d + '/R.txt') and os.path.getsize(d + '/R.txt')}
pkgs |= {os.path.dirname(k).replace('/', '.') for k in hand}
assets = ['-A', 'src/main/assets'] if os.path.isdir('src/main/assets') else []
aapt2('link', '-I', glob.glob(A + '/aar/android-all-*.jar')[0], '--manifest', MANIFEST, *assets,
      '--auto-add-overlay', *flats, '--stable-ids', X + '/ids.txt', '-o', A + '/resources.ap_',
      '--java', GEN, '--extra-packages', ':'.join(sorted(pkgs - {pkg})))

for p in glob.glob(GEN + '/**/R.java', recursive=True):  # javadoc: 3/4 of the bytes, 2 s of javac
    s = re.sub(r'\s*/\*.*?\*/', '', read(p), flags=re.S)
    open(p, 'w').write(s)
bad = []
for k, h in hand.items():
    linked = fields(GEN + '/' + k)
    bad += ['%s %s.%s: %s, linked %s' % (k, t, n, v, linked.get((t, n))) for (t, n), v in h.items()
            if linked.get((t, n)) != v]
    os.remove(GEN + '/' + k)
if bad:
    sys.exit('hand-kept R differs from the linked resources:\n' + '\n'.join(bad))

os.makedirs(T + '/test-classes/com/android/tools', exist_ok=True)
with open(T + '/test-classes/com/android/tools/test_config.properties', 'w') as f:
    f.write('android_merged_manifest=%s\nandroid_resource_apk=%s\n'
            % (os.path.abspath(MANIFEST), os.path.abspath(A + '/resources.ap_')))
print('[android-res] %d AARs, %d macros, %d hand-kept R, R.java for %d packages'
      % (len(libs), len(macros), len(hand), len(pkgs)))
