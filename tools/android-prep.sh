#!/usr/bin/env bash
# Called by Maven (exec-maven-plugin, phase generate-sources).
#  - explodes the AARs copied by maven-dependency-plugin to target/aars/{main,test}
#  - unzips their classes.jar (+ libs/*.jar) into target/classes resp. target/test-classes
#  - runs Debian's aapt over app res + all AAR res: R.java for the app package and for every
#    library package (--extra-packages), and a binary resource APK for Robolectric
#  - writes com/android/tools/test_config.properties (what AGP's unitTests.includeAndroidResources writes)
#  - stages src/main/java less the files listed in tools/excluded-sources.txt into target/staged-src
#    (and src/test/java less the src/test/java/ entries of that list into target/staged-test)
set -euo pipefail
T=$1 PKG=$2 FW=$3 EXTRA=${4:-}
BASE=$(cd "$T/.." && pwd)
rm -rf "$T/staged-src"; cp -al "$BASE/src/main/java" "$T/staged-src"
{ grep -v '^\s*\(#\|$\)' "$BASE/tools/excluded-sources.txt" || true; } | sed 's/\s*#.*//' | sed "s|^|$T/staged-src/|" | xargs -r rm -f
# test files on the list (src/test/java/...) wait for the sources they test
rm -rf "$T/staged-test"; cp -al "$BASE/src/test/java" "$T/staged-test"
{ grep '^src/test/java/' "$BASE/tools/excluded-sources.txt" || true; } | sed 's/\s*#.*//; s|^src/test/java/||' | sed "s|^|$T/staged-test/|" | xargs -r rm -f
EX=$T/aars/exploded GEN=$T/generated-sources/aapt OUT=$T/android
rm -rf "$EX" "$GEN" "$OUT"; mkdir -p "$EX" "$GEN" "$OUT" "$T/classes" "$T/test-classes/com/android/tools"
command -v aapt >/dev/null || { echo "aapt missing: apt-get install -y aapt android-framework-res" >&2; exit 1; }

res_dirs=("$BASE/src/main/res") pkgs=()
for scope in main test; do
  dest=$T/classes; [ $scope = test ] && dest=$T/test-classes
  for aar in "$T"/aars/$scope/*.aar; do
    [ -e "$aar" ] || continue
    # the test-scope copy also holds the main AARs: skip those
    if [ $scope = test ] && [ -e "$T/aars/main/$(basename "$aar")" ]; then continue; fi
    d=$EX/$(basename "$aar" .aar)
    mkdir -p "$d" && unzip -q -o "$aar" -d "$d"
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      if [ -e "$j" ]; then unzip -q -o "$j" -d "$dest"; fi
    done
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    # a library needs its own R class at run time only if it declares resources (R.txt not empty)
    if [ -s "$d/R.txt" ] && [ -n "$pkg" ] && [ "$pkg" != "$PKG" ]; then pkgs+=("$pkg"); fi
    if [ -d "$d/res" ]; then res_dirs+=("$d/res"); fi
  done
done
extra=$(printf '%s\n' "${pkgs[@]}" ${EXTRA//:/ } | sort -u | paste -sd: -)

# aapt1 reads none of the aapt2-isms in AAR res: merge + rewrite them into one folder first
aapt dump resources "$FW" | sed -n 's/.*spec resource 0x0101[0-9a-f]* android:attr\/\([A-Za-z_]*\).*/\1/p' | sort -u > "$OUT/framework-attrs.txt"
java "$BASE/tools/ResMerge.java" "$OUT/merged-res" "$OUT/framework-attrs.txt" "${res_dirs[@]}"
aapt package -f -m --no-version-vectors \
  -M "$BASE/src/main/AndroidManifest.xml" -S "$OUT/merged-res" \
  -I "$FW" -J "$GEN" -F "$OUT/resources.ap_" --extra-packages "$extra"

mkdir -p "$OUT/assets"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$BASE/src/main/AndroidManifest.xml
android_resource_apk=$OUT/resources.ap_
android_merged_assets=$OUT/assets
android_custom_package=$PKG
PROPS
echo "android-prep: $(ls "$T"/aars/main/*.aar 2>/dev/null | wc -l) main AARs, $(ls "$T"/aars/test/*.aar 2>/dev/null | wc -l) test AARs, R for $PKG + ${#pkgs[@]} library packages"
