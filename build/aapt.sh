# Unzips each AAR's classes into target/classes and makes R (app and AAR packages) with Debian's aapt.
set -e
T=target
rm -rf $T/aar-classes; mkdir -p $T/generated-sources/r $T/classes $T/aar-classes
S=""; P=""; A=""; [ -d src/main/assets ] && A="-A src/main/assets"
for a in $T/aar/*.aar; do
  d=${a%.aar}; rm -rf "$d"; mkdir -p "$d"; (cd "$d" && jar xf "../$(basename "$a")")
  [ -f "$d/classes.jar" ] && (cd $T/aar-classes && jar xf "../../$d/classes.jar")
  for j in "$d"/libs/*.jar; do [ -f "$j" ] && (cd $T/aar-classes && jar xf "../../$j"); done
  [ -d "$d/res" ] && S="$S -S $d/res" && find "$d/res" -name "*.xml" -path "*values*" -exec sed -i -E 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g; s#<attr format="[^"]*" name="android:#<attr name="android:#g' {} +
  [ -d "$d/res" ] && find "$d/res" -name "*.xml" -path "*layout*" -exec sed -i 's#"@id/#"@+id/#g' {} +
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] && P="$P:$pkg"
done
cp -r $T/aar-classes/. $T/classes/
aapt package -f -m --auto-add-overlay --non-constant-id --extra-packages "${P#:}" -M src/main/AndroidManifest.xml -S src/main/res $S \
  $A -I /usr/share/android-framework-res/framework-res.apk -J $T/generated-sources/r -F $T/resources.ap_
mkdir -p $T/test-classes/com/android/tools
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=com.veldedex.weather\n' "$PWD/src/main/AndroidManifest.xml" "$PWD/$T/resources.ap_" > $T/test-classes/com/android/tools/test_config.properties
