#!/usr/bin/env bash
# The Android side of the Maven build, run by exec-maven-plugin at generate-sources:
# - copies src/main/java to target/src, less the files that excluded-sources.txt lists;
# - unpacks each AAR (target/aars, copied there by maven-dependency-plugin): its classes.jar and
#   libs/*.jar go into target/classes, so that they are on the compile and test class path;
# - runs Debian's aapt over src/main/res and the AARs' res/ against API 29's framework-res, making
#   R for net.eightapp and for each library package with resources (target/generated-sources/r),
#   and the resource package that Robolectric loads (target/resources.ap_).
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk

# kotlin-parcelize-compiler is built for kotlin-compiler-embeddable, which shades IntelliJ's classes
# under org.jetbrains.kotlin.com.intellij; kotlin-maven-plugin runs the unshaded kotlin-compiler, so
# jarjar moves the plugin's references back to com.intellij (pom.xml copies the jars to target/parcelize)
P=$T/parcelize
if [ ! -f $P/parcelize-relocated.jar ] || [ $P/kotlin-parcelize-compiler.jar -nt $P/parcelize-relocated.jar ]; then
  echo 'rule org.jetbrains.kotlin.com.intellij.** com.intellij.@1' > $P/rules.txt
  java -cp $P/jarjar.jar:$P/asm.jar:$P/asm-commons.jar org.pantsbuild.jarjar.Main process \
    $P/rules.txt $P/kotlin-parcelize-compiler.jar $P/parcelize-relocated.jar
fi

rsync -a --delete --delete-excluded --exclude-from=excluded-sources.txt src/main/java/ $T/src/

mkdir -p $T/classes $T/aar $T/generated-sources/r
res=(-S src/main/res)
stamp=$(md5sum build/android.sh | cut -c1-8)   # a change to this script unpacks the AARs anew
# (so does a stand-in in stubs/ that a served AAR replaced: the compiler deletes the stand-in's stale
# classes, which had overwritten the AAR's; firebase-messaging replaced its stand-in)
pkgs=()
for aar in $T/aars/*.aar; do
  name=$(basename "$aar" .aar)
  dir=$T/aar/$name
  if [ ! -f "$T/classes/.aar-$name-$stamp" ]; then
    rm -rf "$dir" && mkdir -p "$dir" && unzip -qo "$aar" -d "$dir"
    # API 29's aapt knows no <id> tag in values: write it as an <item type="id">
    [ -d "$dir/res" ] && grep -rl '<id name=' "$dir/res" | xargs -r sed -i 's/<id name=/<item type="id" name=/g' || true
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      [ -f "$jar" ] && unzip -qo "$jar" -d $T/classes -x 'META-INF/*'
      # Kotlin finds top-level functions (extensions such as repeatOnLifecycle) through these
      [ -f "$jar" ] && { unzip -qo "$jar" 'META-INF/*.kotlin_module' -d $T/classes 2>/dev/null || true; }
    done
    touch "$T/classes/.aar-$name-$stamp"
  fi
  [ -d "$dir/res" ] && res+=(-S "$dir/res")
  pkg=$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  # androidx.cardview's R is given in src/main/java
  if [ -s "$dir/R.txt" ] && [ "$pkg" != androidx.cardview ]; then pkgs+=("$pkg"); fi
done

# AARs that only the tests use (Robolectric's androidx.test) go on the test class path
mkdir -p $T/test-classes
for aar in $T/test-aars/*.aar; do
  [ -f "$aar" ] || continue
  unzip -p "$aar" classes.jar > $T/test-aar.jar && unzip -qo $T/test-aar.jar -d $T/test-classes -x 'META-INF/*'
done
rm -f $T/test-aar.jar

rm -rf $T/generated-sources/r && mkdir -p $T/generated-sources/r
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml "${res[@]}" -I "$FRAMEWORK" \
  -J $T/generated-sources/r --extra-packages "$(IFS=:; echo "${pkgs[*]}")" \
  -F $T/resources.ap_

mkdir -p $T/test-classes/com/android/tools
cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=net.eightapp
PROPS
