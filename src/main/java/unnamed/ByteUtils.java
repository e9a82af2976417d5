package unnamed;

import java.nio.charset.Charset;

public final class ByteUtils {

    /** A cheap and type-safe constant for the UTF-8 Charset. */
    public static final Charset UTF_8 = Charset.forName("UTF-8");

    /** Returns true if {@code byteCount} bytes of {@code data} at {@code dataOffset} equal those of {@code otherData} at {@code otherOffset}. */
    public static boolean rangeEquals(
            byte[] data, int dataOffset, final byte[] otherData, int otherOffset, int byteCount) {
        for (int i = 0; i < byteCount; i++) {
            if (data[i + dataOffset] != otherData[i + otherOffset]) {
                return false;
            }
        }
        return true;
    }

    /**
     * Throws an {@linkplain ArrayIndexOutOfBoundsException} unless {@code offset} and
     * {@code byteCount} describe a range within {@code size}.
     */
    public static void checkOffsetAndCount(long size, long offset, long byteCount) {
        // (offset | byteCount) is negative if either is. Comparing size - offset avoids
        // overflowing offset + byteCount: size=10, offset=8, byteCount=3 throws.
        if ((offset | byteCount) < 0 || offset > size || size - offset < byteCount) {
            throw new ArrayIndexOutOfBoundsException(
                    String.format("size=%s offset=%s byteCount=%s", size, offset, byteCount));
        }
    }

    /**
     * Throws any Throwable, checked or not, without a throws clause. T is inferred as Error for
     * the compiler, and the erased cast rethrows the original object.
     */
    public static void sneakyRethrow(final Throwable t) {
        ByteUtils.<Error>sneakyThrow2(t);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> void sneakyThrow2(final Throwable t) throws T {
        throw (T) t;
    }

    public static int reverseBytesInt(int i) {
        // 0x12345678 becomes 0x78563412. The >>> keeps the top byte from sign-extending.
        return (i & 0xff000000) >>> 24
                | (i & 0x00ff0000) >>> 8
                | (i & 0x0000ff00) << 8
                | (i & 0x000000ff) << 24;
    }

    public static short reverseBytesShort(short s) {
        // The mask stops sign extension: 0x1234 becomes 0x3412, and (short) 0xFF00 becomes 0x00FF.
        int i = s & 0xffff;
        return (short) ((i & 0xff00) >>> 8 | (i & 0x00ff) << 8);
    }

}
