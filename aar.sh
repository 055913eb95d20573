#!/usr/bin/env bash
# mvn runs it at generate-sources (exec-maven-plugin).
# Unpacks the AAR dependencies that Maven copied to target/aars, puts their classes
# into target/classes, and links all resources with aapt into target/app.ap_ and R.java.
set -euo pipefail
cd "$(dirname "$0")"
rm -rf target/aar && mkdir -p target/aar target/classes target/generated-sources/r target/test-classes/com/android/tools
S=(); P=()
for f in target/aars/*.aar; do
  d=target/aar/$(basename "$f" .aar)
  unzip -q -o "$f" 'classes.jar' 'res/*' AndroidManifest.xml -d "$d" 2>/dev/null || true
  [ -f "$d/classes.jar" ] && unzip -q -o "$d/classes.jar" -d target/classes -x "META-INF/*" 2>/dev/null || true
  if [ -d "$d/res" ]; then
    # aapt 1 reads <item type="id">, not <id>; no format on android: attrs; no lStar (API 31).
    find "$d/res" -name '*.xml' -path '*values*' -exec sed -i -E \
      -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
      -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
      -e '/android:lStar/d' {} +
    find "$d/res" -name '*.xml' -path '*layout*' -exec sed -i 's#"@id/#"@+id/#g' {} +
    S+=(-S "$d/res"); P+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
done
A=(); [ -d src/main/assets ] && A=(-A src/main/assets)
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${S[@]}" "${A[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J target/generated-sources/r \
  --extra-packages "$(IFS=:; echo "${P[*]}")" -F target/app.ap_
# androidx core reads ColorStateListItem_android_lStar, dropped above: it reads the app's lStar.
find target/generated-sources/r -name R.java -exec sed -i -E \
  's#^( *)public static final int ColorStateListItem_lStar = ([0-9]+);#&\n\1public static final int ColorStateListItem_android_lStar = \2;#' {} +
printf 'android_resource_apk=%s\n' "$PWD/target/app.ap_" > target/test-classes/com/android/tools/test_config.properties
