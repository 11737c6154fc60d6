#!/usr/bin/env bash
# Called by exec-maven-plugin in generate-sources (see pom.xml).
#  1. unpacks every AAR listed by dependency:build-classpath (Maven resolution order) into target/aar/NNN-name
#  2. extracts classes.jar (+ libs/*.jar) into target/classes (main AARs) or target/test-classes (test-only AARs)
#  3. pins the ids that the committed R files give (tools/r-public.awk)
#  4. runs Debian aapt once: app res first (highest priority), then each AAR's res as overlays;
#     emits R.java for the app package and for every library package, plus target/resources.ap_
set -euo pipefail

BASEDIR=${BASEDIR:?}
BUILD_DIR=${BUILD_DIR:?}
AAPT=${AAPT:-aapt}
FRAMEWORK_RES=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
R_TRIM=${R_TRIM:-true}   # trim library R classes to their R.txt entries (javac time)

AAR_DIR=$BUILD_DIR/aar
GEN_DIR=$BUILD_DIR/generated-sources/r
MAIN_CLASSES=$BUILD_DIR/classes
TEST_CLASSES=$BUILD_DIR/test-classes
MANIFEST=$BASEDIR/src/main/AndroidManifest.xml
RES_DIR=$BUILD_DIR/res

rm -rf "$AAR_DIR" "$GEN_DIR"
mkdir -p "$AAR_DIR" "$GEN_DIR" "$MAIN_CLASSES" "$TEST_CLASSES"

# dependency:build-classpath files use ':' as separator
read_list() { if [ -s "$1" ]; then tr ':' '\n' < "$1" | sed '/^$/d'; fi; }
mapfile -t MAIN_AARS < <(read_list "$BUILD_DIR/aars-main.txt")
mapfile -t ALL_AARS  < <(read_list "$BUILD_DIR/aars-test.txt")
is_main() { local x; for x in "${MAIN_AARS[@]}"; do [ "$x" = "$1" ] && return 0; done; return 1; }

res_dirs=()
pkgs=()
declare -A rtxt=() untrimmed=()
i=0
for aar in "${ALL_AARS[@]}"; do
  i=$((i + 1))
  dir=$AAR_DIR/$(printf '%03d' "$i")-$(basename "$aar" .aar)
  unzip -q -o "$aar" -d "$dir"

  if is_main "$aar"; then dest=$MAIN_CLASSES; else dest=$TEST_CLASSES; fi
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    if [ -f "$jar" ]; then unzip -q -o "$jar" -d "$dest"; fi
  done

  # resources + R class only for main (compile/runtime) AARs; test-only AARs (androidx.test:monitor, ...) have none
  if is_main "$aar"; then
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then res_dirs+=("$dir/res"); fi
    pkg=$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2 || true)
    # an R class is needed for every library whose R.txt is non-empty (AGP rule); no R.txt -> full R, untrimmed
    if [ -n "$pkg" ]; then
      if [ ! -f "$dir/R.txt" ]; then pkgs+=("$pkg"); untrimmed[$pkg]=1
      elif [ -s "$dir/R.txt" ]; then pkgs+=("$pkg"); rtxt[$pkg]="${rtxt[$pkg]:-} $dir/R.txt"; fi
    fi
  fi
done
rm -f "$MAIN_CLASSES/META-INF/MANIFEST.MF" "$TEST_CLASSES/META-INF/MANIFEST.MF"

# the app's res plus the pins made from the committed R files, so that aapt's R keeps their numbers
rm -rf "$RES_DIR"; cp -r "$BASEDIR/src/main/res" "$RES_DIR"
awk -f "$BASEDIR/tools/r-public.awk" $(find "$BASEDIR/src/main/r-ids" -name R.java | sort) > "$RES_DIR/values/r-public.xml"

res_args=(-S "$RES_DIR")
for d in "${res_dirs[@]}"; do res_args+=(-S "$d"); done
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)

cmd=("$AAPT" package -f -m --auto-add-overlay
  -M "$MANIFEST"
  "${res_args[@]}"
  -I "$FRAMEWORK_RES"
  -J "$GEN_DIR"
  --extra-packages "$extra"
  -F "$BUILD_DIR/resources.ap_")
printf '%q ' "${cmd[@]}" > "$BUILD_DIR/aapt-command.txt"; echo >> "$BUILD_DIR/aapt-command.txt"
if ! "${cmd[@]}" > "$BUILD_DIR/aapt.log" 2>&1; then
  cat "$BUILD_DIR/aapt.log" >&2
  echo "aapt failed; full command in $BUILD_DIR/aapt-command.txt" >&2
  exit 1
fi

# library R classes: aapt writes ALL app+library resources into every --extra-packages R.java
# (~45k lines each); keep only each library's own R.txt symbols, like AGP does
if [ "$R_TRIM" = "true" ]; then
  : > "$BUILD_DIR/r-trim.log"
  for pkg in "${!rtxt[@]}"; do
    [ -n "${untrimmed[$pkg]:-}" ] && continue
    rjava=$GEN_DIR/${pkg//.//}/R.java
    # shellcheck disable=SC2086
    awk -f "$BASEDIR/tools/trim-r.awk" ${rtxt[$pkg]} "$rjava" > "$rjava.tmp"
    want=$(cat ${rtxt[$pkg]} | awk '$1=="int"||$1=="int[]"{print $2"/"$3}' | sort -u | wc -l)
    got=$(grep -c 'public static final int' "$rjava.tmp" || true)
    # R.txt also lists resources of the library's deps at ITS build time; ones that no longer exist are dropped
    echo "$pkg: kept $got of $want R.txt symbols" >> "$BUILD_DIR/r-trim.log"
    mv "$rjava.tmp" "$rjava"
  done
fi
