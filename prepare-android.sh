#!/usr/bin/env bash
# Run by Maven (generate-sources): does the Android steps that Maven has no plug-in for here.
# It puts each AAR's classes on the class path, links the app's and the AARs' resources with
# Debian's aapt into R sources and the resource APK that Robolectric reads, and makes the
# self-signed certificate of the media-host stand-in (stubs/media-host).
set -euo pipefail
t=target
rm -rf $t/aar-x
mkdir -p $t/aar-x $t/generated-sources/r $t/classes $t/test-classes/com/android/tools
res=()
for aar in $t/aar/*.aar; do
    d=$t/aar-x/$(basename "$aar" .aar)
    unzip -qo "$aar" -d "$d"
    out=$t/classes
    case $aar in */monitor-*|*/espresso-*) out=$t/test-classes ;; esac
    [ ! -f "$d/classes.jar" ] || unzip -qo "$d/classes.jar" -d $out
    if [ -d "$d/res" ]; then
        # aapt 1 knows no <id name="x"/> tag
        find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i 's/<id name=\("[^"]*"\)\/>/<item type="id" name=\1\/>/g' {} +
        res+=(-S "$d/res")
    fi
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk -J $t/generated-sources/r -F $t/resources.ap_ \
    --extra-packages androidx.appcompat:androidx.appcompat.resources:androidx.core:androidx.fragment:androidx.recyclerview:androidx.lifecycle.runtime:androidx.lifecycle.viewmodel:androidx.savedstate:com.onesignal
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=com.oktastream.fmov\n' \
    "$PWD/src/main/AndroidManifest.xml" "$PWD/$t/resources.ap_" > $t/test-classes/com/android/tools/test_config.properties
[ -f $t/media-host.p12 ] || keytool -genkeypair -alias media-host -keyalg RSA -validity 3650 \
    -dname CN=media-host.example -ext SAN=dns:media-host.example \
    -storetype PKCS12 -keystore $t/media-host.p12 -storepass changeit
