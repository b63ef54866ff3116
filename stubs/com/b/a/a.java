// Stand-in for the password codec that the hotspot server's answers need (no registry serves it):
// a password travels as the hex digits of its UTF-8 bytes.
package com.b.a;

import java.nio.charset.StandardCharsets;

public class a {
    /** Decodes a password; an odd count of digits throws IndexOutOfBoundsException. */
    public static String b(String encoded) {
        byte[] bytes = new byte[(encoded.length() + 1) / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) Integer.parseInt(encoded.substring(2 * i, 2 * i + 2), 16);
        }
        return new String(bytes, StandardCharsets.UTF_8);
    }
}
