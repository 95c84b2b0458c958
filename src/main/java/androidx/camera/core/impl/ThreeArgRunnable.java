/*
 * A code bundled with three untyped arguments lets one Runnable class carry three kinds of
 * deferred job. run casts first, second and third to the types its branch needs. An instance built
 * with the wrong objects therefore fails only when run executes, with ClassCastException.
 */
package androidx.camera.core.impl;

import androidx.lifecycle.LiveData;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

import camera2.TaskRunnable;
import tasks.ResultForwarder;
import tasks.TaskUtils;
import work.Dispatcher;
import work.Scheduler;

/**
 * Runnable holding three arguments; {@code type} selects what runs.
 */
public final class ThreeArgRunnable implements Runnable {

    /**
     * 0 swaps a LiveData observer, 1 dispatches a runnable, and every other value forwards a Task
     * result. The meaning of first, second and third depends on this code.
     */
    public final int type;
    public final Object first;
    public final Object second;
    public final Object third;

    @Override
    public final void run() {
        switch (type) {
            case 0: {
                // The order matters: previous goes to liveData.j before observer goes to
                // liveData.f.
                b1_2 owner = (b1_2) first;
                b1_2.a_2 previous = (b1_2.a_2) second;
                b1_2.a_2 observer = (b1_2.a_2) third;
                LiveData liveData = owner.a;
                // previous may be null. In that case only observer is registered.
                if (previous != null) {
                    liveData.j(previous);
                }
                liveData.f(observer);
                return;
            }
            case 1: {
                Dispatcher dispatcher = (Dispatcher) first;
                Runnable runnable = (Runnable) second;
                Scheduler.Callback completionCallback = (Scheduler.Callback) third;
                // The TaskRunnable receives the runnable, the literal 3 and the callback. It runs
                // wherever dispatcher.executor runs it, which need not be the current thread.
                TaskRunnable task = new TaskRunnable(runnable, 3, completionCallback);
                dispatcher.executor.execute(task);
                return;
            }
            default: {
                Callable callable = (Callable) first;
                Executor executor = (Executor) second;
                TaskCompletionSource taskCompletionSource = (TaskCompletionSource) third;
                // Reading TaskUtils.EXECUTOR initializes TaskUtils, if it is not initialized
                // already. The executor actually used for the continuation is second.
                ExecutorService taskExecutor = TaskUtils.EXECUTOR;
                // Forward the outcome of the task produced by the callable to the completion source.
                try {
                    ((Task) callable.call()).continueWith(executor, new ResultForwarder(taskCompletionSource));
                } catch (Exception exception) {
                    // Any exception from call lands here instead of escaping run. This includes a
                    // null result failing at continueWith and a non-Task result failing the cast.
                    taskCompletionSource.setException(exception);
                }
                return;
            }
        }
    }

    /**
     * The type code comes last here, although it is stored in the first field.
     */
    public ThreeArgRunnable(Object first, Object second, Object third, int type) {
        this.type = type;
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
