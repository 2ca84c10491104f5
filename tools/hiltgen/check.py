# For each Class.method used by the generated component, check that the committed class (if any)
# declares that method; lists what must be glued (or taken from Dagger's output when not committed).
import re,os,sys,subprocess
WT=sys.argv[1] if len(sys.argv)>1 else '/work/wt/start'
import os as _o; _g=_o.environ.get('GEN','gen'); comp=open(_g+'/main/DaggerApp_HiltComponents_SingletonC.java').read()
imports={}
for m in re.finditer(r'^import ([\w.]+)\.(\w+);',comp,re.M): imports[m.group(2)]=m.group(1)
used=set(re.findall(r'\b([A-Z]\w*)\.(\w+)\(',comp))
missing=[];notcommitted=[]
for cls,meth in sorted(used):
    pkg=imports.get(cls)
    if not pkg: continue
    path=os.path.join(WT,'src/main/java',pkg.replace('.','/'),cls+'.java')
    if not os.path.exists(path):
        g=os.path.join(_g,pkg.replace('.','/'),cls+'.java')
        if os.path.exists(g): notcommitted.append(pkg+'.'+cls)
        continue
    src=open(path).read()
    if not re.search(r'\b'+meth+r'\s*\(',src): missing.append((pkg+'.'+cls,meth))
print('NOT COMMITTED (take from Dagger output):'); [print('  ',x) for x in sorted(set(notcommitted))]
print('COMMITTED BUT LACKING THE METHOD:'); [print('  ',c,m) for c,m in missing]
