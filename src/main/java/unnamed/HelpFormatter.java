/*
 * Renders a list of header fields as an aligned, word-wrapped help table and writes it to a
 * PrintWriter. renderOptions sorts the fields with nameComparator and builds one prefix string per
 * field from the option prefixes, name, value and detail. It then pads each prefix to the widest
 * one, appends the suffix, and wraps the text with findWrapPos. createPadding and rtrim are the
 * helpers the wrapping loop uses for indents and trailing spaces.
 */
package unnamed;

import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;

public class HelpFormatter {

    public HelpFormatter() {
    }

    /**
     * Builds a string of len spaces. A negative len makes the StringBuffer constructor throw
     * NegativeArraySizeException.
     */
    public String createPadding(int len) {
            StringBuffer padding = new StringBuffer(len);

            for(int i = 0 ; i < len ; ++i) padding.append(' ');

            return padding.toString();
    }

    /**
     * Strips only trailing whitespace, keeping the leading indent. A null or empty input comes
     * back unchanged.
     */
    public String rtrim(String s) {
            if((s == null) || (s.length() == 0)) return s;

            int pos = s.length();

            while((pos > 0) && Character.isWhitespace(s.charAt(pos - 1))) --pos;

            return s.substring(0, pos);
    }

    /**
     * Runs two passes over the same sorted list. The first pass builds the prefixes and finds the
     * widest one (max); the second pads every prefix to max, so all suffixes start in the same
     * column.
     */
    public void renderOptions(PrintWriter pw, int width, HeaderBlock headerBlock, int leftPad, int descPad) {

        final StringBuffer buff = new StringBuffer();
        String lpad = createPadding(leftPad);
        String dpad = createPadding(descPad);

        // first create list containing only <lpad>-a,--aaa where
        // -a is the name and --aaa is the value; in parallel look for
        // the longest prefix string
        int max = 0;
        StringBuffer optBuf;
        ArrayList prefixList = new ArrayList();

        ArrayList optList = new ArrayList(headerBlock.fieldMap.values());
        Collections.sort(optList, this.nameComparator);

        for(Iterator it = optList.iterator() ; it.hasNext();) {

            HeaderField crHeader = (HeaderField)it.next();

            optBuf = new StringBuffer(8);
            // A field with no name gets three spaces in place of "-a," so its long form lines up
            // under named fields that use a one-character name.
            if((crHeader.name == null)) {
                optBuf.append(lpad)
                        .append("   ")
                        .append(longOptPrefix)
                        .append(crHeader.value);
            }
            else {
                optBuf.append(lpad)
                        .append((optPrefix))
                        .append(crHeader.name);

                if(crHeader.value != null)
                    optBuf.append(',')
                            .append((longOptPrefix))
                            .append(crHeader.value);
            }
            // When hasDetail is true but the detail is empty, a single space is appended instead
            // of " <detail>".
            if(crHeader.hasDetail()) {
                if(crHeader.detail != null && crHeader.detail.length() > 0)
                    optBuf.append(" <").append(crHeader.detail).append(">");
                else
                    optBuf.append(' ');
            }

            prefixList.add(optBuf);
            max = (optBuf.length() > max) ? optBuf.length() : max;
        }

        int x = 0;

        for(Iterator it = optList.iterator() ; it.hasNext();) {

            HeaderField crHeader = (HeaderField)it.next();
            // Index x reads prefixList in step with the iterator; this works because both lists
            // come from the same sorted optList order.
            optBuf = new StringBuffer(prefixList.get(x++).toString());

            if(optBuf.length() < max)
                optBuf.append(createPadding(max - optBuf.length()));

            optBuf.append(dpad);

            // Continuation lines are indented to the column where the suffix begins, for example
            // max 12 plus descPad 3 gives column 15.
            int nextLineTabStop = max + descPad;

            if(crHeader.suffix != null) optBuf.append(crHeader.suffix);

            String text = optBuf.toString();
            int pos = findWrapPos(text, width, 0);

            if(pos == -1) {
                buff.append(rtrim(text));

            } else {
                buff.append(rtrim(text.substring(0, pos))).append(newLine);

                // If the indent would fill the whole width, the indent drops to one space so the
                // wrapped lines still have room for text.
                if(nextLineTabStop >= width) nextLineTabStop = 1;

                // all following lines must be padded with nextLineTabStop space characters
                final String padding = createPadding(nextLineTabStop);

                while(true) {
                    // Each loop pass drops the part already written, trims the rest and re-indents
                    // it before looking for the next break.
                    text = padding + text.substring(pos).trim();
                    pos = findWrapPos(text, width, 0);

                    if(pos == -1) {
                            buff.append(text);
                            break;
                    }
                    else {
                        // When the only space found is the last indent character, the word after
                        // the indent is longer than the room left. The line is then cut hard at
                        // width, which lets the loop move forward instead of breaking at the same
                        // spot again.
                        if((text.length() > width) && (pos == nextLineTabStop - 1)) pos = width;
                        buff.append(rtrim(text.substring(0, pos))).append(newLine);
                    }
                }
            }

            if(it.hasNext()) buff.append(newLine);
        }
        pw.println(buff.toString());
    }

    /**
     * Returns the index where the line should break, or -1 if the rest fits. A newline or tab
     * within width returns the position just past it. Otherwise the method looks back from
     * startPos+width for a space, newline or carriage return. For ("aaa bbb ccc", 5, 0) the scan
     * starts at index 5, which is 'b', and stops at the space at 3, so it returns 3.
     */
    public int findWrapPos(String text, int width, int startPos) {

            int pos = -1;

            if(((pos = text.indexOf('\n', startPos)) != -1) && (pos <= width))  return pos+1;
            else if(((pos = text.indexOf('\t', startPos)) != -1) && (pos <= width))
                    return pos+1;
            else if((startPos + width) >= text.length()) return -1;

            // look for the last whitespace character before startPos+width
            pos = startPos + width;
            char c;

            while((pos >= startPos) && ((c = text.charAt(pos)) != ' ') && (c != '\n') && (c != '\r')) --pos;

            // If no break point lies after startPos, the method searches forward for the next
            // whitespace. A single word longer than width then breaks after that word; if no
            // whitespace follows, the method returns -1.
            if(pos > startPos) return pos;

            // if we didn't find one, look for the next whitespace after startPos+width
            pos = startPos + width;

            while(pos < text.length()) {
                c = text.charAt(pos);
                if((c == ' ') || (c == '\n') || (c == '\r')) break;
                ++pos;
            }

            return (pos == text.length()) ? (-1) : pos;
    }

    public int maxWidth = 74;

    public int leftPadding = 1;

    public int descPadding = 3;

    /**
     * The line separator comes from the system property, so the output uses the platform's line
     * endings.
     */
    public String newLine = System.getProperty("line.separator");

    public String optPrefix = "-";

    public String longOptPrefix = "--";

    public Comparator nameComparator = new CaseInsensitiveNameComparator();


    public static class CaseInsensitiveNameComparator implements Comparator {
        @Override
        public int compare(Object arg0, Object arg1) {

            HeaderField h1 = (HeaderField)arg0;
            HeaderField h2 = (HeaderField)arg1;

            // Sorting ignores case, so "b" comes after "A".
            return h1.getName().compareToIgnoreCase(h2.getName());
        }
    }
}
