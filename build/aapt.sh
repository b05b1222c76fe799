#!/usr/bin/env bash
# Makes R.java for com.dy.yzjs, com.aliang.auto and each AAR's package (final ids) into OUT/r,
# and the resource package OUT/app.ap_ that Robolectric loads. Usage: build/aapt.sh OUT
set -euo pipefail
cd "$(dirname "$0")/.."
OUT=${1:-target}
FW=/usr/share/android-framework-res/framework-res.apk
res=(); [ -d src/main/res ] && res=(-S src/main/res); pkgs=com.aliang.auto
for d in target/aar/*/; do
  [ -d "$d/res" ] && res+=(-S "$d/res")
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" 2>/dev/null | head -1)
  [ -n "$p" ] && [ -d "$d/res" ] && pkgs="$pkgs:$p"
done
mkdir -p "$OUT"; rm -rf "$OUT/r.new"; mkdir -p "$OUT/r.new"
assets=(); [ -d src/main/assets ] && assets=(-A src/main/assets)
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml "${res[@]}" "${assets[@]}" \
  -I "$FW" -J "$OUT/r.new" --extra-packages "$pkgs" -F "$OUT/app.ap_"
rm -rf "$OUT/r"; mv "$OUT/r.new" "$OUT/r"
