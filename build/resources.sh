#!/bin/sh
# Unpacks the AARs that Maven copied to target/aars, then runs Debian's aapt over the app's resources
# and theirs: R.java for the app and for each AAR's package, the resource apk that Robolectric loads,
# and the test_config.properties that points Robolectric at them. Called by pom.xml (generate-sources).
set -eu
cd "$(dirname "$0")/.."
T=${1:-target}
mkdir -p $T/aar $T/classes $T/test-aar-classes $T/generated-sources/r $T/test-classes/com/android/tools
res="" pkgs=""
for a in $T/aars/*.aar; do
  n=$(basename "$a" .aar)
  d=$T/aar/$n
  rm -rf "$d"; mkdir -p "$d"
  unzip -q -o "$a" -d "$d"
  case "$n" in
    monitor-*) dest=$T/test-aar-classes ;;   # androidx.test:monitor: test class path only
    *) dest=$T/classes ;;
  esac
  [ -f "$d/classes.jar" ] && unzip -q -o "$d/classes.jar" -d "$dest"
  [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] && res="$res -S $d/res"
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)
  [ -n "$p" ] && pkgs="$pkgs${pkgs:+:}$p"
done
assets=""
[ -d src/main/assets ] && assets="-A src/main/assets"
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml -S src/main/res $res $assets \
  -I /usr/share/android-framework-res/framework-res.apk \
  --extra-packages "$pkgs" \
  -J $T/generated-sources/r -F $T/resources.ap_
cat > $T/test-classes/com/android/tools/test_config.properties <<P
android_merged_manifest=$(pwd)/src/main/AndroidManifest.xml
android_resource_apk=$(cd $T && pwd)/resources.ap_
android_custom_package=com.bradenor.dalbetro.cbse.g08.s02
P
