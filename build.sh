#!/bin/sh -e
npm ci
C=node_modules/@capacitor/android/capacitor/src/main
T=target
mvn dependency:copy-dependencies -DoutputDirectory=$T/dep
for a in $T/dep/*.aar; do
    unzip -qo $a -d ${a%.aar}
    unzip -qo ${a%.aar}/classes.jar -d $T/classes
done
i=0 R= P=
for d in $T/dep/*/ $C/ src/main/; do
    i=$((i + 1))
    mkdir -p $d/res
    aapt2 compile --dir $d/res -o $T/$i.zip
    R="$R -R $T/$i.zip"
    P=$P:$(grep -o 'package="[^"]*' $d/AndroidManifest.xml | cut -c10-)
done
aapt2 link -I $T/dep/android-all-*.jar --manifest src/main/AndroidManifest.xml $R --auto-add-overlay \
    -A src/main/assets -A $C/assets -o $T/app.apk --java $T/src --extra-packages ${P#:}
cp -r $C/java/. src/main/java/. $T/src
mvn test
