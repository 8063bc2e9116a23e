#!/usr/bin/env python3
"""Unpacks the AARs that aars/pom.xml copied to target/aar.

- classes.jar and libs/*.jar of each AAR are merged into target/classes (the module's jar is then
  the AARs' class path);
- res/ of each AAR is rewritten for Debian's aapt (aapt 1, which reads the API-29 framework) into
  target/aar-res/<name>/res, with the AAR's package and R.txt beside it; target/aar-res/list.txt
  lists "<name> <package>" for build/resources.py.
Usage: aars.py <aars module target dir>
"""
import os, re, shutil, subprocess, sys, zipfile

FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
target = sys.argv[1]
aar_dir = os.path.join(target, 'aar')
classes = os.path.join(target, 'classes')
out = os.path.join(target, 'aar-res')


def framework_public():
    dump = subprocess.run(['aapt', 'dump', 'resources', FRAMEWORK], capture_output=True, text=True).stdout
    names = set()
    for m in re.finditer(r'spec resource 0x\w+ android:(\w+)/(\S+): flags=0x40000000', dump):
        names.add(m.group(1) + '/' + m.group(2))
    return names


PUBLIC = framework_public()
REF = re.compile(r'(\?|@)(\+)?android:(?:(\w+)/)?([\w.]+)')


def known(kind, name):
    return (kind or 'attr') + '/' + name.replace('.', '_') in PUBLIC or (kind or 'attr') + '/' + name in PUBLIC


def placeholder(kind):
    return {'color': '#FF808080', 'dimen': '0dp', 'bool': 'false', 'integer': '0', 'string': '',
            'drawable': '@android:color/transparent', 'style': '', 'anim': '', 'interpolator': '@android:interpolator/linear',
            'attr': ''}.get(kind, '')


def rewrite_refs(text):
    def sub(m):
        kind = m.group(3) or ('attr' if m.group(1) == '?' else None)
        if kind is None or kind == 'id' and m.group(2):
            return m.group(0)
        if known(kind, m.group(4)):
            return m.group(0)
        return placeholder(kind)
    return REF.sub(sub, text)


ATTR_NAME = re.compile(r'\bandroid:(\w+)(?=\s*=)')


def drop_unknown_attrs(text):
    # attributes the API-29 framework lacks (android:lStar ...) are dropped from XML elements
    def attr(m):
        return m.group(0)
    return re.sub(r'\s+android:(\w+)\s*=\s*"[^"]*"',
                  lambda m: m.group(0) if ('attr/' + m.group(1)) in PUBLIC else '', text)


def rewrite_values(text, macros):
    for name, value in macros.items():
        text = text.replace('@macro/' + name, value)
    text = re.sub(r'<macro\b[^>]*>.*?</macro>', '', text, flags=re.S)
    text = re.sub(r'<id\s+name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<id\s+name="([^"]+)"\s*>\s*</id>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<dimen\s+name="([^"]+)"\s*>([^<]*%)</dimen>', r'<item type="dimen" name="\1">\2</item>', text)
    text = re.sub(r'<overlayable\b.*?</overlayable>', '', text, flags=re.S)
    text = re.sub(r'<staging-public-group\b.*?</staging-public-group>', '', text, flags=re.S)

    # <attr name="android:x" format=".."/>: drop the format; unknown framework attrs become app attrs
    # android_x inside declare-styleable, and are dropped elsewhere
    def styleable(m):
        body = m.group(0)

        def attr(a):
            name = a.group(1)
            if ('attr/' + name) in PUBLIC:
                return '<attr name="android:%s"/>' % name
            return '<attr name="android_%s" format="reference|color|dimension|float|integer|string|boolean"/>' % name
        return re.sub(r'<attr\b[^>]*?name="android:(\w+)"[^>]*?/>', attr, body)
    text = re.sub(r'<declare-styleable\b.*?</declare-styleable>', styleable, text, flags=re.S)
    text = re.sub(r'<item\s+name="android:(\w+)"[^>]*>.*?</item>',
                  lambda m: m.group(0) if ('attr/' + m.group(1)) in PUBLIC else '', text, flags=re.S)
    text = re.sub(r'<item\s+name="android:(\w+)"\s*/>',
                  lambda m: m.group(0) if ('attr/' + m.group(1)) in PUBLIC else '', text)
    return rewrite_refs(text)


