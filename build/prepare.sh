#!/usr/bin/env bash
# Unpacks the AARs that Maven copied to target/aars: res/ and the manifest to target/aar/NAME,
# classes.jar and libs/*.jar into target/aar-classes; then makes R and the resource package.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
stamp="$T/aar/.done"
if [ ! -f "$stamp" ] || [ -n "$(find "$T/aars" -newer "$stamp" -name '*.aar' 2>/dev/null)" ]; then
  rm -rf "$T/aar" "$T/aar-classes"; mkdir -p "$T/aar" "$T/aar-classes"
  for f in "$T"/aars/*.aar; do
    n=$(basename "$f" .aar); d="$T/aar/$n"
    unzip -qo "$f" 'res/*' AndroidManifest.xml classes.jar 'libs/*.jar' -d "$d" 2>/dev/null || true
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      [ -f "$j" ] && unzip -qo "$j" -d "$T/aar-classes"
    done
    rm -f "$d"/classes.jar; rm -rf "$d"/libs
    [ -d "$d/res" ] && python3 build/fixres.py "$d/res"
  done
  touch "$stamp"
fi
bash build/aapt.sh "$T"
