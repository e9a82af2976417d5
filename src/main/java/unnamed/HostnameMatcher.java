/*
 * Checks that a TLS peer's certificate is valid for the host being connected to. verify hands the
 * first peer certificate to matchCertificate. That method compares IP literals with the
 * certificate's iPAddress alternative names, and other hosts with its dNSName alternative names
 * using matchIdentity. Only when the certificate has no dNSName entries does it parse the
 * subject's distinguished name inline with a DnParser and match the first CN instead. The class
 * keeps no state, so one shared INSTANCE serves all callers.
 */
package unnamed;

import java.security.cert.CertificateParsingException;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLException;
import javax.net.ssl.SSLSession;
import javax.security.auth.x500.X500Principal;

public final class HostnameMatcher implements HostnameVerifier {
    public static final HostnameMatcher INSTANCE;

    static {
        INSTANCE = new HostnameMatcher();
    }

    /**
     * Returns iPAddress entries (GeneralName type 7) followed by dNSName entries (type 2), in a
     * list sized exactly for both.
     */
    public static List<String> getSubjectAltNames(final X509Certificate x509Certificate) {
        final List<String> subjectAltNamesByType = getSubjectAltNamesByType(x509Certificate, 7);
        final List<String> subjectAltNamesByType2 = getSubjectAltNamesByType(x509Certificate, 2);
        final ArrayList<String> list = new ArrayList<String>(subjectAltNamesByType.size() + subjectAltNamesByType2.size());
        list.addAll(subjectAltNamesByType);
        list.addAll(subjectAltNamesByType2);
        return list;
    }

    /**
     * Each alternative name from the certificate is a list of type then value. Entries that are
     * null, shorter than two, of another type, or have a null value are skipped. A certificate
     * without the extension, or one that fails to parse, gives an immutable empty list rather than
     * an exception.
     */
    public static List<String> getSubjectAltNamesByType(final X509Certificate x509Certificate, final int intValue) {
        final ArrayList<String> list = new ArrayList<String>();
        try {
            final Collection<List<?>> subjectAlternativeNames = x509Certificate.getSubjectAlternativeNames();
            if (subjectAlternativeNames == null) {
                return Collections.emptyList();
            }
            for (final List<?> list2 : subjectAlternativeNames) {
                if (list2 == null || list2.size() < 2) {
                    continue;
                }
                final Integer n = (Integer) list2.get(0);
                if (n == null || n != intValue) {
                    continue;
                }
                final String s = (String) list2.get(1);
                if (s != null) {
                    list.add(s);
                }
            }
            return list;
        }
        catch (CertificateParsingException ex) {
            return Collections.emptyList();
        }
    }

