#!/usr/bin/env bash
# Builds the Android resources with Debian's aapt, as Gradle would:
# unpacks the AARs that copy-dependencies left in $OUT/aar, mends what aapt (v1) refuses in their
# aapt2-built resources, packs the resource apk that Robolectric loads, writes R for the app and
# for each library package, and puts the AARs' classes where the compilers find them.
# Usage: android-resources.sh <project dir> <build dir> <main|test>
set -euo pipefail
BASE=$1; OUT=$2; MODE=$3
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk

unpack_classes() { # <aar dir> <classes dir>
  [ -f "$1/classes.jar" ] && unzip -qo "$1/classes.jar" -d "$2" -x 'META-INF/*'
  for jar in "$1"/libs/*.jar; do [ -f "$jar" ] && unzip -qo "$jar" -d "$2" -x 'META-INF/*'; done
  return 0
}

if [ "$MODE" = test ]; then
  for aar in "$OUT"/test-aar/*.aar; do
    [ -f "$aar" ] || continue
    dir="$OUT/test-aar/$(basename "$aar" .aar)"
    unzip -qo "$aar" -d "$dir"
    unpack_classes "$dir" "$OUT/test-classes"
  done
  exit 0
fi

GEN="$OUT/generated-sources/r"
rm -rf "$GEN" "$OUT/aar-res" && mkdir -p "$GEN" "$OUT/aar-res" "$OUT/classes"
res_args=(-S "$BASE/src/main/res")
libs=()
for aar in "$OUT"/aar/*.aar; do
  name=$(basename "$aar" .aar)
  dir="$OUT/aar-res/$name"
  unzip -qo "$aar" -d "$dir"
  unpack_classes "$dir" "$OUT/classes"
  if [ -d "$dir/res" ]; then
    # aapt (v1) refuses: <id name="x"/> in values, format= on android: attributes inside a
    # declare-styleable, and "@id/x" used before "@+id/x" in layouts.
    find "$dir/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]+)"\s*/>#<item type="id" name="\1"/>#g' \
      -e 's#(<attr name="android:[^"]+")\s+format="[^"]*"#\1#g' \
      -e 's#<attr format="[^"]*"\s+(name="android:[^"]+")#<attr \1#g' {} +
    find "$dir/res" -path '*/layout*' -name '*.xml' -exec sed -i -e 's#"@id/#"@+id/#g' {} +
    res_args+=(-S "$dir/res")
  fi
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
  # androidx.cardview keeps the R class of the first commit.
  [ -f "$dir/R.txt" ] && [ "$pkg" != androidx.cardview ] && libs+=("$pkg:$dir/R.txt")
done

aapt package -f -m --auto-add-overlay \
  -M "$BASE/src/main/AndroidManifest.xml" "${res_args[@]}" -A "$BASE/src/main/assets" \
  -I "$FRAMEWORK" -J "$GEN" --output-text-symbols "$OUT" -F "$OUT/resources.ap_"

# One R class per library package: the library's own symbols, with the values given to the app.
for lib in "${libs[@]}"; do
  pkg=${lib%%:*}; symbols=${lib#*:}
  file="$GEN/${pkg//.//}/R.java"
  mkdir -p "$(dirname "$file")"
  awk -v pkg="$pkg" '
    NR == FNR { key = $2 " " $3; type[key] = $1; sub(/^[^ ]+ [^ ]+ [^ ]+ /, ""); value[key] = $0; next }
    { key = $2 " " $3; if (key in value) { seen[$2] = seen[$2] "    public static " type[key] " " $3 " = " value[key] ";\n" } }
    END {
      print "package " pkg ";\n\npublic final class R {"
      for (t in seen) print "  public static final class " t " {\n" seen[t] "  }"
      print "}"
    }' "$OUT/R.txt" "$symbols" > "$file"
done
