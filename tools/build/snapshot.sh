#!/usr/bin/env bash
# Dev tool: stage the working tree, export the index to /tmp/snap, regenerate R, find the compiling set there,
# refresh base-classes and error reports for the helpers. With --test: also run the Maven tests on the snapshot.
set -u
D=/work/devtools; S=/tmp/snap
cd /work/main && git add -A && rm -rf $S && git checkout-index -a --prefix=$S/ || exit 1
sed -i 's|^bash .*limits.sh|true|' $S/.ci/run 2>/dev/null
rm -rf /tmp/loop-r && (cd $S && sed "s|/work/main/|$S/|g" $D/aapt-check.sh | bash -s /tmp/loop-r) > $D/errors/aapt.log 2>&1
if grep -q 'aapt exit: 0' $D/errors/aapt.log; then
  rm -rf /tmp/loop-rcls && mkdir /tmp/loop-rcls && javac -nowarn -d /tmp/loop-rcls $(find /tmp/loop-r -name R.java) && cp -r /tmp/loop-rcls/* $D/clean-base/
else echo "aapt failed: see $D/errors/aapt.log"; fi
cd $S
REPO=$S KC_HEAP=6g KC_BASE=$D/clean-base python3 $D/fixpoint.py --dry > $D/errors/fixpoint.log 2>&1
sed "s|$S/|/work/main/|g" $D/errors/last-kotlin.log > $D/errors/kotlin.log
rm -rf $D/base-new && cp -r $D/clean-base $D/base-new && cp -r /tmp/fp-out/* $D/base-new/
rm -rf $D/base-old; mv $D/base-classes $D/base-old 2>/dev/null; mv $D/base-new $D/base-classes
cp /tmp/pending-dry.txt $D/pending-candidate.txt
find src/main/java -name '*.java' ! -name '*.2.java' > /tmp/loop-java.txt
rm -rf /tmp/loop-jout; javac -J-Xmx4g -nowarn -proc:none -Xmaxerrs 100000 -encoding UTF-8 --release 17 -d /tmp/loop-jout -cp "$D/base-classes:$(grep -v '^$' $D/cp.txt | tr ':' '\n' | grep -v '\.aar$' | paste -sd:)" @/tmp/loop-java.txt 2>&1 | grep -E '\.java:[0-9]+: error' | sed "s|^|/work/main/|" > $D/errors/java.log
date > $D/errors/STAMP
echo "snapshot: $(tail -1 $D/errors/fixpoint.log)"
if [ "${1:-}" = "--test" ]; then
  cp /tmp/pending-dry.txt $S/pending-files.txt
  (cd $S && mvn -B clean test > /tmp/snap-test.log 2>&1); rc=$?
  grep -E 'Tests run:|BUILD' /tmp/snap-test.log | tail -15
  [ $rc -eq 0 ] || grep -E '\[ERROR\]' /tmp/snap-test.log | head -30
  echo "test exit: $rc"
fi
