#!/usr/bin/env bash
# Developer aid: builds the app and its tests into a scratch folder of its own (so that several people can
# run at once beside Maven) and runs the given test classes under Robolectric with JUnit.
# Usage: bash build/dev-test.sh NAME com.mivavia.SomeTest [more test classes]
set -euo pipefail
base=$(cd "$(dirname "$0")/.." && pwd)
cd "$base"
name=$1; shift
out=/tmp/dev-test-$name
rm -rf "$out/classes" "$out/test-classes" "$out/r"
mkdir -p "$out/classes" "$out/test-classes"
[ -f target/cp.txt ] || mvn -q -B dependency:build-classpath -Dmdep.outputFile=target/cp.txt -Dmdep.includeScope=test >/dev/null
bash build/android.sh "$out" >/dev/null
cp="target/classes:$(cat target/cp.txt)"
find src/main/java stubs/java stubs/server/java "$out/r" -name '*.java' > "$out/main-files"
javac -nowarn -encoding UTF-8 -proc:none -d "$out/classes" -cp "$cp" @"$out/main-files" 2>&1 | grep -v '^Note:' || true
find src/test/java -name '*.java' > "$out/test-files"
javac -nowarn -encoding UTF-8 -proc:none -d "$out/test-classes" -cp "$out/classes:$cp" @"$out/test-files" 2>&1 | grep -v '^Note:' || true
cp -r src/test/resources/. "$out/test-classes/"
java -Drobolectric.usePreinstrumentedJars=false -Xmx3g -XX:+UnlockDiagnosticVMOptions -XX:-BytecodeVerificationRemote \
  -XX:-BytecodeVerificationLocal -Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort=9 -Dhttps.proxyHost=127.0.0.1 \
  -Dhttps.proxyPort=9 '-Dhttp.nonProxyHosts=localhost|127.*' -cp "$out/test-classes:$out/classes:$cp" org.junit.runner.JUnitCore "$@" 2>&1 \
  | grep -vE '^\s+at (org\.junit|org\.robolectric|java\.base|jdk\.internal|sun\.)' > "$out/log" || true
grep -E '^(OK|Tests run|FAILURES)' "$out/log" || tail -5 "$out/log"
echo "full log: $out/log"
