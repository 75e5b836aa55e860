#!/bin/bash
# Build step run by Maven (generate-sources), from the project root:
#  1. unpacks each AAR of target/aar: its classes go to target/classes (Maven puts no AAR on a class
#     path), its res/ to target/aar-res/<name>, less what Debian's aapt 1 refuses (-v30+ folders, android:lStar,
#     which R then gets back with the framework's id);
#  2. copies the sources to compile to target/src;
#  3. merges the AARs' manifests into the app's (scripts/manifest.py), packages src/main/res,
#     src/main/assets, that manifest and the AARs' res (stubs/*/res too) into
#     target/resources.ap_, with R.java's ids pinned by a public.xml written from it, generates R for
#     the library packages, fails when aapt gives an R.java name another id, and writes the
#     test_config.properties through which Robolectric reads it.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target FW=/usr/share/android-framework-res/framework-res.apk APP_R=src/main/java/com/allavel/ayqr/R.java
mkdir -p $T/classes $T/aar-x $T/aar-res

pkgs=(com.orange.common) res=()
for aar in $T/aar/*.aar; do
  n=$(basename "$aar" .aar) d=$T/aar-x/$(basename "$aar" .aar)
  if [ ! -f "$d.done" ]; then
    rm -rf "$d" "$T/aar-res/$n" && mkdir -p "$d" && unzip -q -o "$aar" -d "$d"
    for j in "$d"/classes.jar "$d"/libs/*.jar; do [ ! -f "$j" ] || unzip -q -o "$j" -d $T/classes; done
    # SmartRefreshLayout 2.x is built against the support library: rewrite its classes to AndroidX
    case $n in refresh-*) python3 scripts/jetify.py $T/classes/com/scwang ;; esac
    if [ -d "$d/res" ]; then
      cp -r "$d/res" "$T/aar-res/$n"
      find "$T/aar-res/$n" -maxdepth 1 -type d -regex '.*-v\(3[0-9]\|[4-9][0-9]\)\(-.*\)?' -exec rm -rf {} +
      { grep -rl 'lStar' "$T/aar-res/$n" || true; } | xargs -r sed -i '/android:lStar/d'
      # aapt 1 knows no <id> tag and no format on a framework attr
      find "$T/aar-res/$n" -path '*/values*/*.xml' | xargs -r sed -i -E 's/<id name="([^"]*)"\/>/<item name="\1" type="id"\/>/g;
        s/<attr format="[^"]*" name="(android:[^"]*)"/<attr name="\1"/g
        s/<dimen name="([^"]*)">([0-9.]+%)<\/dimen>/<item name="\1" type="dimen" format="fraction">\2<\/item>/'
      find "$T/aar-res/$n" -path '*/layout*/*.xml' | xargs -r sed -i 's/"@id\//"@+id\//g' # forward references
    fi
    rm -rf $T/classes/module-info.class $T/classes/META-INF/versions && touch "$d.done"
  fi
  if [ -d "$T/aar-res/$n" ]; then
    res+=(-S "$T/aar-res/$n")
    [ -s "$d/R.txt" ] && pkgs+=("$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
  fi
done
for s in stubs/*/res; do
  [ -d "$s" ] || continue
  res+=(-S "$s")
  pkgs+=("$(grep -o 'package="[^"]*"' "$(dirname "$s")/AndroidManifest.xml" | cut -d'"' -f2)")
done

# sources to compile: src/main/java and stubs/*/src
rm -rf $T/src && mkdir -p $T/src
cp -rl src/main/java/. $T/src/
for s in stubs/*/src; do [ -d "$s" ] && cp -rl "$s"/. $T/src/; done

# R.java's ids: type name id
awk '/public static final class/ { c = $5 } c != "styleable" && /public static final int [A-Za-z0-9_]+ = [0-9]+;/ {
  v = $NF; sub(";", "", v); printf "%s %s 0x%08x\n", c, $5, v }' $APP_R | sort > $T/r-ids.txt

A=src/main/assets
[ -d $A ] || { A=$T/assets; mkdir -p $A; }
python3 scripts/manifest.py src/main/AndroidManifest.xml $T/AndroidManifest.xml $T/aar-x/*/AndroidManifest.xml
pack() { # extra args for aapt
  rm -rf $T/r-gen && mkdir -p $T/r-gen $T/r-txt
  aapt package -f -m --auto-add-overlay --no-version-vectors -M $T/AndroidManifest.xml -I $FW \
    "$@" -S src/main/res "${res[@]}" -A $A -F $T/resources.ap_ -J $T/r-gen \
    --output-text-symbols $T/r-txt --extra-packages "$(IFS=:; echo "${pkgs[*]}" | tr -s ':')"
}
pack
# pin every R.java name that the resources define, to its R.java id (ids that only layouts make
# with @+id are declared here too: aapt 1 checks public.xml before it reads the layouts)
mkdir -p $T/public/values
awk 'NR == FNR { d[$2 " " $3] = 1; next } d[$1 " " $2] { printf "  <public type=\"%s\" name=\"%s\" id=\"%s\"/>\n", $1, $2, $3
  if ($1 == "id") printf "  <item type=\"id\" name=\"%s\"/>\n", $2 }' \
  $T/r-txt/R.txt $T/r-ids.txt | { echo '<resources>'; cat; echo '</resources>'; } > $T/public/values/public.xml
pack -S $T/public
awk 'NR == FNR { id[$1 " " $2] = $3; next } ($2 " " $3) in id && id[$2 " " $3] != $4 {
  print "R.java gives " $2 "/" $3 " " id[$2 " " $3] ", aapt " $4; bad = 1 } END { exit bad }' $T/r-ids.txt $T/r-txt/R.txt

rm -rf $T/generated-sources/r && mkdir -p $T/generated-sources && mv $T/r-gen $T/generated-sources/r
rm -f $T/generated-sources/r/com/allavel/ayqr/R.java
# androidx.core reads ColorStateListItem_android_lStar: put android:lStar (0x01010647) back in that styleable
python3 - $T/generated-sources/r <<'PY'
import pathlib, re, sys
for p in pathlib.Path(sys.argv[1]).rglob('R.java'):
    s = p.read_text()
    m = re.search(r'int\[\] ColorStateListItem = \{([^}]*)\}', s)
    if not m: continue
    ids = [int(x, 16) for x in re.findall(r'0x[0-9a-f]+', m.group(1))]
    i = sum(x < 0x01010647 for x in ids)
    ids.insert(i, 0x01010647)
    s = s[:m.start(1)] + ' ' + ', '.join('0x%08x' % x for x in ids) + ' ' + s[m.end(1):]
    s = re.sub(r'(int ColorStateListItem_\w+ = )(\d+);', lambda k: k.group(1) + str(int(k.group(2)) + (int(k.group(2)) >= i)) + ';', s)
    s = s.replace('public static final int ColorStateListItem_alpha', 'public static final int ColorStateListItem_android_lStar = %d;\n        public static final int ColorStateListItem_alpha' % i, 1)
    p.write_text(s)
PY
mkdir -p $T/test-classes/com/android/tools
cat > $T/test-classes/com/android/tools/test_config.properties <<EOF
android_resource_apk=$PWD/$T/resources.ap_
android_merged_manifest=$PWD/$T/AndroidManifest.xml
android_merged_assets=$PWD/$A
android_custom_package=com.allavel.ayqr
EOF
