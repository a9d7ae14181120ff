#!/bin/bash
# Run by Maven at generate-sources. dependency:copy-dependencies has put the AARs in
# target/aar/{main,test}. Unpack them, put their classes.jar contents on the class path
# (target/classes resp. target/test-classes), then compile the app res plus every AAR res
# with aapt into R.java (app package + all AAR packages) and target/resources.ap_.
set -euo pipefail
cd "$(dirname "$0")"
for scope in main test; do
  out=target/classes; [ $scope = test ] && out=target/test-classes
  mkdir -p $out
  for aar in target/aar/$scope/*.aar; do
    d=${aar%.aar}; rm -rf "$d"; unzip -qo "$aar" -d "$d"
    if [ -f "$d/classes.jar" ]; then unzip -qo "$d/classes.jar" -d $out; fi
  done
done
res=(-S src/main/res); pkgs=com.ml.yunmonitord
for d in target/aar/main/*/; do
  if [ -n "$(ls -A "$d/res" 2>/dev/null)" ]; then res+=(-S "$d/res"); fi
  pkgs+=:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
done
# aapt rejects an <attr> (with enum/flag values) defined in two -S folders, even if identical:
# keep the first definition, turn later ones into plain references (AGP's merger does the same).
values=$(for r in "${res[@]}"; do [ "$r" = -S ] || ls "$r"/values*/*.xml 2>/dev/null || true; done)
awk '
FNR == 1 { for (k in cur) seen[k] = 1; split("", cur); out = FILENAME ".dedup" }
/<declare-styleable/ { ins = 1 }
/<\/declare-styleable>/ { ins = 0 }
skip { if (/<\/attr>/) skip = 0; next }
/<attr / && match($0, /name="[^"]*"/) {
  n = substr($0, RSTART + 6, RLENGTH - 7); def = /format=/ || !/\/>/
  if (def && (n in seen)) {
    if (!/\/>/ && !/<\/attr>/) skip = 1
    if (ins) print "<attr name=\"" n "\"/>" > out
    next
  }
  if (def) cur[n] = 1
}
{ print > out }' $values
for f in $values; do
  case $f in target/*) mv "$f.dedup" "$f" ;; *) rm "$f.dedup" ;; esac
done
mkdir -p target/generated-sources/r
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J target/generated-sources/r --extra-packages "$pkgs" -F target/resources.ap_
