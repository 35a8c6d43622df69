#!/usr/bin/env bash
# Build step (pom.xml, generate-sources): unpacks the AARs Maven copied, mends their res for Debian's aapt,
# puts their classes on the class path, then runs aapt for R (app and libraries) and the resource apk.
set -eu
t=target
if [ ! -f $t/aars/.unpacked ] || [ -n "$(find $t/aar-files -newer $t/aars/.unpacked)" ]; then
  rm -rf $t/aars $t/test-aars && mkdir -p $t/aars $t/test-aars
  for a in $t/aar-files/*.aar; do unzip -qo "$a" -d $t/aars/$(basename "$a" .aar); done
  for a in $t/test-aar-files/*.aar; do unzip -qo "$a" -d $t/test-aars/$(basename "$a" .aar); done
  find $t/aars -path '*/res/values*/*.xml' -exec sed -i -E \
    -e 's#<id name="([^"]+)"\s*/>#<item type="id" name="\1"/>#g' -e 's#<attr format="[^"]*" name="android:#<attr name="android:#g' {} +
  find $t/aars -path '*/res/*/*.xml' ! -path '*/res/values*' -exec sed -i 's#"@id/#"@+id/#g' {} +
  for j in $t/aars/*/classes.jar $t/aars/*/libs/*.jar; do [ ! -f "$j" ] || unzip -qo "$j" -d $t/classes -x META-INF/MANIFEST.MF; done
  for j in $t/test-aars/*/classes.jar; do unzip -qo "$j" -d $t/test-classes -x META-INF/MANIFEST.MF; done
  touch $t/aars/.unpacked
fi
if [ -f $t/resources.ap_ ] && [ -z "$(find src/main/res src/main/AndroidManifest.xml $t/aars/.unpacked -newer $t/resources.ap_)" ]; then
  exit 0
fi
res=$(for d in $t/aars/*/res; do printf -- '-S %s ' "$d"; done)
pkgs=$(for d in $t/aars/*/res; do sed -n 's/.*package="\([^"]*\)".*/\1/p' "${d%res}AndroidManifest.xml" | head -1; done | paste -sd:)
rm -rf $t/r && mkdir -p $t/r
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res $res \
  -I /usr/share/android-framework-res/framework-res.apk -J $t/r -F $t/resources.ap_ --extra-packages "$pkgs"
