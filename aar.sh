#!/bin/bash
# Run by the pom: unpacks the AARs' classes and links all resources with aapt, for Robolectric.
set -e
cd target
rm -rf aar && mkdir -p aar classes r test-classes/com/android/tools
args=() pkgs=
for f in $(sed -n 's/^.*:aar=//p' deps.properties); do
  d=aar/$(basename $f .aar)
  unzip -qo $f -d $d
  unzip -qo $d/classes.jar -d classes
  pkgs=$pkgs:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml)
  [ -d $d/res ] && args+=(-S $d/res)
done
# Debian's aapt takes ids only as <item type="id"/>.
sed -i 's/<id name=/<item type="id" name=/' aar/*/res/values/values.xml
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml -S ../src/main/res "${args[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk --extra-packages ${pkgs#:} -J r -F res.apk
cat > test-classes/com/android/tools/test_config.properties <<END
android_merged_manifest=$PWD/../src/main/AndroidManifest.xml
android_resource_apk=$PWD/res.apk
android_custom_package=com.syrora.gamepuzzlefree
END
