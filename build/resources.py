#!/usr/bin/env python3
"""Compiles the app's resources with Debian's aapt, together with the AARs' (rewritten by aars.py).

Writes target/resources.ap_ (read by Robolectric through test_config.properties), the app's R
(package from the manifest, copied into each package listed in build/r-packages.txt, the names
under which the app's modules import it) and one R per library package, from each AAR's R.txt names
with the final ids of the app's R.txt.
Usage: resources.py <project root> <aars target/aar-res> <app target dir>
"""
import os, re, subprocess, sys

root, aar_res, target = sys.argv[1:4]
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
manifest = os.path.join(root, 'src/main/AndroidManifest.xml')
gen = os.path.join(target, 'generated-sources/r')
os.makedirs(gen, exist_ok=True)
os.makedirs(os.path.join(target, 'tmp'), exist_ok=True)  # surefire's java.io.tmpdir
libs = [l.split() for l in open(os.path.join(aar_res, 'list.txt')) if l.strip()]

cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors', '-M', manifest,
       '-I', FRAMEWORK, '-S', os.path.join(root, 'src/main/res')]
for name, package, has_res in libs:
    if has_res == 'res':
        cmd += ['-S', os.path.join(aar_res, name, 'res')]
cmd += ['-J', gen, '-F', os.path.join(target, 'resources.ap_'), '--output-text-symbols', target]
result = subprocess.run(cmd, capture_output=True, text=True)
if result.returncode:
    sys.stderr.write(result.stdout + result.stderr)
    sys.exit(result.returncode)

app_package = re.search(r'package="([^"]+)"', open(manifest).read()).group(1)
symbols = {}
for line in open(os.path.join(target, 'R.txt')):
    kind, rtype, name, value = line.rstrip('\n').split(' ', 3)
    symbols[(rtype, name)] = (kind, value)


def write_r(package, entries):
    by_type = {}
    for rtype, name in sorted(entries):
        if (rtype, name) in symbols:
            by_type.setdefault(rtype, []).append((name,) + symbols[(rtype, name)])
    out = ['package %s;' % package, '', 'public final class R {']
    for rtype, rows in sorted(by_type.items()):
        out.append('    public static final class %s {' % rtype)
        for name, kind, value in rows:
            java_kind = 'int[]' if kind == 'int[]' else 'int'
            out.append('        public static final %s %s = %s;' % (java_kind, name, value.strip()))
        out.append('    }')
    out.append('}')
    path = os.path.join(gen, package.replace('.', '/'), 'R.java')
    os.makedirs(os.path.dirname(path), exist_ok=True)
    open(path, 'w').write('\n'.join(out) + '\n')


per_package = {}
for name, package, has_res in libs:
    rtxt = os.path.join(aar_res, name, 'R.txt')
    if package != app_package and os.path.isfile(rtxt):
        names = per_package.setdefault(package, set())
        for line in open(rtxt):
            parts = line.split(' ', 3)
            if len(parts) == 4:
                names.add((parts[1], parts[2]))
for package, names in per_package.items():
    write_r(package, names)
r_packages = os.path.join(root, 'build/r-packages.txt')
for package in [l.strip() for l in open(r_packages) if l.strip()] if os.path.isfile(r_packages) else []:
    write_r(package, symbols.keys())
