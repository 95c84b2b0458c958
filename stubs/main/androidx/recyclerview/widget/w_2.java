package androidx.recyclerview.widget;

/**
 * Stand-in for a toString helper that the build's shrinker merged into RecyclerView's package;
 * only the member models.Frame calls.
 */
public final class w_2 {
    /** Appends the flag and the closing character and returns the text. */
    public static String b(StringBuilder builder, boolean flag, char end) {
        return builder.append(flag).append(end).toString();
    }
}
