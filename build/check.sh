#!/usr/bin/env bash
# Developer aid: compiles the whole source tree (main, stubs, R) into a scratch folder and prints
# the errors, only those in the files given (paths or name fragments) when some are given.
# Usage: bash build/check.sh [fragment ...]     (run `mvn -q generate-sources` first after res changes)
set -uo pipefail
base=$(cd "$(dirname "$0")/.." && pwd)
cd "$base"
[ -f target/cp.txt ] || mvn -q -B dependency:build-classpath -Dmdep.outputFile=target/cp.txt -Dmdep.includeScope=test >/dev/null
out=$(mktemp -d)
find src/main/java stubs/java stubs/server/java target/generated-sources/r -name '*.java' 2>/dev/null > "$out/files"
javac -nowarn -encoding UTF-8 -proc:none -Xmaxerrs 100000 -d "$out/classes" -cp "target/classes:$(cat target/cp.txt)" @"$out/files" > "$out/log" 2>&1
if [ $# -gt 0 ]; then
  pat=$(printf '%s|' "$@"); pat=${pat%|}
  awk -v pat="$pat" '/^[^ ].*\.java:[0-9]+: error:/ {show = ($0 ~ pat)} show' "$out/log"
else
  cat "$out/log"
fi
grep -E '^[0-9]+ errors?$' "$out/log" || echo "no errors"
rm -rf "$out"
