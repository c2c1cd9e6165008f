#!/usr/bin/env bash
# Android build steps that Maven has no plugin for: puts each unpacked AAR's classes on the class path,
# links the app's resources with every AAR's (Debian's aapt v1) into R and the resource APK, and writes
# the test_config.properties through which Robolectric finds them.
# Usage: android.sh [OUT]: R, the resource APK and test config go to OUT (default target/).
set -euo pipefail
base=$(cd "$(dirname "$0")/.." && pwd)
t="$base/target"
out="${1:-$t}"
gen="$out/generated-sources/r"; [ "$out" = "$t" ] || gen="$out/r"
mkdir -p "$t/classes" "$gen" "$t/aar-res" "$out/test-classes/com/android/tools"
framework=/usr/share/android-framework-res/framework-res.apk
resargs=() packages=()
for f in "$t"/aar-files/*.aar; do
  d="$t/aars/$(basename "$f" .aar)"
  [ -d "$d" ] && [ "$d" -nt "$f" ] || { rm -rf "$d" "$t/classes/.unpacked"; mkdir -p "$d"; (cd "$d" && unzip -qo "$f"); }
done
fresh=1; [ -f "$t/classes/.unpacked" ] && fresh=0
for aar in "$t"/aars/*/; do
  name=$(basename "$aar")
  for jar in "$aar"classes.jar "$aar"libs/*.jar; do
    [ "$fresh" = 1 ] && [ -f "$jar" ] && (cd "$t/classes" && unzip -qo "$jar")
  done
  rm -rf "$t/classes/META-INF" "$t/classes/module-info.class"
  if [ -d "$aar/res" ] && [ -n "$(ls -A "$aar/res")" ]; then
    if [ "$fresh" = 1 ] || [ ! -d "$t/aar-res/$name" ]; then
      rm -rf "$t/aar-res/$name"; cp -r "$aar/res" "$t/aar-res/$name"
      # aapt v1 does not know the <id name="x"/> tag of newer AARs' values.
      find "$t/aar-res/$name" -name '*.xml' -path '*values*' -exec sed -i -E 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' {} +
    fi
    resargs+=(-S "$t/aar-res/$name")
  fi
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml" 2>/dev/null | head -1)
  [ -n "$pkg" ] && packages+=("$pkg")
done
# SmartRefreshLayout v2 is built against the support library: rewrite it to androidx.
[ "$fresh" = 1 ] && python3 "$base/build/jetify.py" "$t/classes/com/scwang" && touch "$t/classes/.unpacked"
extra=$(IFS=:; echo "${packages[*]}:com.lihang")
aapt package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" "${resargs[@]}" -A "$base/src/main/assets" \
  -I "$framework" -J "$gen" -F "$out/resources.ap_" --extra-packages "$extra"
cat > "$out/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$out/resources.ap_
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_custom_package=com.mivavia.lovediscount
PROPS
