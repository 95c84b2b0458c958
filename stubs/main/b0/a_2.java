package b0;

import android.os.Handler;
import android.os.Looper;

import kotlin.jvm.functions.Function0;

/**
 * Stand-in for the library helper that runs a block on the main thread.
 */
public final class a_2 {
    public static void h(Function0<?> block) {
        new Handler(Looper.getMainLooper()).post(block::invoke);
    }
}
