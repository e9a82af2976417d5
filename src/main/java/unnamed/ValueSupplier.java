package unnamed;

/**
 * Compatible supplier.
 */
public interface ValueSupplier<T> {

  /**
   * Gets the value of type {@code T}.
   *
   * @return the {@code T} value.
   */
  T get();
}
