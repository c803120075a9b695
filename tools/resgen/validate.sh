#!/usr/bin/env bash
# Runs aapt on the generated res: first framework only, then with AAR res.
# AAR res: /work/main/target/aar/*/res if the Maven build has run, else the AARs cached in ~/.m2
# (versions of /work/shared/build-notes.md) unpacked to /tmp/resgen-aar with the build's three rewrites.
set -u
REPO=${REPO:-/work/main}
FW=/usr/share/android-framework-res/framework-res.apk
cd "$REPO"
echo "== framework only"
rm -rf /tmp/rcheck && mkdir -p /tmp/rcheck
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml -S src/main/res \
  -I $FW -J /tmp/rcheck -F /tmp/rcheck.ap_ 2>&1 | grep -v '^\s*$' > /tmp/rcheck-fw.log
echo "errors: $(grep -c 'error' /tmp/rcheck-fw.log); not about library themes/attrs: $(grep 'error' /tmp/rcheck-fw.log | grep -vc "Theme.MaterialComponents\|Theme.Design\|attr 'color\(Primary\|PrimaryDark\|Accent\)'")"
if [ -d "$REPO/target/aar" ]; then
  AAR=$REPO/target/aar
else
  AAR=/tmp/resgen-aar
  M2=$HOME/.m2/repository
  rm -rf $AAR && mkdir -p $AAR
  for spec in androidx/appcompat/appcompat/1.3.1 androidx/appcompat/appcompat-resources/1.3.1 androidx/core/core/1.6.0 \
      androidx/activity/activity/1.3.1 androidx/fragment/fragment/1.3.6 androidx/recyclerview/recyclerview/1.2.1 \
      androidx/constraintlayout/constraintlayout/2.2.1 androidx/cardview/cardview/1.0.0 com/google/android/material/material/1.4.0 \
      androidx/databinding/databinding-runtime/9.0.0 androidx/databinding/databinding-adapters/9.0.0 androidx/databinding/viewbinding/9.0.0 \
      androidx/customview/customview/1.1.0 androidx/vectordrawable/vectordrawable/1.1.0 androidx/drawerlayout/drawerlayout/1.2.0 \
      androidx/coordinatorlayout/coordinatorlayout/1.2.0 androidx/transition/transition/1.4.1 androidx/viewpager2/viewpager2/1.0.0 \
      androidx/lifecycle/lifecycle-runtime/2.6.2 androidx/savedstate/savedstate/1.2.1 \
      com/airbnb/android/lottie/6.7.1 com/hbb20/ccp/2.7.3 com/github/gcacace/signature-pad/1.3.1 \
      com/mikhaellopez/circularprogressbar/3.1.0 com/google/android/flexbox/flexbox/3.0.0 androidx/swiperefreshlayout/swiperefreshlayout/1.1.0; do
    a=$(ls $M2/$spec/*.aar 2>/dev/null | head -1)
    [ -n "$a" ] || { echo "not cached: $spec"; continue; }
    d=$AAR/$(basename $(dirname $spec))-$(basename $spec)
    mkdir -p $d && unzip -q -o "$a" 'res/*' AndroidManifest.xml -d $d 2>/dev/null
  done
  find $AAR -path '*/res/values*/*.xml' -exec sed -i -e 's/<id name=/<item type="id" name=/g' \
      -e 's/<attr format="[^"]*" name="android:/<attr name="android:/g' {} +
  find $AAR -path '*/res/layout*/*.xml' -exec sed -i 's/="@id\//="@+id\//g' {} +
fi
SARGS=""; PKGS=""
for d in $AAR/*/; do
  [ -d "$d/res" ] || continue
  SARGS="$SARGS -S $d/res"
  p=$(grep -o 'package="[^"]*"' $d/AndroidManifest.xml | head -1 | cut -d'"' -f2)
  PKGS="$PKGS:$p"
done
echo "== with AAR res from $AAR"
rm -rf /tmp/rcheck2 && mkdir -p /tmp/rcheck2
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml -S src/main/res $SARGS \
  -I $FW -J /tmp/rcheck2 --extra-packages ${PKGS#:}:im.crisp.client -F /tmp/rcheck2.ap_ > /tmp/rcheck-aar.log 2>&1
rc=$?
echo "aapt exit $rc; errors: $(grep -c 'error' /tmp/rcheck-aar.log) (log /tmp/rcheck-aar.log)"
ls /tmp/rcheck2/field/service/schedule/management/software/R.java 2>/dev/null && \
  echo "fields in app R: $(grep -c "public static final int" /tmp/rcheck2/field/service/schedule/management/software/R.java)"
python3 /work/devtools/resgen/check_refs.py /tmp/rcheck2
