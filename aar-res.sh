#!/bin/bash
# Run by Maven in generate-sources: unpacks every resolved AAR (target/aars.txt), puts its classes
# on the class path (target/classes) and runs aapt once for the app and the AARs' resources.
set -e
cd "$(dirname "$0")"
T=target
rm -rf $T/aars $T/generated-sources/r
mkdir -p $T/aars $T/classes $T/generated-sources/r
packages=()
resdirs=()
for aar in $(tr ':' ' ' < $T/aars.txt); do
    name=$(basename "$aar" .aar)
    dir=$T/aars/$name
    unzip -q -o "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        [ -f "$jar" ] && unzip -q -o "$jar" -d $T/classes
    done
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir"/AndroidManifest.xml | head -1)
    [ -n "$pkg" ] && [ "$pkg" != cn.zalrero.ejj ] && packages+=("$pkg")
    if [ -d "$dir"/res ] && [ -n "$(ls -A "$dir"/res)" ]; then
        resdirs+=(-S "$dir"/res)
    fi
done
extra=$(IFS=:; echo "${packages[*]}")
assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
    -I /usr/share/android-framework-res/framework-res.apk \
    -J $T/generated-sources/r -F $T/resources.ap_ \
    --extra-packages "$extra" \
    -S src/main/res "${resdirs[@]}" "${assets[@]}"
