#!/bin/sh
# Writes R.java's ids into target/res/values/public.xml, then packages the manifest and resources with aapt.
set -e
mkdir -p target/res/values
awk 'BEGIN{print "<resources>"} /final class/{t=$5}
/final int /&&t!="styleable"{sub(/.*final int /,"");gsub(/[ ;]/,"");split($0,f,"=")
print "<public type=\""t"\" name=\""f[1]"\" id=\""f[2]"\"/>";if(t=="id")print "<item type=\"id\" name=\""f[1]"\"/>"}
END{print "</resources>"}' src/main/java/com/vg/citybuilder2016countymall/R.java >target/res/values/public.xml
aapt package -f -M src/main/AndroidManifest.xml -S src/main/res -S target/res --auto-add-overlay \
  -I /usr/share/android-framework-res/framework-res.apk -F target/app.ap_
