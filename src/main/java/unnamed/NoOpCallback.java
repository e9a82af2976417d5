/*
 * Empty Callback2 implementation; as a concrete class it compiles only because Callback2 leaves
 * nothing abstract to implement.
 */
package unnamed;

public class NoOpCallback implements Callback2 {}
