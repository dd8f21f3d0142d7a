#!/usr/bin/env bash
# Called by Maven (exec-maven-plugin, generate-sources) after maven-dependency-plugin has copied the
# AARs to target/aar-files/{main,test}. Unpacks every AAR, puts its classes.jar (and libs/*.jar) into
# target/classes (test-scope AARs: target/test-classes), and compiles app + AAR resources with
# Debian's aapt into R.java files (app package + every library package) and a resources .ap_ that
# Robolectric reads through com/android/tools/test_config.properties.
set -euo pipefail
base=$(cd "${1:?usage: android-res.sh PROJECT_DIR}" && pwd); t="$base/target"
fw=/usr/share/android-framework-res/framework-res.apk   # from Debian's android-framework-res
if ! command -v aapt >/dev/null || ! command -v unzip >/dev/null || [ ! -f "$fw" ]; then
  echo "android-res.sh: needs: apt-get install -y aapt android-framework-res unzip" >&2; exit 1
fi
app_pkg=com.brasazo
skip_pkgs=" com.android.databinding.library "            # R written by hand in src/main/java
rm -rf "$t/aar" "$t/generated-sources/r"
mkdir -p "$t/aar" "$t/classes" "$t/test-classes/com/android/tools" "$t/generated-sources/r"

res=(-S "$base/src/main/res"); pkgs=()
unpack() {  # $1 = aar file, $2 = where its classes go
  local d="$t/aar/$(basename "$1" .aar)" j
  unzip -qo "$1" -d "$d"
  if [ -f "$d/classes.jar" ]; then unzip -qo "$d/classes.jar" -d "$2"; fi
  for j in "$d"/libs/*.jar; do if [ -f "$j" ]; then unzip -qo "$j" -d "$2"; fi; done
}
for f in "$t"/aar-files/test/*.aar; do unpack "$f" "$t/test-classes"; done
for f in "$t"/aar-files/main/*.aar; do
  unpack "$f" "$t/classes"
  d="$t/aar/$(basename "$f" .aar)"
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then res+=(-S "$d/res"); fi
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  # a library needs an R class only if its R.txt is non-empty (own or inherited resources)
  if [ -s "$d/R.txt" ] && [[ "$skip_pkgs" != *" $pkg "* ]] && [[ " ${pkgs[*]-} " != *" $pkg "* ]]; then
    pkgs+=("$pkg")
  fi
done

# -S order = precedence: app first. --auto-add-overlay lets libraries add resources.
aapt package -f -m --auto-add-overlay \
  -M "$base/src/main/AndroidManifest.xml" -I "$fw" "${res[@]}" \
  -J "$t/generated-sources/r" --extra-packages "$(IFS=:; echo "${pkgs[*]}")" \
  -F "$t/resources.ap_" 2>&1 | { grep -v 'nothing matches overlay file' || true; }

cat > "$t/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$t/resources.ap_
android_custom_package=$app_pkg
PROPS
rm -rf "$t/aar-files"   # re-copied on every build, so a changed dependency never leaves a stale AAR here
