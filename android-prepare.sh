#!/bin/bash
# Android resource/AAR step for a plain-Maven build. Called by exec-maven-plugin in generate-sources:
#   android-prepare.sh <basedir> <target dir> <app package> <framework-res.apk>
# Needs target/android/aar-main.txt and aar-all.txt (written by dependency:build-classpath in initialize).
#  1) unpacks every resolved AAR to target/android/aars/<file>/, patches aapt2-only syntax in its res/
#     and jetifies classes that still name pre-AndroidX support classes (jetify.py)
#  2) copies classes.jar + libs/*.jar contents to target/classes (compile/runtime AARs)
#     or target/test-classes (test-only AARs, e.g. androidx.test:monitor)
#  3) runs aapt (v1) over app res + all AAR res -> R.java for the app and every library package that
#     has resources (--extra-packages, same ids), plus target/android/resources.ap_
#  4) compiles the R.java files straight into target/classes (they are huge; keeping them out of the
#     Maven source roots means javac/kotlinc only recompile them when resources change)
#  5) writes com/android/tools/test_config.properties for Robolectric
# Steps 1-4 are skipped when no AAR, res, assets or manifest changed since the last run.
set -euo pipefail
BASE=$1; TARGET=$2; PKG=$3; FRAMEWORK=${4:-/usr/share/android-framework-res/framework-res.apk}
A=$TARGET/android
GEN=$A/r-src
mkdir -p "$A/aars" "$TARGET/classes" "$TARGET/test-classes"

write_test_config() {
  mkdir -p "$TARGET/test-classes/com/android/tools"
  cat > "$TARGET/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$A/AndroidManifest.xml
android_merged_resources=$BASE/src/main/res
android_merged_assets=$A/assets
android_resource_apk=$A/resources.ap_
android_custom_package=$PKG
PROPS
}

# ---- up-to-date check
cat "$A/aar-main.txt" "$A/aar-all.txt" > "$A/inputs.txt"
if [ -f "$A/.stamp" ] && cmp -s "$A/inputs.txt" "$A/inputs.prev" && [ -f "$A/resources.ap_" ] \
   && [ -f "$TARGET/classes/${PKG//.//}/R.class" ] \
   && [ -z "$(find "$BASE/src/main/res" "$BASE/src/main/AndroidManifest.xml" "$BASE/src/main/assets" "$0" "$(dirname "$0")/merge-manifest.py" "$(dirname "$0")/jetify.py" \
                  -newer "$A/.stamp" 2>/dev/null | head -1)" ]; then
  write_test_config
  echo "android-prepare: up to date"
  exit 0
fi

# the set of AARs changed (or first run): drop previously unpacked library classes so no stale ones survive
if ! cmp -s "$A/inputs.txt" "$A/inputs.prev" 2>/dev/null; then
  rm -rf "$TARGET/classes" "$TARGET/test-classes"; mkdir -p "$TARGET/classes" "$TARGET/test-classes"
fi

readlist() { if [ -s "$1" ]; then tr ':' '\n' < "$1" | sed '/^$/d'; fi; }
mapfile -t MAIN < <(readlist "$A/aar-main.txt")
mapfile -t ALL  < <(readlist "$A/aar-all.txt")
declare -A IS_MAIN=()
for f in "${MAIN[@]}"; do IS_MAIN[$f]=1; done

