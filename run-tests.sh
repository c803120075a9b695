#!/usr/bin/env bash
# Builds the app (src/main/java less pending-files.txt) and runs the Robolectric tests; prints surefire's result lines.
set -uo pipefail
cd "$(dirname "$0")"
if ! command -v aapt >/dev/null || [ ! -f /usr/share/android-framework-res/framework-res.apk ]; then
  apt-get update -qq && DEBIAN_FRONTEND=noninteractive apt-get install -y -qq aapt android-framework-res
fi
log=$(mktemp)
mvn -B clean test > "$log" 2>&1; rc=$?
grep -E 'Tests run:|FAIL|BUILD' "$log"
[ $rc -eq 0 ] || grep -E '\[ERROR\]' "$log" | head -60
rm -f "$log"
exit $rc
