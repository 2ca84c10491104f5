#!/bin/bash
# usage: resources.sh PROJECT_DIR
# -> target/resources.ap_ (table, compiled xml, assets), target/R.txt, R classes of the packages with no committed
#    R.java (generated-sources/r: the app's own; generated-sources/libr: the libraries') and Robolectric's test_config
set -e
cd "$1"
LIBS=$(for d in target/aars/*/; do r=$d/res; if [ -d $r ] && [ -n "$(ls -A $r)" ]; then echo "$(grep -o 'package="[^"]*"' $d/AndroidManifest.xml | head -1 | cut -d'"' -f2) ${d%/}"; fi; done)
rm -rf target/lib-res; mkdir -p target/lib-res
python3 tools/fixres.py tools/api29_attrs.txt target/lib-res $(echo "$LIBS" | awk '{print $2"/res"}') > target/lib-res.list
S=$(sed 's/^/-S /' target/lib-res.list | tr '\n' ' ')
python3 tools/rgen.py pre . target/app-res
mkdir -p src/main/assets target/aapt-r
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S target/app-res $S -A src/main/assets \
  -I /usr/share/android-framework-res/framework-res.apk -J target/aapt-r \
  -F target/resources.ap_ --output-text-symbols target
rm -rf target/generated-sources/r target/generated-sources/libr
python3 tools/rgen.py post . target/R.txt target/generated-sources/r
python3 tools/genlibr.py target/R.txt target/generated-sources/libr target/aars/*/ 2>target/genlibr.log
mkdir -p target/test-classes/com/android/tools
cat > target/test-classes/com/android/tools/test_config.properties <<EOP
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/target/resources.ap_
android_custom_package=com.jalvovan
EOP
