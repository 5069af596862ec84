#!/usr/bin/env bash
# Build step run by Maven (generate-sources): puts the classes of the Android libraries (target/libs) on the
# class path, links the app's and the libraries' resources with Debian's aapt2 against framework-res.apk,
# keeping the ids of the committed R classes, and writes the config Robolectric's binary resource mode reads.
set -e
t=target
fw=/usr/share/android-framework-res/framework-res.apk
pkg=com.magnifier.glass.led.flashlight
rm -rf $t/aar $t/res $t/r
mkdir -p $t/classes/com/android/tools $t/aar $t/res $t/r
for f in $t/libs/*.jar; do unzip -qo "$f" -d $t/classes; done
rm -rf $t/classes/META-INF/versions
libs=() extra=
for f in $t/libs/*.aar; do
  d=$t/aar/$(basename "$f" .aar)
  unzip -qo "$f" -d "$d"
  unzip -qo "$d/classes.jar" -d $t/classes
  if [ -d "$d/res" ]; then
    aapt2 compile --dir "$d/res" -o "$d/res.zip"
    libs+=(-R "$d/res.zip")
    extra+=:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml")
  fi
done
# Stable ids from the committed R classes: "name = 0x7f..." per resource, styles with dots.
for r in src/main/java/com/example/mirror/R.java src/main/java/androidx/cardview/R.java; do
  awk -v p=$pkg '/static final class/ { c = $5 }
    c != "styleable" && /static final int [A-Za-z_][A-Za-z0-9_]* = / { n = $5; if (c == "style") gsub(/_/, ".", n)
      printf "%s:%s/%s = 0x%08x\n", p, c, n, $7 }' "$r"
done > $t/res/ids.txt
aapt2 compile --dir src/main/res -o $t/res/app.zip
aapt2 link -I $fw --manifest src/main/AndroidManifest.xml --auto-add-overlay "${libs[@]}" $t/res/app.zip \
  --stable-ids $t/res/ids.txt --custom-package com.example.mirror --extra-packages "${extra#:}" --java $t/r -o $t/mirror.ap_
rm $t/r/com/example/mirror/R.java $t/r/androidx/cardview/R.java
javac -nowarn -d $t/classes $(find $t/r -name R.java)
cat > $t/classes/com/android/tools/test_config.properties <<END
android_resource_apk=$PWD/$t/mirror.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$PWD/$t/assets
android_custom_package=com.example.mirror
END
