/*
 * Checks that every constant in the generated R class matches an id that aapt2 assigns when it
 * compiles and links the resources, expecting each field as "package:type/name = value" in the
 * emitted id list.
 */
package com.CalroNex.SanAndreasTheftCity;

import static org.junit.Assert.*;

import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.regex.Pattern;
import org.junit.Test;

public class RTest {
  @Test
  public void linksEveryIdOfR() throws Exception {
    assertEquals(0, new ProcessBuilder("aapt2", "compile", "--dir", "src/main/res",
        "-o", "target/res.zip").inheritIO().start().waitFor());
    // The link step reads target/res.zip, so it must run after compile, and its exit code must
    // also be zero.
    assertEquals(0, new ProcessBuilder("aapt2", "link", "--manifest", "src/main/AndroidManifest.xml",
        "-I", "/usr/share/android-framework-res/framework-res.apk", "--emit-ids", "target/ids.txt",
        "-o", "target/app.apk", "target/res.zip").inheritIO().start().waitFor());
    String ids = new String(Files.readAllBytes(Paths.get("target/ids.txt")));
    for (Class<?> type : R.class.getClasses()) {
      for (Field field : type.getFields()) {
        // R writes a dot in a name as an underscore
        String line = Pattern.quote(BuildConfig.APPLICATION_ID + ":" + type.getSimpleName() + "/")
            + field.getName().replace("_", "[._]") + String.format(" = 0x%08x\n", field.getInt(null));
        // The pattern uses the field's value as eight lowercase hex digits, so 0x7f010000 must
        // appear exactly; a failure reports the unmatched pattern.
        assertTrue(line, Pattern.compile(line).matcher(ids).find());
      }
    }
  }
}
