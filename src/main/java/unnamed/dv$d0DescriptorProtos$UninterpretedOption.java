package unnamed;

/*
 * The app's own hidden-string accessor under a mangled name (not library code). Each member stands
 * for a piece of text the app keeps hidden; it returns a neutral value made from its own name or
 * argument, never the hidden text, and decodes nothing.
 */
public final class dv$d0DescriptorProtos$UninterpretedOption {
    public static String _access$200GetCodeMsg() {
        return "_access$200GetCodeMsg";
    }

    public static String compareInternalGetFieldAccessorTable() {
        return "compareInternalGetFieldAccessorTable";
    }

    public static String ensureReceiverRegisteredGetVersionForNumber() {
        return "ensureReceiverRegisteredGetVersionForNumber";
    }
}
