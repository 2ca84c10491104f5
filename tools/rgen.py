#!/usr/bin/env python3
"""Resource ids of the app: keeps the committed R.java values and writes the R classes that have no file.
usage: rgen.py pre  PROJECT_DIR OUT_RES_DIR   copy src/main/res to OUT_RES_DIR, add values/public.xml pinning every
                                              id of the committed R.java files (but anim ids of type 0x01, which
                                              aapt1 keeps for attr) and a plain placeholder for a committed name
                                              that res/ lacks
       rgen.py post PROJECT_DIR R_TXT OUT_DIR  an R class (non-final ints) of the app's own resources for each
                                              package in tools/r-packages.txt that has no committed R.java"""
import sys, os, re, shutil
import xml.etree.ElementTree as ET

VALUE_TAGS = {'string': 'string', 'color': 'color', 'dimen': 'dimen', 'bool': 'bool', 'integer': 'integer',
              'style': 'style', 'attr': 'attr', 'plurals': 'plurals', 'array': 'array', 'string-array': 'array',
              'integer-array': 'array', 'fraction': 'fraction', 'drawable': 'drawable', 'declare-styleable': 'styleable'}
NAV = {'navigation': 'transition'}
PLUS_ID = re.compile(r'@\+id/([A-Za-z0-9_.]+)')


def own_resources(res):
    """(type, name) -> name as written in XML, for everything defined under res/ ('@+id' for an id that only
    @+id in a layout or menu defines)."""
    found = {}
    for d in sorted(os.listdir(res)):
        dtype = d.split('-')[0]
        for f in sorted(os.listdir(os.path.join(res, d))):
            p = os.path.join(res, d, f)
            if dtype == 'values':
                for e in ET.parse(p).getroot():
                    if not isinstance(e.tag, str) or e.tag == 'public' or 'name' not in e.attrib:
                        continue
                    t = e.get('type') if e.tag == 'item' else VALUE_TAGS.get(e.tag)
                    if t:
                        found[(t, e.get('name').replace('.', '_'))] = e.get('name')
                    if e.tag == 'declare-styleable':
                        for a in e.findall('attr'):
                            if not a.get('name').startswith('android:'):
                                found[('attr', a.get('name'))] = a.get('name')
                continue
            name = f.split('.')[0]
            found[(dtype, name)] = name
            if f.endswith('.xml'):
                for i in PLUS_ID.findall(open(p, encoding='utf-8').read()):
                    found[('id', i.replace('.', '_'))] = '@+id'
    return found


def committed_r(src):
    """(package, path, {(type, name): id}) of each committed R.java."""
    out = []
    for root, _, files in os.walk(src):
        if 'R.java' not in files:
            continue
        p = os.path.join(root, 'R.java')
        text = open(p, encoding='utf-8').read()
        pkg = re.search(r'^package\s+([\w.]+);', text, re.M).group(1)
        ids, cls = {}, None
        for line in text.splitlines():
            m = re.search(r'class\s+(\w+)\s*\{', line)
            if m and m.group(1) != 'R':
                cls = m.group(1)
            m = re.search(r'int\s+(\w+)\s*=\s*(0x[0-9a-fA-F]+|\d+)\s*;', line)
            if m and cls:
                ids[(cls, m.group(1))] = int(m.group(2), 0)
        out.append((pkg, p, ids))
    return out


def library_symbols(lib_res_list):
    syms = set()
    for d in open(lib_res_list).read().split():
        syms |= set(own_resources(d))
    return syms


PLACEHOLDER_VECTOR = ('<vector xmlns:android="http://schemas.android.com/apk/res/android" android:width="24dp"'
                      ' android:height="24dp" android:viewportWidth="24" android:viewportHeight="24">'
                      '<path android:fillColor="#ff9e9e9e" android:pathData="M0,0h24v24h-24z"/></vector>\n')
PLACEHOLDER_FILES = {'layout': '<FrameLayout xmlns:android="http://schemas.android.com/apk/res/android"'
                               ' android:layout_width="match_parent" android:layout_height="match_parent"/>\n',
                     'menu': '<menu/>\n', 'navigation': None, 'xml': '<placeholder/>\n'}


