package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The options of a command as HelpFormatter lists them (commons-cli's Options, as Stetho's dumpapp
 * bundles it), keyed by name.
 */
public class HeaderBlock {
    public final Map<String, HeaderField> fieldMap = new LinkedHashMap<>();
}
