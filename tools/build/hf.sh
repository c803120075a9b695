#!/usr/bin/env bash
# Fast loop for one worktree that already holds a full build (target/ from `mvn test-compile`).
# usage: hf.sh [-r] TESTPATTERN     run from the worktree root
#   compiles the main sources changed since the last full build (stamp: target/.hf-stamp) into
#   target/classes, re-packs resources when src/main/res or the manifest changed (-r forces it; NEW
#   resource NAMES need a full `mvn -o -q test-compile` instead, as R ids move), compiles
#   src/test/kotlin, then runs surefire for TESTPATTERN (e.g. 'JobListTest' or 'Job*Test').
set -u
W=$(pwd); T=$W/target; M=~/.m2/repository; KV=2.2.10
[ -d "$T/classes" ] || { echo "no target/classes: run mvn -o -q test-compile first"; exit 2; }
# a full mvn build since the last run (it recreates target/src-build) makes everything current
[ -f "$T/.hf-stamp" ] && [ "$T/src-build" -nt "$T/.hf-stamp" ] && touch "$T/.hf-stamp"
[ -f "$T/.hf-stamp" ] || touch -d "$(stat -c %y $T/classes)" "$T/.hf-stamp"
CPF=/work/devtools/cp.txt
LIB=$(tr ':' '\n' < $CPF | grep -v '\.aar$' | grep -v '^$' | paste -sd:)
KCP=$M/org/jetbrains/kotlin/kotlin-compiler-embeddable/$KV/kotlin-compiler-embeddable-$KV.jar:$M/org/jetbrains/kotlin/kotlin-stdlib/$KV/kotlin-stdlib-$KV.jar:$M/org/jetbrains/kotlin/kotlin-script-runtime/$KV/kotlin-script-runtime-$KV.jar:$M/org/jetbrains/kotlin/kotlin-reflect/1.6.10/kotlin-reflect-1.6.10.jar:$M/org/jetbrains/kotlin/kotlin-daemon-embeddable/$KV/kotlin-daemon-embeddable-$KV.jar:$(ls $M/org/jetbrains/intellij/deps/trove4j/*/trove4j-*.jar | head -1):$M/org/jetbrains/kotlinx/kotlinx-coroutines-core-jvm/1.8.0/kotlinx-coroutines-core-jvm-1.8.0.jar:$M/org/jetbrains/annotations/13.0/annotations-13.0.jar
kc() { java -Xmx3g -Xss8m -cp "$KCP" org.jetbrains.kotlin.cli.jvm.K2JVMCompiler -jvm-target 17 -nowarn -Xnullability-annotations=@android.annotation:ignore -no-stdlib -no-reflect -Xplugin=$M/org/jetbrains/kotlin/kotlin-parcelize-compiler/$KV/kotlin-parcelize-compiler-$KV.jar "$@" 2>&1 | grep -E 'error:' ; return ${PIPESTATUS[0]}; }
RES=0; [ "${1:-}" = -r ] && { RES=1; shift; }
PAT=${1:?test pattern}
NEWSTAMP=$(mktemp); 
CH=$(find src/main/java stubs/android -newer $T/.hf-stamp \( -name '*.kt' -o -name '*.java' \) 2>/dev/null | grep -v -F -f <(sed 's#^#src/main/java/#' pending-files.txt) )
[ -n "$(find src/main/res src/main/AndroidManifest.xml -newer $T/.hf-stamp 2>/dev/null | head -1)" ] && RES=1
if [ $RES = 1 ]; then
  echo "== re-packing resources"
  AARRES=$(ls -d $T/aar/*/res | sed 's/^/-S /' | paste -sd' ')
  aapt package -f --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml -S src/main/res $AARRES -I /usr/share/android-framework-res/framework-res.apk -F $T/resources.ap_ >/dev/null || exit 1
fi
if [ -n "$CH" ]; then
  echo "== compiling $(echo "$CH" | wc -l) changed main file(s)"
  KT=$(echo "$CH" | grep '\.kt$'); JV=$(echo "$CH" | grep '\.java$')
  # into a scratch dir (its module file would replace the build's), then over target/classes
  if [ -n "$KT" ]; then KO=$(mktemp -d); kc -d $KO -module-name software -Xfriend-paths=$T/classes -cp "$T/classes:$LIB" $KT $JV || exit 1; rm -rf $KO/META-INF; cp -r $KO/. $T/classes/; rm -rf $KO; fi
  if [ -n "$JV" ]; then javac -nowarn -proc:none -encoding UTF-8 --release 17 -d $T/classes -cp "$T/classes:$LIB" $JV 2>&1 | grep -E 'error|\^' ; [ ${PIPESTATUS[0]} = 0 ] || exit 1; fi
fi
touch $NEWSTAMP; mv $NEWSTAMP $T/.hf-stamp
echo "== compiling tests"
SV=$(find stubs/server/src stubs/chat/src -name '*.java' -newer $T/test-classes/backend/BackendServer.class 2>/dev/null)
if [ -n "$SV" ]; then javac -nowarn -proc:none -encoding UTF-8 --release 17 -d $T/test-classes -cp "$T/test-classes:$T/classes:$LIB" $(find stubs/server/src stubs/chat/src -name '*.java') 2>&1 | grep -E 'error|\^' ; [ ${PIPESTATUS[0]} = 0 ] || exit 1; fi
kc -d $T/test-classes -Xfriend-paths=$T/classes -cp "$T/test-classes:$T/classes:$LIB" $(find src/test/kotlin -name '*.kt') || exit 1
echo "== running $PAT"
mvn -B -o surefire:test -Dtest="$PAT" -DfailIfNoTests=false -Dsurefire.failIfNoSpecifiedTests=false > $T/hf-last.log 2>&1; rc=$?
grep -E 'Tests run:|FAIL|ERROR\]' $T/hf-last.log | grep -v '^\[ERROR\] *$' | head -30
echo "(full log: target/hf-last.log; reports: target/surefire-reports/)"
exit $rc
