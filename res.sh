#!/bin/sh
# Links the app's and AARs' res into target/res.apk and R.
cd target
for a in dependency/*.aar; do
  d=${a%.aar}
  unzip -oq $a -d $d && unzip -oq $d/classes.jar -d classes
  [ -d $d/res ] && S="$S -S $d/res"
done
mkdir -p r
aapt package -f -m -M ../src/main/AndroidManifest.xml -S ../src/main/res $S --auto-add-overlay --extra-packages androidx.appcompat \
  -I /usr/share/android-framework-res/framework-res.apk -J r -F res.apk
javac -d classes $(find r -name R.java)
