#!/usr/bin/env python3
"""Generate library R.java classes (non-final fields) from each AAR's R.txt, taking values from the app's R.txt.
usage: genlibr.py APP_R_TXT OUT_DIR AAR_DIR...   (AAR_DIR holds AndroidManifest.xml and R.txt)
Symbols absent from the app table are skipped (listed on stderr)."""
import sys, os, re
app={}
for l in open(sys.argv[1]):
    p=l.rstrip('\n').split(' ',3)
    if len(p)==4: app[(p[1],p[2])]=(p[0],p[3])
# --- patch styleables whose android: attrs were stripped for aapt1 (e.g. android:lStar) ---
fw={}
fwf=os.environ.get('ANDROID_ATTR_IDS',os.path.join(os.path.dirname(__file__),'api35_attr_ids.txt'))
for l in open(fwf):
    n,v=l.split(); fw[n]=int(v)
want={}
for d in sys.argv[3:]:
    rt=os.path.join(d,'R.txt')
    if not os.path.exists(rt): continue
    for l in open(rt):
        p=l.rstrip('\n').split(' ',3)
        if len(p)==4 and p[1]=='styleable' and p[0]=='int' and (p[1],p[2]) not in app and '_android_' in p[2]:
            st,at=p[2].split('_android_',1)
            if ('styleable',st) in app and at in fw: want.setdefault(st,set()).add(at)
for st,ats in want.items():
    arr=[int(x,16) for x in re.findall(r'0x[0-9a-fA-F]+',app[('styleable',st)][1])]
    kids={n[len(st)+1:]:int(v) for (t,n),(jt,v) in app.items() if t=='styleable' and jt=='int' and n.startswith(st+'_')}
    byid={arr[i]:k for k,i in kids.items() if i<len(arr)}
    for at in ats: byid[fw[at]]='android_'+at
    ids=sorted(byid)
    app[('styleable',st)]=('int[]','{ '+', '.join('0x%08x'%i for i in ids)+' }')
    for i,aid in enumerate(ids): app[('styleable',st+'_'+byid[aid])]=('int',str(i))
    print(f'patched styleable {st}: +{sorted(ats)}',file=sys.stderr)
out=sys.argv[2]; seen=set(); missing=0
for d in sys.argv[3:]:
    rt=os.path.join(d,'R.txt'); mf=os.path.join(d,'AndroidManifest.xml')
    if not (os.path.exists(rt) and os.path.getsize(rt)>0 and os.path.exists(mf)): continue
    m=re.search(r'package="([^"]+)"',open(mf,encoding='utf-8').read())
    if not m: continue
    pkg=m.group(1)
    if pkg in seen or os.path.exists(os.path.join('src/main/java',*pkg.split('.'),'R.java')): continue  # committed R stays
    seen.add(pkg)
    types={}
    for l in open(rt):
        p=l.rstrip('\n').split(' ',3)
        if len(p)<3: continue
        t,n=p[1],p[2]
        if (t,n) not in app: missing+=1; print(f'missing {pkg} {t} {n}',file=sys.stderr); continue
        jt,v=app[(t,n)]
        types.setdefault(t,[]).append((jt,n,v))
    lines=[f'package {pkg};','','public final class R {','  private R() {}']
    for t in sorted(types):
        lines.append(f'  public static final class {t} {{')
        lines.append(f'    private {t}() {{}}')
        for jt,n,v in types[t]:
            if jt=='int[]': lines.append(f'    public static int[] {n} = new int[] {v.strip()};')
            else: lines.append(f'    public static int {n} = {v};')
        lines.append('  }')
    lines.append('}')
    pd=os.path.join(out,*pkg.split('.')); os.makedirs(pd,exist_ok=True)
    open(os.path.join(pd,'R.java'),'w').write('\n'.join(lines)+'\n')
print(f'{len(seen)} packages, {missing} symbols missing', file=sys.stderr)
