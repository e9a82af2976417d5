/*
 * A serializable MediaConfig carrying export settings: type, content, width and height defaulting
 * to -1, a code page, and byte data with an offset.
 */
package unnamed;

import java.io.Serializable;

public class ExportOptions extends MediaConfig implements Serializable {
    public int type = 1;
    public String content;
    public int width = -1;
    public int height = -1;
    public int codePage = 949;
    public byte[] data = null;
    public int offset = 0;
}
