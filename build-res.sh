#!/bin/bash
# Called by maven-antrun in generate-sources:  build-res.sh <basedir> <target>
# 1) unpack every target/aars/*.aar: classes.jar (+libs/*.jar) -> target/classes, res/ -> target/aar-res/<name>
# 2) aapt package (Debian aapt v1, framework-res.apk) -> target/generated-sources/r/**/R.java + target/resources.ap_
# 3) write target/generated-test-config/com/android/tools/test_config.properties for Robolectric
set -euo pipefail
BASE=$1; T=$2
FW=/usr/share/android-framework-res/framework-res.apk
command -v aapt >/dev/null || { echo "aapt missing: apt-get install -y aapt android-framework-res" >&2; exit 1; }
[ -f "$FW" ] || { echo "$FW missing: apt-get install -y android-framework-res" >&2; exit 1; }
rm -rf "$T/aar-x" "$T/aar-res" "$T/generated-sources/r"
mkdir -p "$T/aar-x" "$T/aar-res" "$T/classes" "$T/generated-sources/r" "$T/generated-test-config/com/android/tools"
RES_ARGS=(-S "$BASE/src/main/res")
PKGS=()
for aar in "$T"/aars/*.aar; do
  n=$(basename "$aar" .aar); d="$T/aar-x/$n"; mkdir -p "$d"
  unzip -q -o "$aar" -d "$d"
  [ -f "$d/classes.jar" ] && { unzip -q -o "$d/classes.jar" -d "$T/classes" -x 'META-INF/*' || [ $? -eq 11 ]; }
  for j in "$d"/libs/*.jar; do [ -f "$j" ] && { unzip -q -o "$j" -d "$T/classes" -x 'META-INF/*' || [ $? -eq 11 ]; }; done
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then RES_ARGS+=(-S "$d/res"); fi
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$p" ] && PKGS+=("$p")
done
# test-only AARs (in aars-all but not in aars): classes -> target/test-aar-classes (surefire additionalClasspathElement)
rm -rf "$T/test-aar-classes"; mkdir -p "$T/test-aar-classes"
for aar in "$T"/aars-all/*.aar; do
  n=$(basename "$aar"); [ -f "$T/aars/$n" ] && continue
  t=$(mktemp -d); unzip -q -o "$aar" -d "$t"
  [ -f "$t/classes.jar" ] && unzip -q -o "$t/classes.jar" -d "$T/test-aar-classes" -x 'META-INF/*' || true
  rm -rf "$t"
done
[ -d "$BASE/src/main/assets" ] && RES_ARGS+=(-A "$BASE/src/main/assets")
EXTRA=$(printf '%s\n' "${PKGS[@]}" | sort -u | paste -sd: -)
set -x
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$BASE/src/main/AndroidManifest.xml" "${RES_ARGS[@]}" \
  -I "$FW" --extra-packages "$EXTRA" \
  -J "$T/generated-sources/r" -F "$T/resources.ap_"
set +x
cat > "$T/generated-test-config/com/android/tools/test_config.properties" <<EOP
android_merged_manifest=$BASE/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
android_custom_package=com.elravio.agent
EOP
