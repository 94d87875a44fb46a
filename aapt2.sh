# Makes target/app.apk and monitor's classes.jar. $1: the Maven repository.
set -e
mkdir -p target && cd target
jar xf $1/org/apktool/apktool-lib/3.0.3/apktool-lib-3.0.3.jar prebuilt/linux/aapt2
jar xf $1/androidx/test/monitor/1.8.0/monitor-1.8.0.aar classes.jar
aapt2=prebuilt/linux/aapt2
chmod +x $aapt2
[ $(uname -m) = x86_64 ] || aapt2="qemu-x86_64 $aapt2"
$aapt2 compile --dir ../src/main/res -o res.zip
$aapt2 link -I $1/org/robolectric/android-all/14-robolectric-10818077/*.jar \
  --manifest ../src/main/AndroidManifest.xml --target-sdk-version 35 -o app.apk res.zip
