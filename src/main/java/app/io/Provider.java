package app.io;

/**
 * Single-method source of a value; callers get it through get().
 */
public interface Provider<T> {

  /**
   * Returns the provided value.
   */
  T get();

}
