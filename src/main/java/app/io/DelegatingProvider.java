/*
 * Forwards get to a delegate assigned after construction; calling get before delegate is set
 * throws IllegalStateException.
 */
package app.io;

public final class DelegatingProvider<T> implements Supplier<T> {

  public Supplier<T> delegate;

  public DelegatingProvider() {}

  @Override
  public T get() {
    if (delegate == null) throw new IllegalStateException();
    return delegate.get();
  }

}