    public boolean matchCertificate(final String s, final X509Certificate x509Certificate) {
        // IP literals, as judged by OkHttp's verifyAsIpAddress, are compared only with iPAddress
        // names, case-insensitively, and never fall back to the CN.
        if (okhttp3.internal.Util.verifyAsIpAddress(s)) {
            final Iterator<String> iterator = getSubjectAltNamesByType(x509Certificate, 7).iterator();
            while (iterator.hasNext()) {
                if (s.equalsIgnoreCase(iterator.next())) {
                    return true;
                }
            }
            return false;
        }
        // Locale.US keeps lower-casing independent of the device locale; matchIdentity lowers the
        // pattern the same way.
        final String lowerCase = s.toLowerCase(Locale.US);
        final List<String> subjectAltNamesByType = getSubjectAltNamesByType(x509Certificate, 2);
        final int size = subjectAltNamesByType.size();
        // b turns true once any dNSName has been tried and missed. The CN fallback therefore runs
        // only when the certificate lists no dNSName at all, and a certificate whose dNSNames all
        // miss returns false.
        boolean b = false;
        int i = 0;
        while (i < size) {
            if (this.matchIdentity(lowerCase, subjectAltNamesByType.get(i))) {
                return true;
            }
            ++i;
            b = true;
        }
        if (!b) {
            // no DNS names present: fall back to the subject's common name
            final X500Principal subjectX500Principal = x509Certificate.getSubjectX500Principal();
            final DnParser dnParser = new DnParser(subjectX500Principal);
            // The parser's cursors are reset and its name is copied into a char array; the value
            // parsers below rewrite that array in place, compacting escapes as they go.
            dnParser.pos = 0;
            dnParser.tokenStart = 0;
            dnParser.tokenEnd = 0;
            dnParser.savedPos = 0;
            dnParser.chars = dnParser.name.toCharArray();
            // Walks attribute type and value pairs in order. The first pair whose type is cn, in
            // any case, leaves the labelled block with its value; reaching the end without one
            // leaves the value null.
            String attributeType = dnParser.nextAttributeType();
            String attributeValue;
            findCommonName:
            {
                if (attributeType != null) {
                    while (true) {
                        final int tokenEnd = dnParser.pos;
                        final int length = dnParser.length;
                        // A name that ends right after a type gives no value and counts as having
                        // no CN.
                        if (tokenEnd == length) {
                            break;
                        }
                        final char c = dnParser.chars[tokenEnd];
                        // Quoted value: characters are copied back into the array between
                        // tokenStart and tokenEnd, with each backslash escape replaced by what
                        // nextChar returns. A missing closing quote throws IllegalStateException,
                        // which verify does not catch.
                        if (c == '\"') {
                            // quoted value
                            final int pos = tokenEnd + 1;
                            dnParser.pos = pos;
                            dnParser.tokenStart = pos;
                            dnParser.tokenEnd = pos;
                            while (true) {
                                final int pos2 = dnParser.pos;
                                if (pos2 == dnParser.length) {
                                    throw new IllegalStateException("Unexpected end of DN: " + dnParser.name);
                                }
                                final char[] chars = dnParser.chars;
                                if (chars[pos2] == '\"') {
                                    // Spaces after the closing quote are skipped, so the cursor
                                    // rests on the next separator or the end.
                                    dnParser.pos = pos2 + 1;
                                    while (true) {
                                        final int n2 = dnParser.pos;
                                        if (n2 >= dnParser.length) {
                                            break;
                                        }
                                        if (dnParser.chars[n2] != ' ') {
                                            break;
                                        }
                                        dnParser.pos = n2 + 1;
                                    }
                                    attributeValue = new String(dnParser.chars, dnParser.tokenStart, dnParser.tokenEnd - dnParser.tokenStart);
                                    break;
                                }
                                if (chars[pos2] == '\\') {
                                    chars[dnParser.tokenEnd] = dnParser.nextChar();
                                }
                                else {
                                    chars[dnParser.tokenEnd] = chars[pos2];
                                }
                                ++dnParser.pos;
                                ++dnParser.tokenEnd;
                            }
                        }
                        else if (c == '#') {
                            // hex encoded value
                            if (tokenEnd + 4 >= length) {
                                throw new IllegalStateException("Unexpected end of DN: " + dnParser.name);
                            }
                            // Hex value: at least four characters must follow the '#'. The token
                            // runs to a separator or a space, with spaces after it skipped, and A
                            // to F are lowered in place by adding ' ' (0x20).
                            dnParser.tokenStart = tokenEnd;
                            final int pos3 = tokenEnd + 1;
                            dnParser.pos = pos3;
                            while (true) {
                                final int pos4 = dnParser.pos;
                                if (pos4 == dnParser.length || dnParser.chars[pos4] == '+' || dnParser.chars[pos4] == ',' || dnParser.chars[pos4] == ';') {
                                    dnParser.tokenEnd = dnParser.pos;
                                    break;
                                }
                                if (dnParser.chars[pos4] == ' ') {
                                    dnParser.tokenEnd = pos4;
                                    final int n3 = pos4 + 1;
                                    dnParser.pos = n3;
                                    while (true) {
                                        final int n4 = dnParser.pos;
                                        if (n4 >= dnParser.length) {
                                            break;
                                        }
                                        if (dnParser.chars[n4] != ' ') {
                                            break;
                                        }
                                        dnParser.pos = n4 + 1;
                                    }
                                    break;
                                }
                                final char[] chars2 = dnParser.chars;
                                if (chars2[pos4] >= 'A' && chars2[pos4] <= 'F') {
                                    chars2[pos4] += ' ';
                                }
                                ++dnParser.pos;
                            }
                            final int n5 = dnParser.tokenEnd - dnParser.tokenStart;
                            // The token, '#' included, must be at least five characters long and
                            // odd, so that an even number of hex digits follows. For example
                            // #0403616263 is eleven characters and fills a five-byte array. The
                            // value kept is the token text with its '#'.
                            if (n5 < 5 || (n5 & 0x1) == 0x0) {
                                throw new IllegalStateException("Unexpected end of DN: " + dnParser.name);
                            }
                            final byte[] array = new byte[n5 / 2];
                            int tokenStart = dnParser.tokenStart + 1;
                            for (int j = 0; j < array.length; ++j) {
                                array[j] = (byte) dnParser.readHexByte(tokenStart);
                                tokenStart += 2;
                            }
                            attributeValue = new String(dnParser.chars, dnParser.tokenStart, n5);
                        }
                        else if (c != '+' && c != ',' && c != ';') {
                            // plain value
                            dnParser.tokenStart = tokenEnd;
                            // Plain value: characters are compacted in place up to an unescaped
                            // comma, semicolon or plus, or the end of the name.
                            dnParser.tokenEnd = tokenEnd;
                            while (true) {
                                final int pos7 = dnParser.pos;
                                if (pos7 >= dnParser.length) {
                                    attributeValue = new String(dnParser.chars, dnParser.tokenStart, dnParser.tokenEnd - dnParser.tokenStart);
                                    break;
                                }
                                final char[] chars4 = dnParser.chars;
                                final char c2 = chars4[pos7];
                                // A run of spaces is copied while savedPos marks where it began.
                                // If a separator or the end follows, the value stops at savedPos,
                                // which drops trailing spaces and keeps inner ones: "a b  ," gives
                                // "a b".
                                if (c2 == ' ') {
                                    final int tokenEnd1 = dnParser.tokenEnd;
                                    dnParser.savedPos = tokenEnd1;
                                    dnParser.pos = pos7 + 1;
                                    dnParser.tokenEnd = tokenEnd1 + 1;
                                    chars4[tokenEnd1] = ' ';
                                    while (true) {
                                        final int pos8 = dnParser.pos;
                                        if (pos8 >= dnParser.length || dnParser.chars[pos8] != ' ') {
                                            break;
                                        }
                                        final char[] chars5 = dnParser.chars;
                                        final int tokenEnd2 = dnParser.tokenEnd;
                                        dnParser.tokenEnd = tokenEnd2 + 1;
                                        chars5[tokenEnd2] = ' ';
                                        dnParser.pos = pos8 + 1;
                                    }
                                    final int pos9 = dnParser.pos;
                                    if (pos9 == dnParser.length || dnParser.chars[pos9] == ',' || dnParser.chars[pos9] == '+' || dnParser.chars[pos9] == ';') {
                                        // trailing spaces are not part of the value
                                        attributeValue = new String(dnParser.chars, dnParser.tokenStart, dnParser.savedPos - dnParser.tokenStart);
                                        break;
                                    }
                                }
                                else if (c2 == '\\') {
                                    // The escape is replaced by the character nextChar returns,
                                    // and then pos advances.
                                    chars4[dnParser.tokenEnd++] = dnParser.nextChar();
                                    ++dnParser.pos;
                                }
                                else if (c2 == ';' || c2 == ',' || c2 == '+') {
                                    attributeValue = new String(dnParser.chars, dnParser.tokenStart, dnParser.tokenEnd - dnParser.tokenStart);
                                    break;
                                }
                                else {
                                    final char[] chars7 = dnParser.chars;
                                    final int tokenEnd4 = dnParser.tokenEnd;
                                    dnParser.tokenEnd = tokenEnd4 + 1;
                                    chars7[tokenEnd4] = chars7[pos7];
                                    dnParser.pos = pos7 + 1;
                                }
                            }
                        }
                        else {
                            // A separator straight after the type gives an empty value.
                            attributeValue = "";
                        }
                        // Only a cn type stops the search, so a DN with several CNs yields the
                        // first one in its name text.
                        if ("cn".equalsIgnoreCase(attributeType)) {
                            break findCommonName;
                        }
                        final int pos10 = dnParser.pos;
                        if (pos10 >= dnParser.length) {
                            break;
                        }
                        final char[] chars8 = dnParser.chars;
                        // Between pairs only a comma, semicolon or plus may follow. Anything else,
                        // or a separator with no type after it, throws IllegalStateException.
                        if (chars8[pos10] != ',' && chars8[pos10] != ';' && chars8[pos10] != '+') {
                            throw new IllegalStateException("Malformed DN: " + dnParser.name);
                        }
                        ++dnParser.pos;
                        attributeType = dnParser.nextAttributeType();
                        if (attributeType == null) {
                            throw new IllegalStateException("Malformed DN: " + dnParser.name);
                        }
                    }
                }
                attributeValue = null;
            }
            // A found CN is matched like a dNSName, wildcards included.
            if (attributeValue != null) {
                return this.matchIdentity(lowerCase, attributeValue);
            }
        }
        return false;
    }

