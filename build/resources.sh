#!/usr/bin/env bash
# Links the app's resources with those of the Android libraries (aapt2), as the Android build does:
#   $1 the folder of the libraries' AARs, $2 the app's src/main (AndroidManifest.xml, res/, assets/), $3 target/.
# Writes $3/resources.ap_ (read by Robolectric), R.java of the app and of every library package into
# $3/generated-sources/r, and Robolectric's test_config.properties into $3/test-classes.
set -euo pipefail
aars=$1 main=$2 out=$3
framework=/usr/share/android-framework-res/framework-res.apk
bash "$(dirname "$0")/install-tools.sh"
work=$out/res-work gen=$out/generated-sources/r
mkdir -p "$work/libs" "$gen" "$out/test-classes/com/android/tools"
links=()
for aar in "$aars"/*.aar; do
  name=$(basename "$aar" .aar) dir=$work/libs/$name
  if [ ! -f "$dir.done" ] || [ "$aar" -nt "$dir.done" ]; then
    rm -rf "$dir" && mkdir -p "$dir"
    unzip -q -o "$aar" 'res/*' R.txt AndroidManifest.xml -d "$dir" 2>/dev/null || true
    if [ -d "$dir/res" ]; then aapt2 compile --dir "$dir/res" -o "$dir/res.zip"; fi
    touch "$dir.done"
  fi
  if [ -f "$dir/res.zip" ]; then links+=(-R "$dir/res.zip"); fi
done
rm -f "$work/app.zip"
aapt2 compile --dir "$main/res" -o "$work/app.zip"
assets=()
if [ -d "$main/assets" ]; then assets=(-A "$main/assets"); fi
rm -rf "$gen" && mkdir -p "$gen"
aapt2 link -o "$out/resources.ap_" --manifest "$main/AndroidManifest.xml" -I "$framework" --auto-add-overlay \
  "${links[@]}" -R "$work/app.zip" "${assets[@]}" --java "$gen" --output-text-symbols "$out/R.txt"
python3 "$(dirname "$0")/library-r.py" "$out/R.txt" "$work/libs" "$gen"
cat > "$out/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$main/AndroidManifest.xml
android_resource_apk=$out/resources.ap_
android_custom_package=xyz.elritix.live_for_reddit
PROPS
