/*
 * The package-private constructor keeps subclasses in this package. Idle always holds null data,
 * while Success holds what it was given, so check the subclass before reading data.
 */
package state;

/**
 * Outcome of a background job: Idle until it has one, Success carrying its data.
 */
public abstract class ResultState<T> {
    public final T data;

    ResultState(T data) {
        this.data = data;
    }

    public static final class Success<T> extends ResultState<T> {
        public Success(T data) {
            super(data);
        }
    }

    public static final class Idle<T> extends ResultState<T> {
        public Idle() {
            super(null);
        }
    }
}
