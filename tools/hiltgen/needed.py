# Which files of gen/ does the component need that the tree does not hold?
import re,os,sys
WT=sys.argv[1] if len(sys.argv)>1 else '/work/wt/start'
import os as _o; _g=_o.environ.get('GEN','gen'); comp=open(_g+'/main/DaggerApp_HiltComponents_SingletonC.java').read()
names=set(re.findall(r'^import ([\w.]+);',comp,re.M))
out=[]
for fq in sorted(names):
    rel=fq.replace('.','/')+'.java'
    if os.path.exists(_g+'/'+rel) and not os.path.exists(os.path.join(WT,'src/main/java',rel)):
        out.append(rel)
print('\n'.join(out))
