#!/usr/bin/env bash
# Makes the AARs usable without Gradle: their classes go to target/classes, and Debian's aapt
# links their resources with the app's into target/app.ap_ and the R classes.
set -euo pipefail
if ! command -v aapt >/dev/null || ! command -v unzip >/dev/null \
        || [ ! -f /usr/share/android-framework-res/framework-res.apk ]; then
    apt-get update -qq && apt-get install -y -qq aapt android-framework-res unzip
fi
rm -rf target/aar-unpacked target/r
mkdir -p target/aar-unpacked target/r target/classes
res_args=()
packages=()
for aar in target/aar/*.aar; do
    dir=target/aar-unpacked/$(basename "$aar" .aar)
    unzip -q -o "$aar" -d "$dir"
    [ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" -d target/classes
    if [ -d "$dir/res" ]; then
        [ -f "$dir/res/values/values.xml" ] \
            && sed -i 's/<id name=/<item type="id" name=/g' "$dir/res/values/values.xml"
        res_args+=(-S "$dir/res")
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
    fi
done
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" \
    -A src/main/assets -I /usr/share/android-framework-res/framework-res.apk \
    --extra-packages "$extra" -J target/r -F target/app.ap_
javac -d target/classes $(find target/r -name R.java)
