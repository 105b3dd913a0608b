#!/usr/bin/env bash
# Android part of the Maven build (called by maven-antrun-plugin in the initialize phase):
# unpacks the AARs that maven-dependency-plugin copied, puts their classes on the class paths,
# generates com.fz.sdk.R, com.dorratia.cdk.R and the AARs' R with Debian's aapt, and links the
# resources apk that Robolectric reads (through com/android/tools/test_config.properties).
set -euo pipefail
target=${1:-target}
framework=/usr/share/android-framework-res/framework-res.apk
[ -f "$framework" ] || { echo "missing $framework: apt-get install -y aapt android-framework-res unzip" >&2; exit 1; }

expand() { # expand an AAR folder's jars into a class folder
  local dir=$1 classes=$2
  mkdir -p "$classes"
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -qo "$jar" -x 'META-INF/*' -d "$classes"
  done
  return 0
}

res_args=() packages=()
mkdir -p "$target/aar-x" "$target/classes" "$target/test-classes"
for aar in "$target"/aar/*.aar; do
  dir="$target/aar-x/$(basename "$aar" .aar)"
  rm -rf "$dir"; unzip -qo "$aar" -d "$dir"
  expand "$dir" "$target/classes"
  if [ -d "$dir/res" ]; then
    res_args+=(-S "$dir/res")
    packages+=("$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
  fi
done
for aar in "$target"/test-aar/*.aar; do
  [ -f "$aar" ] || continue
  dir="$target/aar-x/$(basename "$aar" .aar)"
  rm -rf "$dir"; unzip -qo "$aar" -d "$dir"
  expand "$dir" "$target/test-classes"
done

extra=$(IFS=:; echo "com.dorratia.cdk:${packages[*]}")
gen="$target/generated-sources/r"
rm -rf "$gen"; mkdir -p "$gen"

# The SDK's own manifest makes the R classes; the example game's manifest (the SDK's entries plus the
# game's) makes the apk that tests and the example run with. Same resources, so the same ids.
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" \
  -I "$framework" -J "$gen" --extra-packages "$extra"
assets=()
[ -d example/assets ] && assets=(-A example/assets)
aapt package -f --auto-add-overlay -M example/AndroidManifest.xml -S src/main/res "${res_args[@]}" \
  "${assets[@]}" -I "$framework" -F "$target/example-resources.ap_"

config="$target/test-classes/com/android/tools"
mkdir -p "$config"
cat > "$config/test_config.properties" <<PROPS
android_merged_manifest=$(pwd)/example/AndroidManifest.xml
android_resource_apk=$(cd "$target" && pwd)/example-resources.ap_
android_custom_package=com.fz.sdk
PROPS
