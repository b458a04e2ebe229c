/*
 * Stub: replaces base.Utils of com.airbnb:deeplinkdispatch-base (see BaseRegistry.java for why).
 * Written from its caller, deeplink/AppDeepLinkModuleRegistry, not a copy of the library.
 */
package com.airbnb.deeplinkdispatch.base;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;

public final class Utils {

    private Utils() {
    }

    /**
     * The match index that the generated registry stores as strings, one byte per char: the
     * bytes of all the strings, concatenated in order.
     */
    public static byte[] readMatchIndexFromStrings(String[] strings) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        for (String string : strings) {
            byte[] part = string.getBytes(StandardCharsets.ISO_8859_1);
            bytes.write(part, 0, part.length);
        }
        return bytes.toByteArray();
    }
}