def rewrite_xml(text, macros):
    for name, value in macros.items():
        text = text.replace('@macro/' + name, value)
    text = drop_unknown_attrs(text)
    text = re.sub(r'"@id/', '"@+id/', text)
    return rewrite_refs(text)


def unpack(aar):
    name = os.path.basename(aar)[:-4]
    dest = os.path.join(target, 'aar-x', name)
    shutil.rmtree(dest, ignore_errors=True)
    with zipfile.ZipFile(aar) as z:
        z.extractall(dest)
    jars = [os.path.join(dest, 'classes.jar')] + [os.path.join(dest, 'libs', j) for j in
                                                   sorted(os.listdir(os.path.join(dest, 'libs')))
                                                   if j.endswith('.jar')] if os.path.isdir(os.path.join(dest, 'libs')) else [os.path.join(dest, 'classes.jar')]
    for jar in jars:
        if os.path.isfile(jar):
            with zipfile.ZipFile(jar) as z:
                for e in z.namelist():
                    if e.endswith('/') or e.startswith('META-INF/') and not e.endswith('.kotlin_module') \
                            or e.endswith('module-info.class'):
                        continue
                    # Kotlin finds top-level functions through META-INF/*.kotlin_module: keep each
                    # under a name of its own (many AARs call theirs main.kotlin_module)
                    path = os.path.join(classes, e.replace('META-INF/', 'META-INF/%s-%s-' % (
                        name, os.path.basename(jar)[:-4]), 1))
                    os.makedirs(os.path.dirname(path), exist_ok=True)
                    with open(path, 'wb') as f:
                        f.write(z.read(e))
    manifest = open(os.path.join(dest, 'AndroidManifest.xml'), encoding='utf-8').read()
    package = re.search(r'package="([^"]+)"', manifest).group(1)
    res = os.path.join(dest, 'res')
    rtxt = os.path.join(dest, 'R.txt')
    if not os.path.isdir(res) and not (os.path.isfile(rtxt) and os.path.getsize(rtxt)):
        return name, package, False
    lib = os.path.join(out, name)
    os.makedirs(lib, exist_ok=True)
    if os.path.isfile(rtxt):
        shutil.copy(rtxt, os.path.join(lib, 'R.txt'))
    if os.path.isdir(res):
        macros = {}
        for d in os.listdir(res):
            if d.startswith('values'):
                for f in os.listdir(os.path.join(res, d)):
                    t = open(os.path.join(res, d, f), encoding='utf-8').read()
                    macros.update(re.findall(r'<macro\s+name="([^"]+)"\s*>([^<]*)</macro>', t))
        for d in os.listdir(res):
            for f in os.listdir(os.path.join(res, d)):
                src = os.path.join(res, d, f)
                dst = os.path.join(lib, 'res', d, f)
                os.makedirs(os.path.dirname(dst), exist_ok=True)
                if f.endswith('.xml'):
                    t = open(src, encoding='utf-8').read()
                    t = rewrite_values(t, macros) if d.startswith('values') else rewrite_xml(t, macros)
                    open(dst, 'w', encoding='utf-8').write(t)
                else:
                    shutil.copy(src, dst)
    return name, package, os.path.isdir(os.path.join(lib, 'res'))


os.makedirs(classes, exist_ok=True)
shutil.rmtree(out, ignore_errors=True)
os.makedirs(out)
rows = []
for aar in sorted(os.listdir(aar_dir)):
    if aar.endswith('.aar'):
        name, package, has_res = unpack(os.path.join(aar_dir, aar))
        if os.path.isdir(os.path.join(out, name)):
            rows.append('%s %s %s' % (name, package, 'res' if has_res else '-'))
open(os.path.join(out, 'list.txt'), 'w').write('\n'.join(rows) + '\n')
