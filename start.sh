#!/usr/bin/env bash
# Starts the app: the stand-in server (stubs/server), then the app's launcher activity under
# Robolectric, its host here. The real start path runs (MyApp, SplashActivity, then the guide or home
# screen); the runner prints what the screen it reached shows and saves a screenshot.
# Usage: bash start.sh [port] [accept]   ("accept" taps 确定 on the first-run privacy pop)
set -euo pipefail
cd "$(dirname "$0")"
port="${1:-8080}"
accept="${2:-}"
mvn -B -q -DskipTests test-compile
mvn -B -q dependency:build-classpath -Dmdep.includeScope=test -Dmdep.outputFile=target/start-cp.txt
cp="target/test-classes:target/classes:$(cat target/start-cp.txt)"
java -cp "$cp" server.StandInServerKt "$port" > target/server.log 2>&1 &
server=$!
trap 'kill $server 2>/dev/null' EXIT
for _ in $(seq 50); do (echo > "/dev/tcp/127.0.0.1/$port") 2>/dev/null && break; sleep 0.2; done
java -cp "$cp" -Drobolectric.usePreinstrumentedJars=false -Dpicopino.server="http://127.0.0.1:$port/" \
    com.selrovio.picopino.StartRunner target/start-screen.png $accept
