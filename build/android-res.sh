#!/usr/bin/env bash
# Run by Maven (generate-sources): unpacks the AAR dependencies, puts their classes on the class
# paths, compiles the app's and the AARs' resources with Debian's aapt into R classes and a resource
# table, and writes the config that Robolectric reads to find them.
set -euo pipefail
exec </dev/null
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$T/aars" "$T/classes" "$T/test-classes/com/android/tools" "$T/generated-sources/r"

# unpack AAR (path) into target/aars/<name>, its classes into the given folder
unpack() {
  local aar=$1 into=$2 dir
  dir="$T/aars/$(basename "$aar" .aar)"
  if [ ! -d "$dir" ]; then
    mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir"
    fix_res "$dir/res"
  fi
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -q -o "$jar" -d "$into"
  done
  echo "$dir"
}

# aapt v1 refuses some forms that aapt2 accepts: rewrite them with the same meaning
fix_res() {
  [ -d "$1" ] || return 0
  find "$1" -path '*/values*' -name '*.xml' -exec sed -i -E \
    -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
    -e 's#(<attr name="android:[^"]*")[[:space:]]+format="[^"]*"#\1#g' \
    -e 's#<attr format="[^"]*"[[:space:]]+(name="android:)#<attr \1#g' {} +
  find "$1" -name '*.xml' ! -path '*/values*' -exec sed -i -e 's#"@id/#"@+id/#g' {} +
}

tr ':' '\n' < "$T/aar-main.txt" | sort -u > "$T/aar-main.list"
tr ':' '\n' < "$T/aar-test.txt" | sort -u > "$T/aar-test.list"
res_args=() packages=(com.caltezo com.pelbera.app_presenter)
while read -r aar; do
  [ -n "$aar" ] || continue
  dir=$(unpack "$aar" "$T/classes")
  [ -d "$dir/res" ] && res_args+=(-S "$dir/res")
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
  # com.google.android.gms.maps keeps the R class that the first commit holds
  [ -n "$pkg" ] && [ "$pkg" != com.google.android.gms.maps ] && packages+=("$pkg")
done < "$T/aar-main.list"
comm -13 "$T/aar-main.list" "$T/aar-test.list" | while read -r aar; do
  [ -n "$aar" ] && unpack "$aar" "$T/test-classes" >/dev/null
done

extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" -A src/main/assets \
  -I "$FRAMEWORK" --extra-packages "$extra" \
  -J "$T/generated-sources/r" -F "$T/resources.ap_"

cat > "$T/test-classes/com/android/tools/test_config.properties" <<EOF
android_resource_apk=$PWD/$T/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=com.pelbera
EOF
