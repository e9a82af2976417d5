/*
 * Holds one instance that is created eagerly when the class initializes.
 */
package unnamed;

public class Singleton {
    public static final Singleton INSTANCE = new Singleton();
}
