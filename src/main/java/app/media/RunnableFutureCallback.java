/*
 * Adapts a Runnable to a result callback: the runnable runs on success and the result is ignored,
 * while failures are dropped without any action.
 */
package app.media;

import futures.ResultCallback;

public final class RunnableFutureCallback implements ResultCallback {
    public final Runnable action;

    public RunnableFutureCallback(androidx.activity.i_2 runnable) {
        this.action = runnable;
    }

    @Override
    public final void onFailure(Throwable error) {
    }

    @Override
    public final void onSuccess(Object result) {
        this.action.run();
    }
}
