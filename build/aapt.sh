#!/bin/bash
# Unpacks each copied aar's classes (the app's into target/classes, the test-only ones into
# target/test-classes) and makes R for the app and each aar's package with Debian's aapt.
set -e
aars=target/aars
r=target/generated-sources/r
rm -rf "$r" "$aars/x"
mkdir -p "$r" target/classes target/test-classes
res=()
packages=()
for kind in main test; do
    dest=target/classes
    [ $kind = test ] && dest=target/test-classes
    for aar in "$aars/$kind"/*.aar; do
        [ -e "$aar" ] || continue
        x="$aars/x/$(basename "$aar" .aar)"
        mkdir -p "$x"
        unzip -qo "$aar" -d "$x"
        [ -f "$x/classes.jar" ] && unzip -qo "$x/classes.jar" -d "$dest"
        if [ $kind = main ]; then
            [ -d "$x/res" ] && res+=(-S "$x/res")
            packages+=("$(grep -o 'package="[^"]*"' "$x/AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
        fi
    done
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk \
    --extra-packages "$(IFS=:; echo "${packages[*]}")" -J "$r" -F target/app.ap_
