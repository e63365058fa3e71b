#!/usr/bin/env bash
# Unpacks the AARs that maven-dependency-plugin copied to target/aar and makes R and the
# resource package with Debian's aapt. Usage: build-resources.sh <path to the jar tool>
set -eu
JAR="$1"
cd "$(dirname "$0")"
T=target
mkdir -p "$T/classes" "$T/test-classes" "$T/generated-sources/r" "$T/aar-res"

# unpack one AAR: its classes into $2, its res folder kept for aapt
unpack() {
  local aar="$1" out="$2" dir
  dir="$T/aar-res/$(basename "$aar" .aar)"
  rm -rf "$dir" && mkdir -p "$dir"
  (cd "$dir" && "$JAR" xf "$OLDPWD/$aar")
  for j in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$j" ] && (cd "$out" && "$JAR" xf "$OLDPWD/$j" && rm -rf META-INF)
  done
  return 0
}

RES_ARGS=()
for aar in "$T"/aar/*.aar; do
  unpack "$aar" "$T/classes"
  dir="$T/aar-res/$(basename "$aar" .aar)"
  [ -d "$dir/res" ] && RES_ARGS+=(-S "$dir/res")
done
for aar in "$T"/aar/test/*.aar; do
  [ -f "$aar" ] && unpack "$aar" "$T/test-classes"
done

aapt package -f -m --auto-add-overlay \
  --extra-packages android.support.v7.appcompat:org.lucasr.twowayview \
  -M src/main/AndroidManifest.xml -S src/main/res "${RES_ARGS[@]}" -A src/main/assets \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J "$T/generated-sources/r" -F "$T/resources.ap_"
