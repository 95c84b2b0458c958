/*
 * Adapter that serves several callback interfaces from one pair of untyped fields; each method
 * casts first and second to the types it needs. attach with kind 0 issues one picture capture. It
 * registers an image listener bound to the completer, builds a capture configuration from the use
 * case's base config, submits it through I, and routes both the outcome and any cancellation of
 * the resulting chained future. Any other kind stores the completer in an AtomicReference for
 * surface recreation. The remaining methods end an animator or pass their arguments to static
 * helpers.
 */
package app.media;

import android.animation.Animator;
import android.graphics.ImageFormat;
import android.util.Log;

import androidx.fragment.app.FragmentManager;

import com.yandex.mobile.ads.impl.h01;
import com.yandex.mobile.ads.impl.kn;
import com.yandex.mobile.ads.impl.r10;
import com.yandex.mobile.ads.impl.r80;
import com.yandex.mobile.ads.impl.t10;
import com.yandex.mobile.ads.impl.x8_2;

import java.util.Arrays;
import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

import completion.FutureAdapter;
import completion.ResultFuture;
import executors.DirectExecutor;
import executors.MainExecutor;
import futures.ChainedFuture;
import futures.FutureHelpers;
import quirks.CaptureQuirk;
import quirks.DeviceQuirks;
import signals.CancelSignal;

public final class CaptureTaskAdapter implements FutureAdapter.Resolver, CancelSignal.OnCancelListener, t10.a_2, r80.a_2 {
    /**
     * Chooses the branch in attach: 0 takes a picture, any other value handles surface recreation;
     * the other methods ignore it.
     */
    public final int kind;
    /**
     * What first and second hold depends on which interface method will be called; a mismatch
     * shows up only as a ClassCastException at call time.
     */
    public final Object first;
    public final Object second;

    public CaptureTaskAdapter(Object first, int kind, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void a(r10 result) {
        h01.d((h01) this.first, (h01.a_2) this.second, result);
    }

    @Override
    public final void onCancel() {
        // The animator is ended, not cancelled; the verbose log line is written only when
        // FragmentManager.J(2) returns true.
        Animator animator = (Animator) this.first;
        androidx.fragment.app.v0_2.b_2 operation = (androidx.fragment.app.v0_2.b_2) this.second;
        animator.end();
        if (FragmentManager.J(2)) {
            Log.v("FragmentManager", "Animator from operation " + operation + " has been canceled.");
        }
    }

    @Override
    public final Object attach(FutureAdapter.Completer completer) {
        switch (kind) {
            case 0:
                final androidx.camera.core.f_2 useCase = (androidx.camera.core.f_2) first;
                androidx.camera.core.f_2.h_2 request = (androidx.camera.core.f_2.h_2) second;
                // The listener is registered on w with the main executor before the capture
                // configuration is built and submitted.
                useCase.w.h(new CompleterImageListener(completer), com.google.firebase.storage.b_2.k());
                useCase.H();
                Logger.log("ImageCapture", "issueTakePicture");
                androidx.camera.core.impl.g0_2.a_2 configBuilder = new androidx.camera.core.impl.g0_2.a_2();
                androidx.camera.core.impl.g0_2 baseConfig = useCase.u;
                // The builder starts as a copy of the base config u: its c field and b options,
                // then v_3's f list and y are added.
                configBuilder.c = baseConfig.c;
                configBuilder.c(baseConfig.b);
                configBuilder.a(Collections.unmodifiableList(useCase.v_3.f));
                configBuilder.a.add(useCase.y);
                // When f() is ImageFormat.JPEG, request.b is always applied. request.a is applied only
                // when no CaptureQuirk is registered.
                if (useCase.f() == ImageFormat.JPEG) {
                    androidx.camera.core.f_2.G.getClass();
                    CaptureQuirk captureQuirk = (CaptureQuirk) DeviceQuirks.get(CaptureQuirk.class);
                    if (!(captureQuirk != null)) {
                        androidx.camera.core.impl.d_2 firstOption = androidx.camera.core.impl.g0_2.h;
                        Integer firstValue = request.a;
                        configBuilder.b.L(firstOption, firstValue);
                    }
                    androidx.camera.core.impl.d_2 secondOption = androidx.camera.core.impl.g0_2.i;
                    Integer secondValue = request.b;
                    configBuilder.b.L(secondOption, secondValue);
                }
                configBuilder.b(useCase.x_3);
                // The single built configuration is wrapped in a one-element list for I, and the
                // returned future drives both completion and cancellation below.
                ChainedFuture chainedFuture = useCase.I(Arrays.asList(configBuilder.d()));
                androidx.camera.core.g_2 callback = new androidx.camera.core.g_2(useCase, completer);
                MainExecutor mainExecutor = com.google.firebase.storage.b_2.k();
                // g_2 receives chainedFuture's outcome on the main executor and holds both the use
                // case and the completer.
                chainedFuture.addListener(new FutureHelpers.CallbackListener<>(chainedFuture, callback), mainExecutor);
                FutureRunnable cancelTask = new FutureRunnable(chainedFuture, 0);
                DirectExecutor directExecutor = com.google.firebase.storage.b_2.g();
                ResultFuture cancellation = completer.cancellation;
                // cancelTask, built over chainedFuture, is attached to the completer's
                // cancellation future on the direct executor; with no cancellation future nothing
                // is attached.
                if (cancellation != null) {
                    cancellation.addListener(cancelTask, directExecutor);
                    // Both paths return the same label for the adapted future.
                    return "takePictureInternal";
                }
                return "takePictureInternal";
            default:
                androidx.camera.core.o_2 surfaceRequest = (androidx.camera.core.o_2) first;
                AtomicReference atomicReference = (AtomicReference) second;
                // getClass() makes a null first fail at once with NullPointerException, before the
                // completer is published.
                surfaceRequest.getClass();
                atomicReference.set(completer);
                // The label includes the request's hashCode, so a hashCode of 12345 gives
                // "SurfaceRequest-surface-recreation(12345)".
                return "SurfaceRequest-surface-recreation(" + surfaceRequest.hashCode() + ")";
        }
    }

    @Override
    public final void invoke(Object value) {
        kn.q((x8_2.a_2) this.first, (Exception) this.second, (x8_2) value);
    }
}
