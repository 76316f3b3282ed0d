#!/bin/bash
# Runs in Maven's generate-sources phase (pom.xml), after the AARs are copied to target/aar.
# Unpacks each AAR: its classes into target/classes, its res/ into Debian's aapt, which makes
# the app's R, an R for each library package, and the resources apk that Robolectric loads.
# $1 is Maven's local repository, where the android-all jar that Robolectric runs on lies.
set -e
T=target
APP=com.calrovan.serversforminecraftpe
rm -rf $T/aars $T/gen
mkdir -p $T/aars $T/gen $T/classes $T/test-classes/com/android/tools
res=()
pkgs=(com.calrovan.project)
for f in $T/aar/*.aar; do
  d=$T/aars/$(basename "$f" .aar)
  unzip -qo "$f" -d "$d"
  if [ -f "$d/classes.jar" ]; then unzip -qo "$d/classes.jar" -d $T/classes -x 'META-INF/*'; fi
  pkgs+=($(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1))
  [ -d "$d/res" ] || continue
  # aapt v1 does not know three newer forms; these rewrites keep their meaning.
  find "$d/res" -path '*/values*/*.xml' -exec sed -i -E \
    -e 's#<id name="([^"]+)"\s*/>#<item type="id" name="\1"/>#g' \
    -e 's#(<attr name="android:[^"]+")\s+format="[^"]*"#\1#g' \
    -e 's#<attr format="[^"]*"\s+(name="android:[^"]+")#<attr \1#g' {} +
  find "$d/res" -name '*.xml' ! -path '*/values*' -exec sed -i 's#"@id/#"@+id/#g' {} +
  res+=(-S "$d/res")
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk -S src/main/res "${res[@]}" \
  -A src/main/assets -J $T/gen -F $T/resources.ap_
# Each library package gets an R whose classes extend the app R's, so that its fields resolve.
R=$T/gen/${APP//.//}/R.java
sed -i 's/public static final class/public static class/' "$R"
types=$(sed -n 's/.*public static class \([a-z]*\) {.*/\1/p' "$R")
for p in $(printf '%s\n' "${pkgs[@]}" | sort -u); do
  [ "$p" = $APP ] && continue
  mkdir -p "$T/gen/${p//.//}"
  { echo "package $p; public final class R {"
    for t in $types; do echo "public static final class $t extends $APP.R.$t {}"; done
    echo "}"; } > "$T/gen/${p//.//}/R.java"
done
base=$(pwd)
cat > $T/test-classes/com/android/tools/test_config.properties <<EOF
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_merged_resources=$base/src/main/res
android_merged_assets=$base/src/main/assets
android_resource_apk=$base/$T/resources.ap_
android_custom_package=$APP
EOF
echo "org.robolectric\:android-all\:15-robolectric-14663667-2=$1/org/robolectric/android-all/15-robolectric-14663667-2/android-all-15-robolectric-14663667-2.jar" \
  > $T/test-classes/robolectric-deps.properties
