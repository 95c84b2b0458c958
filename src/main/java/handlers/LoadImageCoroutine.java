/*
 * A Kotlin coroutine body written as a SuspendLambda. create makes a copy bound to a new
 * continuation, invoke runs that copy, and invokeSuspend does all the work in one step with no
 * suspension point. It reads the EXIF rotation from the file at imageUri, rotates the bitmap, and
 * draws it onto a new ARGB_8888 bitmap of the same size, mirrored when appFlipImage is false. It
 * then stretches the shared frame bitmap over the result and posts it with postValue, which may be
 * called from a background thread.
 */
package handlers;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.net.Uri;

import androidx.exifinterface.media.ExifInterface;
import androidx.lifecycle.ViewModelProvider;

import com.mw.hd.mobile.mirror.pro.ui.viewImage.ViewImageFragment;

import java.io.IOException;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import result.ImageResult;

import viewmodel.MainViewModel;

/**
 * Builds the image the view-image screen shows, off the main thread: the capture turned upright
 * (by its EXIF orientation), mirrored unless the flip setting (keep unmirrored, as version A reads
 * it) is on, with the frame overlay of the capture (MainViewModel.frameBitmap) drawn over it, then
 * posted as Success to the fragment's imageLiveData.
 */
public final class LoadImageCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Bitmap bitmap;
    public final ViewImageFragment fragment;
    public final Uri imageUri;
    public final boolean appFlipImage;

    public LoadImageCoroutine(Bitmap bitmap, ViewImageFragment fragment, Uri imageUri, boolean appFlipImage, Continuation completion) {
        // 2 is the lambda's arity, matching the two arguments of invoke.
        super(2, completion);
        this.bitmap = bitmap;
        this.fragment = fragment;
        this.imageUri = imageUri;
        this.appFlipImage = appFlipImage;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // The new instance shares the same bitmap, fragment and Uri references; only the
        // continuation differs.
        return (Continuation<Unit>) (Continuation) new LoadImageCoroutine(bitmap, fragment, imageUri, appFlipImage, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((LoadImageCoroutine) (Continuation) create(scope, (Continuation<?>) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows when the coroutine was resumed with a failure.
        ResultKt.throwOnFailure(result);
        // The frame is read once, at the start, so a frame changed afterwards is not seen by this
        // run.
        Bitmap frame = new ViewModelProvider(fragment.requireActivity()).get(MainViewModel.class).frameBitmap;
        Bitmap capture = bitmap;
        int degrees = 0;
        try {
            // getRotationDegrees gives 0, 90, 180 or 270. For example, an orientation tag of 90
            // returns 90, and the bitmap is turned a quarter turn clockwise below.
            degrees = new ExifInterface(imageUri.getPath()).getRotationDegrees();
        } catch (IOException e) {
            // no readable EXIF: shown as decoded
        }
        if (degrees != 0) {
            Matrix matrix = new Matrix();
            matrix.postRotate(degrees);
            // The true filter flag smooths the rotated pixels. For 90 or 270 degrees, width and
            // height swap: a 4000×3000 bitmap becomes 3000×4000, and the output below takes the
            // swapped size.
            capture = Bitmap.createBitmap(capture, 0, 0, capture.getWidth(), capture.getHeight(), matrix, true);
        }
        int width = capture.getWidth();
        int height = capture.getHeight();
        Bitmap image = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(image);
        // save and restore confine the mirroring to the capture, so the frame drawn afterwards is
        // never flipped.
        canvas.save();
        if (!appFlipImage) {
            // Scaling x by -1 about the centre swaps left and right; with width 1000, a pixel at x
            // 100 lands at x 900.
            canvas.scale(-1f, 1f, width / 2f, height / 2f);
        }
        canvas.drawBitmap(capture, 0f, 0f, null);
        canvas.restore();
        if (frame != null) {
            // A null source Rect takes the whole frame and scales it to fill the output exactly,
            // without keeping its aspect ratio.
            canvas.drawBitmap(frame, null, new Rect(0, 0, width, height), null);
        }
        // postValue hands the result to the main thread; if several posts arrive before it runs,
        // only the last is delivered.
        fragment.imageLiveData.postValue(new ImageResult.Success<>(image));
        // Returning Unit ends the coroutine with no value; the image is delivered only through
        // imageLiveData.
        return Unit.INSTANCE;
    }
}
