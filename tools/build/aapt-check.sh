#!/usr/bin/env bash
# Dev tool: link src/main/res (+ all AAR res from the last Maven build) with aapt; with an arg, also write R.java there.
OUT=${1:-/tmp/aapt-check-$$}
AAR=/work/devtools/aar
ARGS=""; for d in $AAR/*/res; do ARGS="$ARGS -S $d"; done
PKGS=$(for m in $AAR/*/AndroidManifest.xml; do d=$(dirname $m); [ -d $d/res ] && grep -o ' package="[^"]*"' $m | sed 's/ package="//;s/"//'; done | paste -sd:)
mkdir -p $OUT
aapt package -f -m --auto-add-overlay --no-version-vectors -M /work/main/src/main/AndroidManifest.xml -S /work/main/src/main/res $ARGS \
  -I /usr/share/android-framework-res/framework-res.apk -J $OUT --extra-packages $PKGS:im.crisp.client -F $OUT/res.ap_ 2>&1 | grep -v '^$' | head -50
echo "aapt exit: ${PIPESTATUS[0]}"
