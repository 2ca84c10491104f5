#!/bin/bash
# Writes the Hilt_X base of each entry point in bases.txt (class → base) with hilt-compiler 2.56, from
# Java stand-ins of the classes (Gradle-plugin form, disableAndroidSuperclassValidation), into
# $HILTGEN_WORK/bases/out. Copy the Hilt_X.java files next to their classes.
set -e
HERE=$(cd "$(dirname "$0")" && pwd); REPO=$(cd $HERE/../.. && pwd)
W=${HILTGEN_WORK:-/tmp/hiltgen}; bash $HERE/setup.sh
B=$W/bases; rm -rf $B; mkdir -p $B/src $B/out $B/cls
grep -v '^#' $HERE/bases.txt | while IFS='|' read -r path base; do
  path=$(echo $path); base=$(echo $base); pkg=$(dirname $path | tr / .); name=$(basename $path)
  mkdir -p $B/src/$(dirname $path)
  ann="@dagger.hilt.android.AndroidEntryPoint"; [ "$base" = android.app.Application ] && ann="@dagger.hilt.android.HiltAndroidApp"
  printf 'package %s;\n\n%s\npublic class %s extends %s {\n}\n' "$pkg" "$ann" "$name" "$base" > $B/src/$path.java
done
javac -proc:only -processorpath $(cat $W/proc/cp.txt) -Adagger.hilt.android.internal.disableAndroidSuperclassValidation=true \
  -cp $REPO/target/classes:$(cat $W/libcp.txt):$(ls ~/.m2/repository/org/robolectric/android-all/*/android-all-*.jar) \
  -s $B/out -d $B/cls $(find $B/src -name '*.java') 2>&1 | grep -v 'warning\|RestrictTo' || true
# Hilt makes Hilt_X public when X is a public Kotlin class; the stand-ins are Java, so apply that here.
grep -v '^#' $HERE/bases.txt | while IFS='|' read -r path base; do
  path=$(echo $path); d=$(dirname $path); n=$(basename $path); kt=$REPO/src/main/java/$path.kt
  if [ -f $kt ] && grep -qE "^internal (abstract |open )?class $n\b" $kt; then continue; fi
  sed -i "s/^abstract class Hilt_$n /public abstract class Hilt_$n /" $B/out/$d/Hilt_$n.java
done
find $B/out -name 'Hilt_*.java' | wc -l
