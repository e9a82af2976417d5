/*
 * Accepts a file name only when it starts with the given prefix; the directory and owner arguments
 * are ignored.
 */
package unnamed;

import java.io.File;
import java.io.FilenameFilter;

public class PrefixFilter implements FilenameFilter {
    public final String prefix;
    
    public PrefixFilter(FileNameOwner parent, String prefix) {
        this.prefix = prefix;
    }
    
    @Override
    public boolean accept(File dir, String name) {
        return name.startsWith(prefix);
    }
}
