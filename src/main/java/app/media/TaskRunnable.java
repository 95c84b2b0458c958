/*
 * Runs one deferred step, chosen by kind, over two stored objects. Kind 0 hands a consumer a b_2
 * built from 4 and the surface. Kind 1 offers a runnable to a queue and then calls a() on it. Kind
 * 2 delivers an event to the handler held as a map entry's key. Kind 3 and the default branch pass
 * both objects to static helpers.
 */
package app.media;

import android.view.Surface;

import com.yandex.mobile.ads.impl.a3_2;
import com.yandex.mobile.ads.impl.e3_2;
import com.yandex.mobile.ads.impl.h01;

import java.util.Map;

import events.Event;
import events.EventHandler;
import functions.ValueConsumer;

public final class TaskRunnable implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

    public TaskRunnable(Object first, int kind, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                ValueConsumer consumer = (ValueConsumer) first;
                consumer.accept(new androidx.camera.core.b_2(4, (Surface) second));
                return;
            case 1:
                androidx.lifecycle.f_2 dispatchQueue = (androidx.lifecycle.f_2) first;
                Runnable runnable = (Runnable) second;
                // If offer rejects the runnable this throws IllegalStateException, so a() runs
                // only after a successful enqueue.
                if (!dispatchQueue.d.offer(runnable)) {
                    throw new IllegalStateException("cannot enqueue any more runnables");
                }
                dispatchQueue.a();
                return;
            case 2:
                Map.Entry entry = (Map.Entry) first;
                Event event = (Event) second;
                ((EventHandler) entry.getKey()).handle(event);
                return;
            case 3:
                a3_2.b((a3_2) first, (e3_2) second);
                return;
            default:
                h01.c((h01) first, (h01.a_2) second);
                return;
        }
    }
}
