#!/bin/bash
# Unpacks the AARs onto the class paths and makes R and the resource apk with aapt (v1).
set -e
base=$1; target=$2
mkdir -p "$target/aars" "$target/classes" "$target/test-classes" "$target/generated-sources/r" "$target/tmp"
res_args=(); pkgs=()
for kind in main test; do
  dest="$target/classes"; [ $kind = test ] && dest="$target/test-classes"
  for aar in "$target/aar-files/$kind"/*.aar; do
    [ -e "$aar" ] || continue
    name=$(basename "$aar" .aar); dir="$target/aars/$name"
    if [ ! -d "$dir" ]; then
      mkdir -p "$dir" && unzip -qo "$aar" -d "$dir"
      for j in "$dir/classes.jar" "$dir"/libs/*.jar; do
        [ -e "$j" ] || continue
        unzip -qo "$j" -d "$dest" -x 'META-INF/*' || [ $? = 11 ]  # 11: no META-INF to leave out
      done
    fi
    if [ $kind = main ]; then
      [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ] && res_args+=(-S "$dir/res")
      p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
      [ -n "$p" ] && pkgs+=("$p")
    fi
  done
done
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)
aapt package -f -m --auto-add-overlay --no-crunch \
  -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" "${res_args[@]}" \
  -A "$base/src/main/assets" -I /usr/share/android-framework-res/framework-res.apk \
  -J "$target/generated-sources/r" --extra-packages "$extra" \
  --output-text-symbols "$target" -F "$target/resources.ap_"