RES_ARGS=(); PKGS=(); ASSET_DIRS=(); LIB_MANIFESTS=()
for aar in "${ALL[@]}"; do
  d=$A/aars/$(basename "$aar" .aar)
  if [ ! -f "$d/.unpacked" ] || [ "$aar" -nt "$d/.unpacked" ]; then
    rm -rf "$d"; mkdir -p "$d"; unzip -q -o "$aar" -d "$d"
    if [ -d "$d/res" ]; then
      # aapt2-only syntax that aapt1 rejects:
      #   <id name="x"/>                                  -> <item type="id" name="x"/>
      #   <attr name="android:foo" format=".."/> in a styleable (re-declares a framework attr) -> drop format
      find "$d/res" -path '*/values*' -name '*.xml' -print0 | xargs -0 -r perl -0pi -e '
        s{<id\s+name="([^"]+)"\s*/>}{<item type="id" name="$1"/>}g;
        s{<attr\s+format="[^"]*"\s+name="(android:[^"]+)"}{<attr name="$1"}g;
        s{<attr\s+name="(android:[^"]+)"\s+format="[^"]*"}{<attr name="$1"}g;'
      #   forward references "@id/x" to ids that are only declared later with "@+id/x" -> "@+id/x"
      find "$d/res" -name '*.xml' -not -path '*/values*' -print0 | xargs -0 -r perl -pi -e 's{"\@id/}{"\@+id/}g'
    fi
    if [ -f "$d/classes.jar" ]; then python3 "$(dirname "$0")/jetify.py" "$d/classes.jar"; fi
    touch "$d/.unpacked"
  fi
  if [ -n "${IS_MAIN[$aar]:-}" ]; then out=$TARGET/classes; else out=$TARGET/test-classes; fi
  for j in "$d/classes.jar" "$d"/libs/*.jar; do
    if [ -f "$j" ]; then unzip -q -o "$j" -d "$out"; fi
  done
  if [ -z "${IS_MAIN[$aar]:-}" ]; then continue; fi
  lp=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  # a library needs an R class only if its R.txt is non-empty
  if [ -n "$lp" ] && [ "$lp" != "$PKG" ] && [ -s "$d/R.txt" ]; then PKGS+=("$lp"); fi
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then RES_ARGS+=(-S "$d/res"); fi
  if [ -d "$d/assets" ]; then ASSET_DIRS+=("$d/assets"); fi
  LIB_MANIFESTS+=("$d/AndroidManifest.xml")
done

# merged manifest (library components, permissions, ${applicationId})
python3 "$(dirname "$0")/merge-manifest.py" "$BASE/src/main/AndroidManifest.xml" "$A/AndroidManifest.xml" "${LIB_MANIFESTS[@]}"
rm -rf "$TARGET/classes/META-INF/MANIFEST.MF" "$TARGET/classes/module-info.class" "$TARGET/classes/META-INF/versions" \
       "$TARGET/test-classes/META-INF/MANIFEST.MF" "$TARGET/test-classes/module-info.class"

# merged assets: libraries first, app last (app wins)
rm -rf "$A/assets"; mkdir -p "$A/assets"
for ad in "${ASSET_DIRS[@]}"; do cp -r "$ad/." "$A/assets/"; done
if [ -d "$BASE/src/main/assets" ]; then cp -r "$BASE/src/main/assets/." "$A/assets/"; fi

EXTRA=$(printf '%s\n' "${PKGS[@]}" | sort -u | paste -sd: -)
rm -rf "$GEN"; mkdir -p "$GEN"
# -S order = precedence (first wins): app res, then AARs in Maven resolution order (dependents before dependencies)
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$A/AndroidManifest.xml" \
  -S "$BASE/src/main/res" "${RES_ARGS[@]}" \
  -A "$A/assets" \
  -I "$FRAMEWORK" \
  -J "$GEN" \
  --output-text-symbols "$A" \
  --extra-packages "$EXTRA" \
  -F "$A/resources.ap_"

# compile all R classes (no dependencies) into target/classes
find "$GEN" -name 'R.java' > "$A/r-sources.txt"
javac -nowarn -source 8 -target 8 -encoding UTF-8 -J-Xss8m -d "$TARGET/classes" @"$A/r-sources.txt" 2>&1 | grep -v -E '^warning: \[options\]|^[0-9]+ warnings?$' || true
[ -f "$TARGET/classes/${PKG//.//}/R.class" ] || { echo "android-prepare: R compilation failed" >&2; exit 1; }

write_test_config
cp "$A/inputs.txt" "$A/inputs.prev"; touch "$A/.stamp"
echo "android-prepare: ${#ALL[@]} AARs (${#MAIN[@]} main), $(( ${#RES_ARGS[@]} / 2 )) res dirs, R for $PKG + $(echo "$EXTRA" | tr ':' '\n' | grep -c .) library packages"
