/*
 * The constructor is package-private, so code outside the package can only create results through
 * the public Success subclass.
 */
package result;

/**
 * Outcome of loading the image to show; Success carries the finished bitmap.
 */
public abstract class ImageResult<T> {
    public final T value;

    ImageResult(T value) {
        this.value = value;
    }

    public static final class Success<T> extends ImageResult<T> {
        public Success(T value) {
            super(value);
        }
    }
}
