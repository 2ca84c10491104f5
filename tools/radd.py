#!/usr/bin/env python3
"""Add names to a committed R.java with the id that the resource table (target/R.txt) gives them now; the next
build pins that id (rgen.py pre), so it stays. Define the resource under src/main/res and build first.
usage: radd.py PACKAGE TYPE NAME [NAME...]     e.g. radd.py com.jalvovan id version_title version_edit"""
import sys, os, re

pkg, rtype, names = sys.argv[1], sys.argv[2], sys.argv[3:]
table = {}
for l in open('target/R.txt'):
    p = l.rstrip('\n').split(' ', 3)
    if len(p) == 4 and p[0] == 'int':
        table[('navigation' if p[1] == 'transition' else p[1], p[2])] = p[3]
path = os.path.join('src/main/java', *pkg.split('.'), 'R.java')
text = open(path, encoding='utf-8').read()
m = re.search(r'(\n([ \t]*)public static final class %s \{[^\n]*\n)' % rtype, text)
indent = None
if not m:
    ind = re.search(r'\n([ \t]*)public static final class', text).group(1)
    block = '\n%spublic static final class %s {\n%s}\n' % (ind, rtype, ind)
    text = text[:text.rstrip().rfind('}')] + block.lstrip('\n') + '}\n'
    m = re.search(r'(\n([ \t]*)public static final class %s \{[^\n]*\n)' % rtype, text)
field_indent = m.group(2) * 2 if m.group(2) else '    '
added = ''
for n in names:
    if re.search(r'\bint %s\s*=' % re.escape(n), text[m.end():text.find('\n%s}' % m.group(2), m.end())]):
        continue
    if (rtype, n) not in table:
        sys.exit('radd: %s/%s is not in target/R.txt: define it under src/main/res and build' % (rtype, n))
    added += '%spublic static int %s = %s;\n' % (field_indent, n, table[(rtype, n)])
text = text[:m.end()] + added + text[m.end():]
open(path, 'w', encoding='utf-8').write(text)
print('radd: %s.R.%s +%d' % (pkg, rtype, added.count('\n')))
