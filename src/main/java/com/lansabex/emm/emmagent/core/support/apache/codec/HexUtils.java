/*
 * Converts byte arrays to lowercase hexadecimal character arrays and back, two characters per byte
 * with the high nibble first.
 */
package com.lansabex.emm.emmagent.core.support.apache.codec;

public final class HexUtils {

    /**
     * Lower case hex alphabet.
     */
    public static final char[] DIGITS_LOWER = {'0', '1', '2', '3', '4', '5', '6', '7',
            '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};

    /**
     * Each byte fills two output slots, and masking with 240 before the shift keeps the index in
     * 0..15 even for negative bytes, so 0x3C gives '3','c' and -1 gives 'f','f'.
     */
    public static char[] encodeHex(byte[] data) {
        char[] out = DIGITS_LOWER;
        int l = data.length;
        char[] out2 = new char[l << 1];
        int i = 0;
        for (int j = 0; i < l; i++) {
            int i2 = j + 1;
            out2[j] = out[(data[i] & 240) >>> 4];
            j = i2 + 1;
            out2[i2] = out[data[i] & 15];
        }
        return out2;
    }

    /**
     * Works like the primitive version, but a null element makes the byteValue call throw
     * NullPointerException.
     */
    public static char[] encodeHex(Byte[] data) {
        char[] out = DIGITS_LOWER;
        int l = data.length;
        char[] out2 = new char[l << 1];
        int i = 0;
        for (int j = 0; i < l; i++) {
            int i2 = j + 1;
            out2[j] = out[(((int) data[i].byteValue()) & 240) >>> 4];
            j = i2 + 1;
            out2[i2] = out[((int) data[i].byteValue()) & 15];
        }
        return out2;
    }

    /**
     * Reads characters in pairs, so "3c" gives (3 << 4) | 12 = 60. An odd length makes the last
     * pair read past the array and throw.
     */
    public static byte[] decodeHex(char[] data) {
        int len = data.length;
        byte[] out = new byte[(len >> 1)];
        int i = 0;
        int j = 0;
        while (j < len) {
            int j2 = j + 1;
            int j3 = (toDigit(data[j], j) << 4) | toDigit(data[j2], j2);
            j = j2 + 1;
            out[i] = (byte) (j3 & 255);
            i++;
        }
        return out;
    }

    /**
     * Character.digit accepts both letter cases, returning 0..15 for a hex digit and -1 otherwise.
     */
    public static int toDigit(char ch, int index) {
        return Character.digit(ch, 16);
    }
}
