#!/usr/bin/env python3
"""Writes the allow-list in app/pom.xml from a file list (one path under src/main/java a line),
folding whole folders into patterns; with a second list, the tests' allow-list (paths under
src/test/java). Usage: build/allow-list.py LIST [TEST-LIST]"""
import os, re, sys
top = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
src = os.path.join(top, 'src/main/java')
want = {l.strip() for l in open(sys.argv[1]) if l.strip()}
def files(d, deep):
    out = []
    for r, ds, fs in os.walk(os.path.join(src, d)):
        out += [os.path.relpath(os.path.join(r, f), src) for f in fs if f.endswith(('.java', '.kt'))]
        if not deep: break
    return out
pats, done = [], set()
for d in sorted({os.path.dirname(f) for f in want}, key=lambda d: (d.count('/'), d)):
    if any(d == p or d.startswith(p + '/') for p in done): continue
    deep = files(d, True)
    if all(f in want for f in deep): pats.append(d + '/**'); done.add(d); continue
    flat = files(d, False)
    if all(f in want for f in flat): pats.append(d + '/*.*')
    else: pats += sorted(f for f in flat if f in want)
pom = os.path.join(top, 'app/pom.xml')
a = open(pom).read()
def put(a, root, pats):
    inc = ''.join('                    <include>%s</include>\n' % p for p in sorted(pats))
    return re.sub(r'(<directory>\$\{root.dir\}/%s</directory>.*?<includes>).*?(</includes>)' % root,
                  lambda m: m.group(1) + '\n' + inc + '                  ' + m.group(2), a, count=1, flags=re.S)
a = put(a, 'src/main/java', pats)
if len(sys.argv) > 2:
    a = put(a, 'src/test/java', [l.strip() for l in open(sys.argv[2]) if l.strip()])
open(pom, 'w').write(a)
print(len(pats), 'patterns for', len(want), 'files')
