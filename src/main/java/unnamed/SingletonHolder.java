/*
 * Holds one static, publicly writable instance reference, null until assigned.
 */
package unnamed;

public class SingletonHolder extends Object {
    public static SingletonHolder instance;
}
