#!/bin/bash
# Regenerates main/DaggerApp_HiltComponents_SingletonC.java with dagger 2.56 from the whole tree, even
# while parts of it do not compile: kapt writes Java stubs (signatures only) of every Kotlin file, then
# javac runs only Dagger's ComponentProcessor over the stubs and the committed Java. The committed
# Dagger output (factories, members injectors, assisted factory impls, lazy map keys, the component)
# is left out of the input, so Dagger writes its own; the component is copied in, with the provider
# factories it needs that the tree lacks. check.py then lists committed classes lacking a method the
# component calls (glue needed there).
#   EXTRA=dir  adds Java declarations of classes that do not exist yet (only their declarations matter).
set -e
HERE=$(cd "$(dirname "$0")" && pwd); REPO=$(cd $HERE/../.. && pwd)
W=${HILTGEN_WORK:-/tmp/hiltgen}; bash $HERE/setup.sh
K=$W/kapt; rm -rf $K; mkdir -p $K/out/{stubs,sources,classes,inc,kout}
LIBCP=$(cat $W/libcp.txt):$(ls ~/.m2/repository/org/robolectric/android-all/*/android-all-*.jar)
KAPT=~/.m2/repository/org/jetbrains/kotlin/kotlin-annotation-processing-embeddable/2.2.21/kotlin-annotation-processing-embeddable-2.2.21.jar
P=plugin:org.jetbrains.kotlin.kapt3
java -Xmx4g -cp $(cat $W/proc/kc-cp.txt) org.jetbrains.kotlin.cli.jvm.K2JVMCompiler \
  -Xplugin=$KAPT -P $P:aptMode=stubs -P $P:sources=$K/out/sources -P $P:classes=$K/out/classes \
  -P $P:stubs=$K/out/stubs -P $P:incrementalData=$K/out/inc -P $P:correctErrorTypes=true \
  -P $P:apclasspath=$(tr ':' '\n' < $W/proc/cp.txt | head -1) \
  -jvm-target 17 -no-reflect -cp $LIBCP -d $K/out/kout \
  $REPO/src/main/java $REPO/stubs/java $REPO/target/generated-sources > $K/stubs.log 2>&1 || true
# kapt stub quirks javac refuses; they do not matter to Dagger
find $K/out/stubs -name '*.java' | xargs sed -i -E '/^\s*@kotlin\.jvm\.JvmName\(/d; /^\s*@kotlinx\.serialization\.Serializable\(with = /d'
cd $K
(find out/stubs ${EXTRA:+$EXTRA} -name '*.java'; find $REPO/src/main/java $REPO/stubs/java $REPO/target/generated-sources -name '*.java') \
  | grep -vE '/src/main/java/.*(_Factory|Factory_Impl|_MembersInjector|_LazyMapKey|Factory|/DaggerApp_HiltComponents_SingletonC)\.java$' > srcs.txt
for i in 1 2 3 4 5 6; do
  rm -rf gen cls; mkdir gen cls
  javac -proc:only -processor dagger.internal.codegen.ComponentProcessor -processorpath $(cat $W/proc/cp.txt) \
    -Adagger.fastInit=enabled -nowarn -Xmaxerrs 5000 -encoding UTF-8 -cp "$LIBCP" -s gen -d cls @srcs.txt > javac.log 2>&1 || true
  # files javac cannot even enter (not needed by the component) are left out and the run repeated
  grep 'error:' javac.log | grep -v 'cannot find symbol\|does not exist\|ProcessingStep\|^error:\|App_HiltComponents' | sed 's/:[0-9]*: error:.*//' | sort -u > bad.txt
  [ -s bad.txt ] || break
  grep -vxFf bad.txt srcs.txt > t && mv t srcs.txt
done
if grep -q 'error: \[Dagger\|^error:' javac.log || [ ! -f gen/main/DaggerApp_HiltComponents_SingletonC.java ]; then
  grep -A12 'error: \[Dagger\|^error:' javac.log | head -60; exit 1
fi
cp gen/main/DaggerApp_HiltComponents_SingletonC.java $REPO/src/main/java/main/
for f in $(GEN=gen python3 $HERE/needed.py $REPO); do cp gen/$f $REPO/src/main/java/$f; echo "added $f"; done
GEN=gen python3 $HERE/check.py $REPO
