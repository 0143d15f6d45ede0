#!/usr/bin/env bash
# Resource build, run by Maven before compiling: unpacks each AAR's classes into target/classes,
# links the app's and the AARs' res/ with Debian's aapt into R.java for every
# package and the resource APK, and writes the test_config.properties that Robolectric reads.
set -euo pipefail
cd "$(dirname "$0")/.."
top=$PWD
out=$top/target
framework=/usr/share/android-framework-res/framework-res.apk
rm -rf "$out/aar-unpacked" "$out/aar-res" "$out/generated-sources/r"
mkdir -p "$out/aar-unpacked" "$out/aar-res" "$out/generated-sources/r" "$out/test-classes/com/android/tools"

res_args=()
# ExoAdPlayer, a player plug-in inside the app, reads its layout through com.brightcove.player.R.
packages=(com.brightcove.player)
for file in "$out"/aar/*.aar; do
    name=$(basename "$file" .aar)
    aar=$out/aar-unpacked/$name
    unzip -qo "$file" -d "$aar"
    [ -f "$aar/classes.jar" ] && unzip -qo "$aar/classes.jar" -d "$out/classes"
    package=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml" | head -n 1)
    if [ -d "$aar/res" ] && [ -n "$(ls -A "$aar/res")" ]; then
        cp -r "$aar/res" "$out/aar-res/$name"
        # aapt v1 rejects what aapt2 accepts: <id name=".."/>, format= on android: attrs, @id/ refs to new ids.
        find "$out/aar-res/$name" -name '*.xml' -print0 | xargs -0 sed -i -E \
            -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
            -e 's#(<attr name="android:[^"]*")[[:space:]]+format="[^"]*"#\1#g' \
            -e 's#<attr format="[^"]*"[[:space:]]+(name="android:[^"]*")#<attr \1#g'
        find "$out/aar-res/$name" -path '*/layout*' -name '*.xml' -print0 | xargs -0 -r sed -i -e 's#"@id/#"@+id/#g'
        res_args+=(-S "$out/aar-res/$name")
        packages+=("$package")
    fi
done

assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)
aapt package -f -m --auto-add-overlay --non-constant-id \
    -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" "${assets[@]}" \
    -I "$framework" -J "$out/generated-sources/r" -F "$out/resources.ap_" \
    --extra-packages "$(IFS=:; echo "${packages[*]}")"

cat > "$out/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$top/src/main/AndroidManifest.xml
android_resource_apk=$out/resources.ap_
android_merged_assets=$top/src/main/assets
android_custom_package=com.belnevia.videomaker.effectsforpictures
PROPS
