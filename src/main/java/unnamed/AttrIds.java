/*
 * Holds integer resource ids for attributes as static constants; alpha is assigned in the static
 * block instead of its declaration, so it is not a compile-time constant and callers read it at
 * run time rather than inlining it.
 */
package unnamed;

/**
 * Resource ids of attributes.
 */
public final class AttrIds
{
    public static final int alpha;
    public static final int font = 2130968812;
    public static final int fontProviderAuthority = 2130968814;
    public static final int fontProviderCerts = 2130968815;
    public static final int fontProviderFetchStrategy = 2130968816;
    public static final int fontProviderFetchTimeout = 2130968817;
    public static final int fontProviderPackage = 2130968818;
    public static final int fontProviderQuery = 2130968819;
    public static final int fontStyle = 2130968820;
    public static final int fontVariationSettings = 2130968821;
    public static final int fontWeight = 2130968822;
    public static final int ttcIndex = 2130969137;

    static
    {
      alpha = 2130968615;
    }
}
