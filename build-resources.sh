#!/usr/bin/env bash
# Run by Maven (generate-sources) with the build directory as its argument. Unpacks the AARs that
# maven-dependency-plugin copied: the app's go on the class path and into one aapt run, which makes
# R for the app and each library and the resource apk; the test-only ones (androidx.test) go on the
# test class path. Then it tells Robolectric where the resource apk and the manifest are.
set -euo pipefail
target=$1
base=$(cd "$(dirname "$0")" && pwd)
mkdir -p "$target/classes" "$target/test-classes/com/android/tools" "$target/generated-sources/r"
res=()
packages=()
for aar in "$target"/aar/test/*.aar; do
  name=$(basename "$aar" .aar)
  dir="$target/aar/unpacked/$name"
  out="$target/test-classes"
  [[ -f "$target/aar/main/$name.aar" ]] && out="$target/classes"
  rm -rf "$dir" && mkdir -p "$dir"
  unzip -q -o "$aar" -d "$dir"
  [[ -f "$dir/classes.jar" ]] && unzip -q -o "$dir/classes.jar" -d "$out"
  [[ $out == "$target/classes" ]] || continue
  [[ -d "$dir/res" ]] && res+=(-S "$dir/res")
  packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
done
aapt package -f -m --auto-add-overlay \
  -M "$base/src/main/AndroidManifest.xml" \
  -S "$base/src/main/res" "${res[@]}" \
  -A "$base/src/main/assets" \
  -I /usr/share/android-framework-res/framework-res.apk \
  --extra-packages "$(IFS=:; echo "${packages[*]}")" \
  -J "$target/generated-sources/r" \
  -F "$target/resources.apk"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.apk
android_custom_package=com.lorvinia.englishvideo
EOF
