#!/bin/bash
# Unpacks the AARs that Maven resolved: their classes go to target/classes (compile scope) or
# target/test-classes (test only); then aapt compiles the app's resources with the AARs' into R
# classes and the resources apk that Robolectric reads.
set -e
t=target
rm -rf $t/aar
mkdir -p $t/classes $t/test-classes $t/generated-sources/r
res="" n=0
for a in $(tr ':' ' ' < $t/aars-all.txt); do
    n=$((n + 1)); d=$t/aar/$n
    mkdir -p $d && unzip -qo "$a" -d $d
    if tr ':' '\n' < $t/aars-main.txt | grep -qxF "$a"; then
        out=$t/classes
        if [ -d $d/res ]; then res="$res -S $d/res"; fi
    else
        out=$t/test-classes
    fi
    for j in $d/classes.jar $d/libs/*.jar; do
        if [ -f "$j" ]; then unzip -qo "$j" -d $out; fi
    done
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res $res \
    -A src/main/assets -I /usr/share/android-framework-res/framework-res.apk \
    --extra-packages android.support.v7.appcompat:android.support.compat:android.support.coordinatorlayout \
    -J $t/generated-sources/r -F $t/app-resources.apk
