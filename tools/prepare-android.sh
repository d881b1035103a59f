#!/usr/bin/env bash
# Build step run by Maven (exec-maven-plugin, generate-sources): puts the classes of every AAR on
# the class path, links the app's resources with those of the AARs through Debian's aapt (which
# writes R for the app and for each library package) and writes the file that tells Robolectric
# where the manifest and the linked resources are.
# Usage: prepare-android.sh <target dir> <framework-res.apk>
set -euo pipefail
target=$1
framework=$2
base=$(cd "$(dirname "$0")/.." && pwd)
work=$target/aar/x
rm -rf "$work" "$target/generated-sources/r"
mkdir -p "$work" "$target/classes" "$target/test-classes" "$target/generated-sources/r" \
    "$target/generated-test-resources/com/android/tools"

res=(-S "$base/src/main/res")
packages=()
for aar in "$target"/aar/all/*.aar; do
    name=$(basename "$aar" .aar)
    dir=$work/$name
    mkdir -p "$dir"
    (cd "$dir" && jar xf "$aar")
    # AARs that the app itself needs go with the main classes and resources, the rest (Robolectric's)
    # with the test classes
    out=$target/test-classes
    if [ -f "$target/aar/main/$name.aar" ]; then
        out=$target/classes
        if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then res+=(-S "$dir/res"); fi
        pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
        [ -n "$pkg" ] && packages+=("$pkg")
    fi
    for jarfile in "$dir/classes.jar" "$dir"/libs/*.jar; do
        [ -f "$jarfile" ] && (cd "$out" && jar xf "$jarfile")
    done
done
rm -rf "$target/classes/META-INF" "$target/test-classes/META-INF"

extra=$(printf '%s\n' "${packages[@]}" | grep -vx 'com.evmevik.a4p1w' | sort -u | paste -sd: -)
aapt package -f -m --auto-add-overlay --no-version-vectors \
    -M "$base/src/main/AndroidManifest.xml" "${res[@]}" -I "$framework" \
    -J "$target/generated-sources/r" -F "$target/a4p1w.ap_" --extra-packages "$extra"

cat > "$target/generated-test-resources/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$target/a4p1w.ap_
android_custom_package=com.evmevik.a4p1w
PROPS
