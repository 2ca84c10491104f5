# Adds the Hilt view model map qualifiers that Hilt writes on _HiltModules (dropped in the committed
# copies): @HiltViewModelMap on BindsModule's ViewModel binding, @HiltViewModelAssistedMap on the
# assisted factory binding, @HiltViewModelMap.KeySet on KeyModule.provide().
import re,sys
for p in sys.argv[1:]:
    s=open(p).read(); orig=s
    lines=s.split('\n'); out=[]; need=set()
    for l in lines:
        m=re.match(r'^(\s*)public abstract (ViewModel|Object) \w+\(',l)
        if m:
            a='HiltViewModelMap' if m.group(2)=='ViewModel' else 'HiltViewModelAssistedMap'
            if not (out and a in out[-1]): out.append(m.group(1)+'@'+a); need.add(a)
        m=re.match(r'^(\s*)public static boolean provide\(\)',l)
        if m:
            if not (out and 'KeySet' in out[-1]): out.append(m.group(1)+'@HiltViewModelMap.KeySet'); need.add('HiltViewModelMap')
        out.append(l)
    imps=[i for i,l in enumerate(out) if l.startswith('import ')]
    at=imps[-1]+1 if imps else next(i for i,l in enumerate(out) if l.startswith('package '))+1
    for a in sorted(need,reverse=True):
        imp='import dagger.hilt.android.internal.lifecycle.%s;'%a
        if imp not in out: out.insert(at,imp)
    s='\n'.join(out)
    if s!=orig: open(p,'w').write(s)
