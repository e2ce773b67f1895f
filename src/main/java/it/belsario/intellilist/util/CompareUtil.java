package it.belsario.intellilist.util;

public class CompareUtil {

    /**
     * Null-safe equality of two strings: two nulls are equal, a null and a non-null are not.
     */
    public static boolean equals(String a, String b) {
        return a == null ? b == null : a.equals(b);
    }
}
