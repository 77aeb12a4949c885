set -e
npm ci
mkdir -p b/gen b/c/com/android/tools
java -jar /usr/share/java/ivy.jar -ivy ivy.xml -cachepath b/cp
C=node_modules/@capacitor/android/capacitor/src/main
CP=b/c S= P=
for a in $(tr : '\n' < b/cp | sort -u); do
  case $a in *.aar)
    d=b/$(basename $a .aar); unzip -qo $a -d $d; a=$d/classes.jar
    [ -d $d/res ] && S="$S -S $d/res"
    P=$P:$(grep -o 'package="[^"]*' $d/AndroidManifest.xml | cut -c10-);;
  esac
  CP=$CP:$a
done
sed -i 's/<id name/<item type="id" name/' b/*/res/values/values.xml
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml $S -S $C/res -A src/main/assets -A $C/assets \
  -I $(grep -o '[^:]*android-all[^:]*' b/cp) -J b/gen -F b/app.apk --custom-package com.getcapacitor.android --extra-packages ${P#:}
echo android_resource_apk=b/app.apk > b/c/com/android/tools/test_config.properties
javac -d b/c -cp $CP $(find src $C/java b/gen -name '*.java')
java -cp $CP org.junit.runner.JUnitCore com.velronia.pos.MainActivityTest
