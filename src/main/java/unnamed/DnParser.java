package unnamed;

import javax.security.auth.x500.X500Principal;

/**
 * Scans an RFC 2253 name in place. Every read method moves the shared pos.
 */
public final class DnParser {

    /** the distinguished name in RFC 2253 form */
    public final String name;
    /** current scan position in chars */
    public int pos;
    /** start index of the current attribute type */
    public int tokenStart;
    /** end index of the current attribute type */
    public int tokenEnd;
    public int savedPos;
    /** distinguished name chars */
    public char[] chars;
    /** distinguished name length */
    public final int length;

    /**
     * Creates a new {@code DnParser} instance for the given distinguished name.
     *
     * @param principal the X.500 principal.
     */
    public DnParser(X500Principal principal) {
        name = principal.getName(X500Principal.RFC2253);
        length = name.length();
    }

    /**
     * Reads two hex digits starting at the given position.
     */
    public final int readHexByte(int pos) {
        // Both hex digits must lie inside the name, or the escape is cut short.
        if (pos+1 >= length) {
            throw new IllegalStateException("Malformed DN: " + name);
        }

        int b1 = chars[pos];
        if (b1 >= 48 && b1 <= 57) { // 0-9
            b1 -= 48;
        } else if (b1 >= 97 && b1 <= 102) { // a-f
            b1 = b1 - 97 + 10;
        } else if (b1 >= 65 && b1 <= 70) { // A-F
            b1 = b1 - 65 + 10;
        } else {
            throw new IllegalStateException("Malformed DN: " + name);
        }

        int b2 = chars[pos + 1];
        if (b2 >= 48 && b2 <= 57) { // 0-9
            b2 -= 48;
        } else if (b2 >= 97 && b2 <= 102) { // a-f
            b2 = b2 - 97 + 10;
        } else if (b2 >= 65 && b2 <= 70) { // A-F
            b2 = b2 - 65 + 10;
        } else {
            throw new IllegalStateException("Malformed DN: " + name);
        }

        // High nibble first, so "4A" gives (4 << 4) + 10 = 74.
        return (b1 << 4) + b2;
    }

    /**
     * Reads the character after a backslash, decoding hex-escaped UTF-8 sequences.
     */
    public final char nextChar() {
        if (++pos == length) {
            throw new IllegalStateException(
                    "Unexpected end of DN: " + name);
        }

        char c = chars[pos];

        switch (c) {
        // A doubled backslash breaks out and returns the backslash itself.
        case '\\':
            break;
        case '#':
        case ' ':
        case '%':
        case '_':
        case '*':
        case '\"':
        case '+':
        case ',':
        case ';':
        case '<':
        case '=':
        case '>':
            // An escaped special character stands for itself.
            return chars[pos];

        default: {
            // Anything else must be a two-digit hex escape. Afterwards pos rests on the second
            // digit.
            int quotedChar = readHexByte(pos);
            ++pos;

            if (quotedChar >= 128) {
                // Bytes 128 to 191 cannot start a sequence, and bytes above 247 are not accepted.
                // Both decode to '?'.
                if (quotedChar < 192 || quotedChar > 247) {
                    return '?';
                }
                int cnt;
                // 192-223 takes one more byte, 224-239 two, and 240-247 three. The mask keeps only
                // the payload bits.
                if (quotedChar <= 223) {
                    // 110*, 1 more
                    quotedChar = quotedChar & 31;
                    cnt = 1;
                } else if (quotedChar <= 239) {
                    // 1110*, 2 more
                    quotedChar = quotedChar & 15;
                    cnt = 2;
                } else {
                    // 11110*, 3 more
                    quotedChar = quotedChar & 7;
                    cnt = 3;
                }
                for (int i = 0; i < cnt; i++) {
                    pos++;
                    // Each continuation byte must be another backslash-hex escape, or '?' is
                    // returned.
                    if (pos == length || chars[pos] != '\\') {
                        return '?';
                    }
                    pos++;
                    int nextByte = readHexByte(pos);
                    pos++;
                    // Continuation bytes must have the form 10xxxxxx.
                    if ((nextByte & 0xc0) != 0x80) {
                        return '?';
                    }
                    // For example, \C3\A9 gives (3 << 6) + 41 = 233.
                    quotedChar = (quotedChar << 6) + (nextByte & 63);
                }
            }
            return (char) quotedChar;
        }
        }

        return chars[pos];
    }

    /**
     * Returns the attribute type or OID at the current position and moves
     * past the following '=' and spaces.
     *
     * @return the attribute type or OID, or null at the end of the name.
     */
    public final String nextAttributeType() {
        // 空格
        while (pos < length && chars[pos] == ' ') {
            pos++;
        }

        // 无属性类型
        if (pos == length) {
            // empty attribute type
            return null;
        }

        // 获取attributeType开始索引位置
        tokenStart = pos++;

        // 查找属性类型结束字符
        while (pos < length && chars[pos] != '=' && chars[pos] != ' ') {
            pos++;
        }

        // Reaching the end before '=' means a type with no value.
        if (pos >= length) {
            throw new IllegalStateException(
                    "Unexpected end of DN: " + name);
        }

        // 属性类型结束索引
        tokenEnd = pos;
        // Spaces are allowed between the type and '='.
        if (chars[pos] == ' ') {
            // 去空格
            while (pos < length && chars[pos] != '=' && chars[pos] == ' ') {
                pos++;
            }
            if (chars[pos] != '=' || pos == length) {
                // 未期望的DN结束或属性无值
                throw new IllegalStateException(
                        "Unexpected end of DN: " + name);
            }
        }

        // skip '='
        pos++;

        // 去空格
        while (pos < length && chars[pos] == ' ') {
            pos++;
        }

        if (tokenEnd - tokenStart > 4 && chars[tokenStart + 3] == '.'
                && (chars[tokenStart] == 'O' || chars[tokenStart] == 'o')
                && (chars[tokenStart + 1] == 'I' || chars[tokenStart + 1] == 'i')
                && (chars[tokenStart + 2] == 'D' || chars[tokenStart + 2] == 'd')) {
            tokenStart += 4; // skip oid prefix
        }

        // tokenEnd marks the end of the type, so trailing spaces and '=' are excluded.
        return new String(chars, tokenStart, tokenEnd - tokenStart);
    }
}
