#!/usr/bin/env bash
# Quick compile check (dev tool, not part of the repo).
# usage: kc.sh OUTDIR LISTFILE   (LISTFILE: source paths, .kt and .java, absolute or relative to cwd)
# env: EXTRA_CP (colon list put before the build classpath), KC_BASE (default /work/main/target/classes snapshot dir)
set -u
OUT=$1; LIST=$2
M=~/.m2/repository
KV=2.2.10
KCP=$M/org/jetbrains/kotlin/kotlin-compiler-embeddable/$KV/kotlin-compiler-embeddable-$KV.jar:$M/org/jetbrains/kotlin/kotlin-stdlib/$KV/kotlin-stdlib-$KV.jar:$M/org/jetbrains/kotlin/kotlin-script-runtime/$KV/kotlin-script-runtime-$KV.jar:$M/org/jetbrains/kotlin/kotlin-reflect/1.6.10/kotlin-reflect-1.6.10.jar:$M/org/jetbrains/kotlin/kotlin-daemon-embeddable/$KV/kotlin-daemon-embeddable-$KV.jar:$(ls $M/org/jetbrains/intellij/deps/trove4j/*/trove4j-*.jar | head -1):$M/org/jetbrains/kotlinx/kotlinx-coroutines-core-jvm/1.8.0/kotlinx-coroutines-core-jvm-1.8.0.jar:$(ls $M/org/jetbrains/annotations/13.0/annotations-13.0.jar)
BASE=${KC_BASE:-/work/devtools/base-classes}
CP=${EXTRA_CP:+$EXTRA_CP:}$BASE:$(grep -v '^$' /work/devtools/cp.txt | tr ':' '\n' | grep -v '\.aar$' | paste -sd:)
mkdir -p "$OUT"
KT=$(grep -E '\.kt$' "$LIST" || true); JV=$(grep -E '\.java$' "$LIST" || true)
rc=0
if [ -n "$KT" ]; then
  java -Xmx${KC_HEAP:-3g} -Xss8m -cp "$KCP" org.jetbrains.kotlin.cli.jvm.K2JVMCompiler -d "$OUT" -cp "$CP" -jvm-target 17 -nowarn -Xnullability-annotations=@android.annotation:ignore -no-stdlib -no-reflect \
    -Xplugin=$M/org/jetbrains/kotlin/kotlin-parcelize-compiler/$KV/kotlin-parcelize-compiler-$KV.jar $KT $JV 2>&1 | grep -E ': error: ' ; rc=${PIPESTATUS[0]}
fi
if [ -n "$JV" ] && [ -z "${KC_KOTLIN_ONLY:-}" ]; then
  javac -J-Xmx${KC_HEAP:-3g} -nowarn -proc:none -Xmaxerrs 100000 -encoding UTF-8 --release 17 -d "$OUT" -cp "$OUT:$CP" $JV 2>&1 | grep -E '\.java:[0-9]+: error' ; r2=${PIPESTATUS[0]}; [ $r2 -ne 0 ] && rc=$r2
fi
exit $rc
