# Builds the app and runs its test.
set -e
command -v aapt || { apt-get update; apt-get install -y aapt ivy; }
mkdir -p build/gen
npm install --prefix build @capacitor/android@6.2.1
c=build/node_modules/@capacitor/android/capacitor/src/main
printf '<ivy-module version="2.0"><info organisation="a" module="a"/><dependencies defaultconf="default">%s</dependencies></ivy-module>' "$(printf '<dependency org="%s" name="%s" rev="%s"/>' androidx.appcompat appcompat 1.7.0 androidx.coordinatorlayout coordinatorlayout 1.2.0 androidx.webkit webkit 1.12.1 org.apache.cordova framework 10.1.1 junit junit 4.13.2 org.robolectric robolectric 4.18.1 org.robolectric android-all 14-robolectric-10818077)" >build/ivy.xml
java -jar /usr/share/java/ivy.jar -ivy build/ivy.xml -retrieve 'build/lib/[artifact]-[revision].[ext]'
for a in build/lib/*.aar; do unzip -qo $a -d ${a%.aar}; done
sed -i 's/<id /<item type="id" /' build/lib/*/res/values/values.xml
aapt package -f -m -M src/main/AndroidManifest.xml $(printf ' -S %s' src/main/res $c/res build/lib/*/res) --auto-add-overlay -A src/main/assets -A $c/assets -I build/lib/android-all-14* -F build/app.apk -J build/gen --custom-package com.getcapacitor.android --extra-packages $(grep -ho 'package="[^"]*' build/lib/*/AndroidManifest.xml | cut -c10- | tr '\n' :)
p=$(echo build/lib/*.jar build/lib/*/*.jar | tr ' ' :)
javac -d build/gen -cp $p $(find src/*/java $c/java build/gen -name *.java)
java -cp build/gen:src/test/resources:$p org.junit.runner.JUnitCore com.tormelor.spotlight.MainActivityTest
