#!/bin/bash
# Compiles the app's resources with those of the support-library AARs (Debian's aapt), pins the
# ids of the R sources (tools/public_ids.py) and writes the R classes of the AARs' packages.
set -e
base=$1; t=$base/target
cd "$t"
for a in aars/*.aar; do d=aar/$(basename "$a" .aar); mkdir -p "$d"; unzip -qo "$a" -d "$d"; done
S=; R=; for r in aar/*/res; do [ -d "$r" ] && S="$S -S $r" && R="$R $r"; done
EX=$(sed -n 's/.*package="\([a-zA-Z0-9_.]*\)".*/\1/p' aar/*/AndroidManifest.xml | sort -u | paste -sd:)
rm -rf pub gen aapt-gen && mkdir -p gen aapt-gen
python3 "$base/tools/public_ids.py" "$base" pub "$base/src/main/res" $R
A=; [ -d "$base/src/main/assets" ] && A="-A $base/src/main/assets"
aapt package -f -m --auto-add-overlay $A -M "$base/src/main/AndroidManifest.xml" -S pub -S "$base/src/main/res" $S \
  -I /usr/share/android-framework-res/framework-res.apk -J aapt-gen --extra-packages "$EX" -F resources.ap_
read A B < swap.txt || true
[ -n "$A" ] && python3 "$base/tools/swap_types.py" resources.ap_ "$A" "$B" $(for p in ${EX//:/ }; do echo "aapt-gen/${p//.//}/R.java"; done)
# the app's own R classes are the sources' (their ids pinned above); keep only the libraries'
for p in ${EX//:/ }; do d=${p//.//}; mkdir -p "gen/$d"; cp "aapt-gen/$d/R.java" "gen/$d/"; done