def pre(project, out):
    res = os.path.join(project, 'src/main/res')
    if os.path.exists(out):
        shutil.rmtree(out)
    shutil.copytree(res, out)
    if os.path.isdir(os.path.join(out, 'navigation')):  # aapt1 has no navigation type: compiled as transition
        os.rename(os.path.join(out, 'navigation'), os.path.join(out, 'transition'))
    own = own_resources(res)
    libs = library_symbols(os.path.join(project, 'target/lib-res.list'))
    defined = libs | set(own)
    pins, values, missing = {}, [], []
    for pkg, path, ids in committed_r(os.path.join(project, 'src/main/java')):
        for (t, n), v in ids.items():
            if t == 'anim' and v >> 16 == 0x7f01:  # aapt1 keeps type 0x01 for attr: such an anim id can't be kept
                continue
            prev = pins.get((t, n))
            if prev is not None and prev != v:
                sys.exit('rgen: %s %s has ids %#x and %#x' % (t, n, prev, v))
            pins[(t, n)] = v
    byid = {}
    for k, v in pins.items():
        if v in byid:
            sys.exit('rgen: id %#x given to both %s/%s and %s/%s: give one of them a new id (tools/radd.py)' % (
                (v,) + byid[v] + k))
        byid[v] = k
    os.makedirs(os.path.join(out, 'values'), exist_ok=True)
    lines = []
    for (t, n), v in sorted(pins.items(), key=lambda x: x[1]):
        xml_name = n if own.get((t, n)) == '@+id' else own.get((t, n), n)
        if t == 'id' and own.get((t, n)) != n and (t, n) in defined:
            # aapt1 checks pins before it reads @+id in layouts/menus and the library overlays
            values.append('<item type="id" name="%s"/>' % n)
        elif (t, n) not in own and (t, n) not in libs:
            missing.append('%s/%s' % (t, n))
            if t in ('layout', 'menu', 'xml'):
                os.makedirs(os.path.join(out, t), exist_ok=True)
                open(os.path.join(out, t, n + '.xml'), 'w').write(PLACEHOLDER_FILES[t])
            elif t == 'navigation':
                os.makedirs(os.path.join(out, 'transition'), exist_ok=True)
                open(os.path.join(out, 'transition', n + '.xml'), 'w').write(
                    '<navigation xmlns:android="http://schemas.android.com/apk/res/android"/>\n')
            elif t == 'drawable':  # a vector, which Compose's painterResource can load too
                os.makedirs(os.path.join(out, t), exist_ok=True)
                open(os.path.join(out, t, n + '.xml'), 'w').write(PLACEHOLDER_VECTOR)
            elif t == 'mipmap':
                values.append('<item type="%s" name="%s">#ff9e9e9e</item>' % (t, n))
            elif t == 'string':
                values.append('<string name="%s">%s</string>' % (n, n))
            elif t == 'color':
                values.append('<color name="%s">#ff000000</color>' % n)
            elif t == 'dimen':
                values.append('<dimen name="%s">0dp</dimen>' % n)
            elif t == 'style':
                values.append('<style name="%s"/>' % n)
            else:
                values.append('<item type="%s" name="%s"/>' % (t, n))
        lines.append('<public type="%s" name="%s" id="0x%08x"/>' % (NAV.get(t, t), xml_name, v))
    open(os.path.join(out, 'values/public.xml'), 'w').write(
        '<?xml version="1.0" encoding="utf-8"?>\n<resources>\n' + '\n'.join(lines) + '\n</resources>\n')
    open(os.path.join(out, 'values/zz_placeholders.xml'), 'w').write(
        '<?xml version="1.0" encoding="utf-8"?>\n<resources>\n' + '\n'.join(values) + '\n</resources>\n')
    open(os.path.join(project, 'target/placeholders.txt'), 'w').write('\n'.join(missing) + '\n')
    print('rgen: %d committed ids pinned, %d still placeholders (target/placeholders.txt)' % (len(pins), len(missing)))


def post(project, rtxt, out):
    own = set(own_resources(os.path.join(project, 'src/main/res')))
    own |= set(tuple(m.split('/')) for m in open(os.path.join(project, 'target/placeholders.txt')).read().split())
    committed = {pkg for pkg, _, _ in committed_r(os.path.join(project, 'src/main/java'))}
    table = {}
    for l in open(rtxt):
        p = l.rstrip('\n').split(' ', 3)
        t = 'navigation' if p[1] == 'transition' else p[1] if len(p) == 4 else None
        if t and (t, p[2]) in own and p[0] == 'int':
            table.setdefault(t, []).append((p[2], p[3]))
    body = ''.join('  public static final class %s {\n    private %s() {}\n%s  }\n' % (
        t, t, ''.join('    public static int %s = %s;\n' % f for f in sorted(fs))) for t, fs in sorted(table.items()))
    for pkg in open(os.path.join(project, 'tools/r-packages.txt')).read().split():
        if pkg in committed:
            continue
        d = os.path.join(out, *pkg.split('.'))
        os.makedirs(d, exist_ok=True)
        open(os.path.join(d, 'R.java'), 'w').write(
            'package %s;\n\npublic final class R {\n  private R() {}\n%s}\n' % (pkg, body))


if __name__ == '__main__':
    {'pre': lambda a: pre(*a), 'post': lambda a: post(*a)}[sys.argv[1]](sys.argv[2:])
