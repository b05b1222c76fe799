#!/usr/bin/env bash
# Compiles src/main/java and stubs/src/main/java (Kotlin, then Java with the Eclipse compiler) into
# OUT/classes; a compile error fails the build.
# Usage: build/compile.sh OUT [CLASSPATH]  (without CLASSPATH: the one Maven last used)
set -uo pipefail
cd "$(dirname "$0")/.."
OUT=${1:-target}; CP=${2:-}
if [ -n "$CP" ]; then echo "$CP" > target/classpath.txt; else CP=$(cat target/classpath.txt); bash build/aapt.sh "$OUT" || exit 1; fi
CP="$CP:$PWD/target/aar-classes"
KT="$OUT/kotlin-classes"; rm -rf "$KT" "$OUT/classes.new"; mkdir -p "$KT" "$OUT/classes.new"
SRC=(src/main/java "$OUT/r"); [ -d stubs/src/main/java ] && SRC+=(stubs/src/main/java)
TOOLS=$(ls target/tools/*.jar | grep -v ecj | tr '\n' ':')
java -cp "$TOOLS" org.jetbrains.kotlin.cli.jvm.K2JVMCompiler -nowarn -Xnullability-annotations=@android.annotation:ignore -no-stdlib -no-reflect -jvm-target 1.8 \
  -cp "$CP" -d "$KT" "${SRC[@]}" > "$OUT/kotlin.log" 2>&1 || { cat "$OUT/kotlin.log"; exit 1; }

# Files of the first commit that stay out of the build (README says why) are left off the list.
find "${SRC[@]}" -name '*.java' | grep -vxF -f <(sed 's/#.*//;/^\s*$/d' build/left-out.txt) > "$OUT/sources.txt"
java -jar target/tools/ecj-3.36.0.jar -1.8 -encoding UTF-8 -nowarn -preserveAllLocals \
  -cp "$CP:$KT" -d "$OUT/classes.new" @"$OUT/sources.txt" > "$OUT/ecj.log" 2>&1
grep -q "^[0-9]* problems\? (" "$OUT/ecj.log" || [ ! -s "$OUT/ecj.log" ] || { cat "$OUT/ecj.log"; exit 1; }
rm -rf "$OUT/classes"; mv "$OUT/classes.new" "$OUT/classes"; cp -r "$KT"/. "$OUT/classes/"
python3 build/check_compile.py "$OUT"; rc=$?
if [ "$OUT" = target ] || [ "$OUT" = "$PWD/target" ]; then
  cp -r target/aar-classes/. target/classes/
  mkdir -p target/classes/com/android/tools
  printf 'android_resource_apk=%s\nandroid_merged_manifest=%s\nandroid_merged_assets=%s\nandroid_custom_package=com.dy.yzjs\n' \
    "$PWD/target/app.ap_" "$PWD/src/main/AndroidManifest.xml" "$PWD/src/main/assets" > target/classes/com/android/tools/test_config.properties
  exit $rc
fi
exit 0
