#!/bin/sh
# Run by Maven (exec-maven-plugin, generate-sources):  sh android.sh <target dir> <java.home> <AAR paths, ':'-separated>
# 1. unzips each AAR; its classes.jar (+ libs/*.jar) into target/classes (so compile and test class paths see them)
# 2. patches AAR res written for aapt2 so aapt v1 + API 29 framework-res.apk accept it, then links app res + all
#    AAR res -> target/resources.ap_ and R.java for com.belderia.idcardwallet and every AAR package
# 3. writes com/android/tools/test_config.properties (Robolectric reads it from the class path)
# 4. builds the JNI library target/jni/libnative-lib.so
set -eu
T=$1 JH=$2 AARS=$3
rm -rf "$T/aar" "$T/generated-sources/r"
mkdir -p "$T/aar" "$T/classes/com/android/tools" "$T/generated-sources/r" "$T/jni"
RES="-S src/main/res" PKGS=""
for f in $(echo "$AARS" | tr ':' ' '); do
  d="$T/aar/$(basename "$f" .aar)"
  unzip -qo "$f" -d "$d"
  for j in "$d/classes.jar" "$d"/libs/*.jar; do
    if [ -f "$j" ]; then unzip -qo "$j" -d "$T/classes"; fi
  done
  PKGS="$PKGS:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)"
  [ -d "$d/res" ] || continue
  RES="$RES -S $d/res"
  # API 30+ resource variants reference framework resources that API 29 lacks
  find "$d/res" -maxdepth 1 -type d -name '*-v3[0-9]*' -exec rm -rf {} +
  # aapt2-only syntax: bare <id>, N% dimens, android: attrs with a format, android:lStar (API 31)
  find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i \
    -e 's#<id name=#<item type="id" name=#g' -e 's#</id>#</item>#g' \
    -e 's#<dimen name="\([^"]*\)">\([0-9.]*%\)</dimen>#<item name="\1" type="dimen" format="fraction">\2</item>#g' \
    -e 's#<attr format="[^"]*" name="android:#<attr name="android:#g' \
    -e 's#\(<attr name="android:[^"]*"\) format="[^"]*"#\1#g' \
    -e '/<attr name="android:lStar"\/>/d' {} +
  # aapt2 accepts forward @id/ references in layouts; aapt v1 needs @+id/
  find "$d/res" -name '*.xml' ! -path '*/values*' -exec sed -i 's#"@id/#"@+id/#g' {} +
  # aapt2 <macro>s (material 1.7+): inline them as text (twice, for macros naming macros)
  find "$d/res" -path '*/values*' -name '*.xml' -exec sed -n 's#.*<macro name="\([^"]*\)">\([^<]*\)</macro>.*#s|@macro/\1\\([<"]\\)|\2\\1|g#p' {} + > "$d/macros.sed"
  if [ -s "$d/macros.sed" ]; then
    find "$d/res" -name '*.xml' -exec sed -i -f "$d/macros.sed" -f "$d/macros.sed" -e '/<macro /d' {} +
  fi
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml $RES \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J "$T/generated-sources/r" -F "$T/resources.ap_" --extra-packages "${PKGS#:}"
# androidx.core >= 1.7 reads R.styleable.ColorStateListItem_android_lStar (dropped above): alias it to its lStar
find "$T/generated-sources/r" -name R.java -exec sed -i \
  's/^\( *public static final int ColorStateListItem_\)lStar = \([0-9]*\);/&\n\1android_lStar = \2;/' {} +
cat > "$T/classes/com/android/tools/test_config.properties" <<P
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
android_custom_package=com.belderia.idcardwallet
P
gcc -shared -fPIC -O2 -I"$JH/include" -I"$JH/include/linux" \
  -o "$T/jni/libnative-lib.so" stubs/native-lib.c
