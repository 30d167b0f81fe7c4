#!/usr/bin/env bash
# Unpacks each AAR in $1 (classes.jar and libs/*.jar) into the class folder $2, so the module's jar carries them.
set -euo pipefail
aars=$1 out=$2 tmp=$(mktemp -d)
mkdir -p "$out"
for aar in "$aars"/*.aar; do
  rm -rf "$tmp"/*
  unzip -q -o "$aar" 'classes.jar' 'libs/*.jar' -d "$tmp" 2>/dev/null || true
  for jar in "$tmp"/classes.jar "$tmp"/libs/*.jar; do
    [ -f "$jar" ] && unzip -q -o "$jar" -x 'META-INF/MANIFEST.MF' -d "$out" >/dev/null 2>&1
  done
done
rm -rf "$tmp"
