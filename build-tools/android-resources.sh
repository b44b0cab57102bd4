#!/usr/bin/env bash
# Called by Maven (exec-maven-plugin, phase generate-sources) after maven-dependency-plugin
# copied every AAR of the build into target/aars (main) and target/test-aars (test only).
#
#  1. unpacks each AAR and puts its classes.jar (and libs/*.jar) into target/classes
#     (test-only AARs into target/test-classes), so that kotlinc, javac and surefire see them;
#  2. runs Debian's aapt over src/main/res plus every AAR's res/ and writes
#       - R.java for the app package and for each AAR package that has resources
#         (target/generated-sources/aapt, added as a source root by build-helper),
#       - target/android/resources.ap_ (binary resources.arsc + compiled XML + binary manifest),
#         which Robolectric loads through com/android/tools/test_config.properties.
#
# usage: android-resources.sh <project basedir> <project build directory>
set -euo pipefail

basedir=$1
target=$2

if ! command -v aapt >/dev/null 2>&1 || ! command -v unzip >/dev/null 2>&1 || ! command -v zip >/dev/null 2>&1; then
  echo "android-resources.sh: needs Debian's aapt, unzip and zip: apt-get install -y aapt unzip zip" >&2
  exit 1
fi

# Framework resources to link against: resources.arsc + AndroidManifest.xml of android-all 14
# (API 34), unpacked by maven-dependency-plugin into target/android/framework.
framework_res=${ANDROID_FRAMEWORK_RES:-$target/android/framework.apk}
if [ -z "${ANDROID_FRAMEWORK_RES:-}" ]; then
  rm -f "$framework_res"
  (cd "$target/android/framework" && zip -q -0 "$framework_res" resources.arsc AndroidManifest.xml)
fi

exploded=$target/android/aars
gen=$target/generated-sources/aapt
rm -rf "$exploded" "$gen"
mkdir -p "$exploded" "$gen" "$target/classes" "$target/test-classes"

# --- 1. classes ---------------------------------------------------------------
explode() { # <aar> <dir>
  mkdir -p "$2"
  unzip -qo "$1" -d "$2"
}
put_classes() { # <exploded aar dir> <classes dir>
  local jar
  for jar in "$1/classes.jar" "$1"/libs/*.jar; do
    [ -f "$jar" ] || continue
    unzip -qo "$jar" -d "$2"
  done
  rm -f "$2/META-INF/MANIFEST.MF" "$2/module-info.class"
}

main_dirs=()
for aar in "$target"/aars/*.aar; do
  [ -f "$aar" ] || continue
  dir=$exploded/$(basename "$aar" .aar)
  explode "$aar" "$dir"
  put_classes "$dir" "$target/classes"
  main_dirs+=("$dir")
done
for aar in "$target"/test-aars/*.aar; do
  [ -f "$aar" ] || continue
  dir=$exploded/test/$(basename "$aar" .aar)
  explode "$aar" "$dir"
  put_classes "$dir" "$target/test-classes"
done

# --- 2. resources ---------------------------------------------------------------
# aapt (v1) predates two forms that aapt2-built AARs use in res/values:
#   <id name="x"/>                      -> <item type="id" name="x"/>
#   <attr format="..." name="android:x"/> inside declare-styleable (format of a framework attr)
fix_values() {
  find "$1" -path '*/values*' -name '*.xml' -print0 | xargs -0 -r sed -i -E \
    -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
    -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
    -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g' \
    -e 's#<dimen name="([^"]*)">([0-9.]+%)</dimen>#<item name="\1" type="dimen" format="fraction">\2</item>#g'
  # aapt (v1) wants an id declared before it is referenced: forward references declare it
  find "$1" -path '*/layout*' -name '*.xml' -print0 | xargs -0 -r sed -i -E 's#"@id/#"@+id/#g'
}

# aapt (v1) knows no <macro> (material 1.9): each @macro/x reference gets the macro's value
inline_macros() {
  python3 - "$1" <<'PY'
import os, re, sys
files = [os.path.join(d, f) for d, _, fs in os.walk(sys.argv[1]) for f in fs if f.endswith('.xml')]
macro = re.compile(r'\s*<macro name="([^"]+)">([^<]*)</macro>')
values = {}
for f in files:
    for m in macro.finditer(open(f, encoding='utf-8').read()):
        values[m.group(1)] = m.group(2)
if values:
    for f in files:
        text = open(f, encoding='utf-8').read()
        new = re.sub(r'@macro/([\w.]+)', lambda m: values[m.group(1)], macro.sub('', text))
        if new != text:
            open(f, 'w', encoding='utf-8').write(new)
PY
}

res_args=(-S "$basedir/src/main/res")
packages=()
for dir in "${main_dirs[@]}"; do
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    fix_values "$dir/res"
    inline_macros "$dir/res"
    res_args+=(-S "$dir/res")
  fi
  # An R class is needed only where the library has symbols (R.txt not empty).
  if [ ! -f "$dir/R.txt" ] || [ -s "$dir/R.txt" ]; then
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
    [ -n "$pkg" ] && packages+=("$pkg")
  fi
done
app_pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$basedir/src/main/AndroidManifest.xml" | head -n 1)
# the project's library modules share the app's resource set: each gets its own R
packages+=(com.midatix.zappbase com.midatix.zappchat com.midatix.picker)
extra=$(printf '%s\n' "${packages[@]}" | { grep -vx -e "$app_pkg" -e '' || true; } | sort -u | paste -sd: -)

mkdir -p "$target/android"
aapt package -f -m --auto-add-overlay \
  -M "$basedir/src/main/AndroidManifest.xml" \
  "${res_args[@]}" \
  -I "$framework_res" \
  -J "$gen" \
  ${extra:+--extra-packages "$extra"} \
  -F "$target/android/resources.ap_"

echo "android-resources.sh: ${#main_dirs[@]} AARs; R classes for $app_pkg and ${extra//:/ }; $target/android/resources.ap_"
