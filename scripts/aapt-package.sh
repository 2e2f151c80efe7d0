#!/usr/bin/env bash
# Runs Debian's aapt (aapt1) over the module's manifest and res/ and every unpacked AAR's res/:
# writes R.java for the app package and each library package that has resources, and the resources apk
# (with the module's assets/ if it has one).
# Args: aapt framework-res.apk AndroidManifest.xml res-dir unpacked-aar-dir r-java-out resources.ap_
set -euo pipefail
aapt=$1 framework=$2 manifest=$3 res=$4 aars=$5 rout=$6 apk=$7
args=(-S "$res")
# The module's assets (beside its manifest) go into the resources apk too.
[ -d "$(dirname "$manifest")/assets" ] && args+=(-A "$(dirname "$manifest")/assets")
packages=()
while read -r dir; do
  lib=$(dirname "$dir")
  [ -f "$lib/AndroidManifest.xml" ] || continue
  [ -n "$(ls -A "$dir")" ] && args+=(-S "$dir")
  if [ -s "$lib/R.txt" ] && [ -f "$lib/AndroidManifest.xml" ]; then
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$lib/AndroidManifest.xml" | head -n 1)")
  fi
done < <(find "$aars" -mindepth 1 -type d -name res -path '*/res' 2>/dev/null | sort)
extra=$(printf '%s\n' "${packages[@]}" | grep -v '^$' | sort -u | paste -sd: -)
mkdir -p "$rout" "$(dirname "$apk")"
"$aapt" package -f -m --auto-add-overlay -M "$manifest" -I "$framework" "${args[@]}" -J "$rout" \
  ${extra:+--extra-packages "$extra"} -F "$apk"
