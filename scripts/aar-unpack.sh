#!/usr/bin/env bash
# Unzips each AAR under $1 (a repository-layout copy) into $2/<group path>/<artifact>/<version>/,
# then the AAR's classes.jar and libs/*.jar (without META-INF) into the class folder $3.
set -euo pipefail
src=$1 out=$2 classes=$3
mkdir -p "$out" "$classes"
[ -d "$src" ] || exit 0
find "$src" -name '*.aar' | sort | while read -r aar; do
  rel=$(dirname "${aar#$src/}")
  dest="$out/$rel"
  if [ ! -f "$dest/.unpacked" ]; then
    rm -rf "$dest" && mkdir -p "$dest"
    unzip -qo "$aar" -d "$dest"
    touch "$dest/.unpacked"
  fi
  for jar in "$dest/classes.jar" "$dest"/libs/*.jar; do
    [ -f "$jar" ] || continue
    unzip -qo "$jar" -x 'META-INF/*' -d "$classes" || [ $? -eq 11 ]
  done
done
