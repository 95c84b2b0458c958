/*
 * Restarts the capture pipeline for a camera and retries the picture currently being taken. If
 * j(id) is false it only calls y(false) and stops. Otherwise it pauses the use case's CaptureQueue
 * D and aborts that queue's current request if its result is not done, pushing it back to the
 * front of its owner's pending deque. It then calls y(true), rebuilds v_3 via A, calls w and l,
 * and finally unpauses D and calls issueNext. Every queue access is preceded by checkMainThread,
 * so a() must run on the main thread.
 */
package app.media;

import android.util.Size;

import androidx.camera.core.impl.o1_2;

import java.util.Objects;
import java.util.concurrent.Future;

import capture.CaptureQueue;
import capture.CaptureRequest;
import threads.ThreadChecks;

public final class CameraRetryAction implements o1_2.c_2 {
    public final androidx.camera.core.f_2 imageCapture;
    public final String cameraId;
    public final androidx.camera.core.impl.t0_2 config;
    public final Size resolution;

    public CameraRetryAction(androidx.camera.core.f_2 imageCapture, String cameraId, androidx.camera.core.impl.t0_2 config, Size resolution) {
        this.imageCapture = imageCapture;
        this.cameraId = cameraId;
        this.config = config;
        this.resolution = resolution;
    }

    @Override
    public final void a() {
        androidx.camera.core.f_2 useCase = this.imageCapture;
        String id = this.cameraId;
        if (!useCase.j(id)) {
            useCase.y(false);
            return;
        }
        CaptureQueue queue = useCase.D;
        ThreadChecks.checkMainThread();
        // paused is set before the abort and cleared only after the rebuild, so the whole restart
        // sits between the two writes.
        queue.paused = true;
        CaptureRequest current = queue.current;
        if (current != null) {
            ThreadChecks.checkMainThread();
            // A request whose result is already done is left as it is and not requeued.
            if (!current.resultFuture.isDone()) {
                CaptureQueue owner = (CaptureQueue) current.owner;
                // The exception's message says the request is retried; the callback receives it as
                // a failure, while completer completes with null rather than with an error.
                CaptureException exception = new CaptureException(3, "The request is aborted silently and retried.", null);
                ThreadChecks.checkMainThread();
                current.aborted = true;
                Future<?> future = current.task;
                // requireNonNull throws if an unfinished request has no task; aborted is already
                // true by then, but cancel, the callback and the requeue do not run.
                Objects.requireNonNull(future);
                future.cancel(true);
                current.callback.onCaptureFailed(exception);
                current.completer.complete(null);
                ThreadChecks.checkMainThread();
                // addFirst puts the aborted request ahead of everything already pending, so it is
                // at the head of pending when issueNext runs below.
                owner.pending.addFirst(current.request);
            }
        }
        useCase.y(true);
        useCase.v_3 = useCase.A(id, this.config, this.resolution);
        useCase.w(useCase.v_3.c());
        useCase.l();
        CaptureQueue resumedQueue = useCase.D;
        ThreadChecks.checkMainThread();
        resumedQueue.paused = false;
        resumedQueue.issueNext();
    }
}
