#!/usr/bin/env bash
# Dev tool: Kotlin check of the WHOLE current tree (all src/main/java less *.2.*, plus stubs/android), one at a time
# (global lock). Prints the errors of files whose path matches the grep -E pattern given as $1 (default: all),
# and keeps the full log in /work/devtools/errors/kotlin-live.log.
PAT=${1:-.}
exec 9>/tmp/kc-all.lock
flock 9
D=/work/devtools
find /work/main/src/main/java /work/main/stubs/android \( -name '*.kt' -o -name '*.java' \) ! -name '*.2.*' 2>/dev/null > /tmp/kc-all-list.txt
rm -rf /tmp/kc-all-out
KC_KOTLIN_ONLY=1 KC_HEAP=6g KC_BASE=$D/clean-base $D/kc.sh /tmp/kc-all-out /tmp/kc-all-list.txt > /tmp/kc-all-live.log 2>&1
{ date; cat /tmp/kc-all-live.log; } > $D/errors/kotlin-live.log
grep -E "$PAT" /tmp/kc-all-live.log
echo "total kotlin errors: $(grep -c ': error:' /tmp/kc-all-live.log) in $(grep -oE '^[^:]+\.kt' /tmp/kc-all-live.log | sort -u | wc -l) files"