    /**
     * Both names must be non-empty and must neither start with a dot nor end with two dots. A
     * trailing dot is appended to each, so example.com and example.com. compare equal. s arrives
     * already lower-cased from matchCertificate, and only the pattern is lowered here.
     */
    public boolean matchIdentity(final String s, String string) {
        if (s != null && s.length() != 0 && !s.startsWith(".") && !s.endsWith("..") && string != null && string.length() != 0 && !string.startsWith(".") && !string.endsWith("..")) {
            String string2;
            if (!s.endsWith(".")) {
                string2 = s + '.';
            }
            else {
                string2 = s;
            }
            String string3;
            if (!string.endsWith(".")) {
                string3 = string + '.';
            }
            else {
                string3 = string;
            }
            final String lowerCase = string3.toLowerCase(Locale.US);
            if (!lowerCase.contains("*")) {
                return string2.equals(lowerCase);
            }
            // A wildcard counts only as a leading *. with no further * (char 42); any other
            // pattern with a star fails. The part after the star must end the host, and what
            // precedes it in the host must hold no dot (char 46). With *.example.com., the host
            // a.example.com. leaves a and matches, while b.a.example.com. leaves b.a and fails.
            if (lowerCase.startsWith("*.") && lowerCase.indexOf(42, 1) == -1) {
                // A host shorter than the pattern leaves no label for the star: example.com. is 12
                // characters against 14 for *.example.com..
                if (string2.length() < lowerCase.length()) {
                    return false;
                }
                // A bare * becomes *. and matches nothing.
                if ("*.".equals(lowerCase)) {
                    return false;
                }
                final String string4 = lowerCase.substring(1);
                if (!string2.endsWith(string4)) {
                    return false;
                }
                final int n = string2.length() - string4.length();
                if (n > 0 && string2.lastIndexOf(46, n - 1) != -1) {
                    return false;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean verify(final String s, final SSLSession sslSession) {
        try {
            // Only the first peer certificate, the peer's own, is checked. An SSLException from
            // getPeerCertificates, such as an unverified peer, yields false.
            return this.matchCertificate(s, (X509Certificate)sslSession.getPeerCertificates()[0]);
        }
        catch (SSLException ex) {
            return false;
        }
    }
}
