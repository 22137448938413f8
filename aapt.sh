#!/bin/bash
# Run by Maven (generate-sources) after copy-dependencies: puts the AARs' classes on the class
# path, makes R for the app and every AAR package with aapt, and writes Robolectric's test_config.
set -e
t=$PWD/target
rm -rf "$t/aar/x" "$t/aar/test-classes" "$t/generated-sources/r"
mkdir -p "$t/aar/x" "$t/aar/test-classes" "$t/classes" "$t/test-classes/com/android/tools" "$t/assets" "$t/generated-sources/r"
res=() pkgs=()
for a in "$t"/aar/main/*.aar "$t"/aar/test/*.aar; do
	[ -f "$a" ] || continue
	d=$t/aar/x/$(basename "$a" .aar)
	unzip -qo "$a" -d "$d"
	out=$t/classes
	case $a in "$t/aar/test/"*) out=$t/aar/test-classes;; esac
	for j in "$d"/classes.jar "$d"/libs/*.jar; do
		[ -f "$j" ] && unzip -qo "$j" -d "$out"
	done
	[ "$out" = "$t/classes" ] || continue
	[ -d "$d/res" ] && res+=(-S "$d/res")
	pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
done
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
	-I /usr/share/android-framework-res/framework-res.apk -J "$t/generated-sources/r" \
	-F "$t/resources.ap_" --extra-packages "$extra"
cat > "$t/test-classes/com/android/tools/test_config.properties" <<END
android_resource_apk=$t/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$t/assets
android_custom_package=dlight.cariq.com.demo
END
