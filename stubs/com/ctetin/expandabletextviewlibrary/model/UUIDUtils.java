// Replaces com.ctetin.expandabletextviewlibrary (not served): random placeholder strings.
package com.ctetin.expandabletextviewlibrary.model;

import java.util.UUID;

public final class UUIDUtils {
    private UUIDUtils() {
    }

    /** A random string of exactly {@code length} letters and digits (safe inside a regex). */
    public static String getUuid(int length) {
        StringBuilder sb = new StringBuilder(length);
        while (sb.length() < length) {
            sb.append(UUID.randomUUID().toString().replace("-", ""));
        }
        return sb.substring(0, length);
    }
}
