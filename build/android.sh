#!/usr/bin/env bash
# Unpacks each AAR that Maven copied to target/aar: its classes go on the class path (target/classes),
# and its res are linked with the app's by aapt, which generates com.lanrennovel.sparing.R and one R
# per library package. Robolectric reads the linked package through
# com/android/tools/test_config.properties on the test class path.
set -euo pipefail
cd "$(dirname "$0")/.."
framework=/usr/share/android-framework-res/framework-res.apk
if ! command -v aapt >/dev/null || [ ! -f "$framework" ]; then
  sudo=$([ "$(id -u)" = 0 ] || echo sudo)
  $sudo apt-get install -y aapt android-framework-res || { $sudo apt-get update && $sudo apt-get install -y aapt android-framework-res; }
fi
target=target
res_args=(-S src/main/res)
packages=()
mkdir -p "$target/classes"
for aar in "$target"/aar/*.aar; do
  dir="${aar%.aar}"
  if [ ! -d "$dir" ]; then
    unzip -q -o "$aar" 'classes.jar' 'res/*' AndroidManifest.xml -d "$dir" || true
    if [ -f "$dir/classes.jar" ]; then
      unzip -q -o "$dir/classes.jar" -x 'META-INF/*' -d "$dir/classes"
      # An AAR built against the support library gets the AndroidX names, as Jetifier gives them.
      if grep -rqaE 'android/support/(annotation|v4/view|v4/widget|v4/content|v7/widget|design/widget)/' "$dir/classes"; then
        java -cp "$target/jetify/*" build/Jetify.java "$dir/classes"
      fi
      cp -r "$dir/classes/." "$target/classes/"
    fi
  fi
  [ -d "$dir/res" ] && res_args+=(-S "$dir/res")
  packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
done
# The ads stand-in's R (com.tradplus.ads.open.R.id.tp_*) comes from the app's own ids.
packages+=(com.tradplus.ads.open)
mkdir -p "$target/generated-sources/r" src/main/assets
aapt package -f -m --auto-add-overlay -J "$target/generated-sources/r" -M src/main/AndroidManifest.xml "${res_args[@]}" \
  --extra-packages "$(IFS=:; echo "${packages[*]}")" -I "$framework" -A src/main/assets -F "$target/resources.ap_"
config="$target/test-classes/com/android/tools"
mkdir -p "$config"
cat > "$config/test_config.properties" <<PROPS
android_resource_apk=$PWD/$target/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$PWD/src/main/assets
android_custom_package=com.lanrennovel.sparing
PROPS
