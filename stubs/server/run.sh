#!/bin/sh
# Stand-in for the app's own backend server, which can't be had: compiles the server in
# stubs/server/src with javac (JDK 17 + Gson 2.10.1) into /tmp and runs it on 127.0.0.1.
#   BACKEND_PORT  port to listen on (default 8765); the app's base address is then
#                 http://127.0.0.1:$BACKEND_PORT/api/v1/
#   BACKEND_HTTP401=true  answer a missing/unknown token with HTTP 401 instead of HTTP 200 + responseCode 401
#   BACKEND_OTP   fixed sign-up verification code (default: random, printed to the console)
set -e
HERE="$(cd "$(dirname "$0")" && pwd)"
PORT="${BACKEND_PORT:-8765}"
GSON="$HOME/.m2/repository/com/google/code/gson/gson/2.10.1/gson-2.10.1.jar"
if [ ! -f "$GSON" ]; then
  mvn -q dependency:get -Dartifact=com.google.code.gson:gson:2.10.1
fi
OUT="${TMPDIR:-/tmp}/backend-stand-in-classes"
rm -rf "$OUT" && mkdir -p "$OUT"
javac -d "$OUT" -cp "$GSON" "$HERE"/src/backend/*.java
set -- -Dbackend.port="$PORT" -Dbackend.seed="$HERE/seed"
[ -n "$BACKEND_HTTP401" ] && set -- "$@" -Dbackend.http401="$BACKEND_HTTP401"
[ -n "$BACKEND_OTP" ] && set -- "$@" -Dbackend.otp="$BACKEND_OTP"
exec java "$@" -cp "$OUT:$GSON" backend.BackendServer
