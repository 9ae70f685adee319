#!/usr/bin/env bash
# The Android build step, called by Maven in generate-sources: unpacks the AARs, makes R and the
# resources apk with aapt.
set -euo pipefail
cd "$(dirname "$0")"
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
if ! command -v aapt >/dev/null || [ ! -f $FRAMEWORK ]; then
  echo "android-res.sh: run ./setup.sh first (installs aapt and android-framework-res)" >&2; exit 1
fi
rm -rf $T/aar-x $T/generated-sources/r
mkdir -p $T/aar-x $T/classes $T/generated-sources/r
res_args=(); pkgs=${1:-}
for aar in $T/aars/*.aar; do
  x=$T/aar-x/$(basename "$aar" .aar)
  unzip -q -o "$aar" -d "$x"
  pkg=$(grep -o 'package="[^"]*"' "$x/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  if [ -f "$x/classes.jar" ]; then
    unzip -q -o "$x/classes.jar" -d $T/classes
    # grep -c (not -q): -q would close the pipe early and pipefail would report unzip's SIGPIPE
    if unzip -p "$x/classes.jar" | grep -ac "${pkg//.//}/R\\$" >/dev/null; then pkgs="$pkgs:$pkg"; fi
  fi
  if [ -n "$(ls -A "$x/res" 2>/dev/null)" ]; then
    find "$x/res" -path '*/values*/*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
      -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' {} +
    # aapt v1 takes no forward reference to an id that a later view declares
    find "$x/res" -path '*/layout*/*.xml' -exec sed -i -E 's#"@id/#"@+id/#g' {} +
    res_args+=(-S "$x/res")
  fi
done
assets=(); [ -d src/main/assets ] && assets=(-A src/main/assets)
aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" "${assets[@]}" \
  -I $FRAMEWORK -J $T/generated-sources/r --extra-packages "${pkgs#:}" -F $T/app.ap_
