#!/bin/sh
# Stand-in for the chat-support service's servers, which can't be had: compiles stubs/chat/src with
# javac (JDK 17 + Gson 2.10.1) into /tmp and runs it on 127.0.0.1.
#   CHAT_PORT   port to listen on (default 8766); the app's chat address is then http://127.0.0.1:$CHAT_PORT/
#   CHAT_REPLY  the operator's automatic reply text
set -e
HERE="$(cd "$(dirname "$0")" && pwd)"
PORT="${CHAT_PORT:-8766}"
GSON="$HOME/.m2/repository/com/google/code/gson/gson/2.10.1/gson-2.10.1.jar"
if [ ! -f "$GSON" ]; then
  mvn -q dependency:get -Dartifact=com.google.code.gson:gson:2.10.1
fi
OUT="${TMPDIR:-/tmp}/chat-stand-in-classes"
rm -rf "$OUT" && mkdir -p "$OUT"
javac -d "$OUT" -cp "$GSON" "$HERE"/src/chat/*.java
set -- -Dchat.port="$PORT"
[ -n "$CHAT_REPLY" ] && set -- "$@" -Dchat.reply="$CHAT_REPLY"
exec java "$@" -cp "$OUT:$GSON" chat.ChatServer
