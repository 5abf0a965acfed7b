#!/usr/bin/env bash
# Starts the example after the build: the stand-in game with the mod loaded, one player joined
# (its name the first argument), console commands read from standard input until it ends.
set -euo pipefail
cd "$(dirname "$0")"
mvn -B -q -pl stubs dependency:build-classpath -Dmdep.outputFile=target/stubs.classpath >/dev/null
mkdir -p run
exec java -javaagent:stubs/target/vitalwane-stubs.jar -Dstub.gameDir=run \
    -cp "mod/target/classes:stubs/target/vitalwane-stubs.jar:$(cat stubs/target/stubs.classpath)" \
    net.minecraft.server.Main "${1:-Player}"
