J = src/main/java/ru/ixtania/mobile/MESTOPIZZA5238

all:
	mkdir -p target/classes target/gen
	javac -d target/classes $(J)/*.java
	aapt package -f -M src/main/AndroidManifest.xml -S src/main/res -I /usr/share/android-framework-res/framework-res.apk -J target/gen -F target/app.ap_

check: all
	@sed -n -e 's/.* \(\w*\) = \(0x\w*\);/\1=\2/p' -e 's/.*APPLICATION_ID = "\(.*\)";/name=\1/p' \
	  -e 's/.*VERSION_CODE = \(.*\);/versionCode=\1/p' -e 's/.*VERSION_NAME = "\(.*\)";/versionName=\1/p' \
	  $(J)/R.java $(J)/BuildConfig.java > target/want
	@{ sed -n 's/.* \(\w*\)=\(0x\w*\);/\1=\2/p' $$(find target/gen -name R.java); \
	  aapt dump badging target/app.ap_ | sed -n 1p | tr -d "'" | tr ' ' '\n'; } > target/got
	@p=0; f=0; while read l; do \
	  if grep -qFx "$$l" target/got; then p=$$((p+1)); else echo "FAIL $$l"; f=$$((f+1)); fi; \
	done < target/want; echo "$$p passed, $$f failed"; [ $$f = 0 ]
