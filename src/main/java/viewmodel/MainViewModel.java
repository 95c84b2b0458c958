/*
 * Holds screen state in a LiveData for the frames list and in Event wrappers for one-shot signals.
 * Two plain fields hold the selected frame and the capture overlay bitmap. The plain fields are
 * not observable, so readers see only whatever value is current when they read.
 */
package viewmodel;

import android.app.Application;
import android.graphics.Bitmap;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.mw.hd.mobile.mirror.pro.models.Frame;

import home.PermissionState;

import java.util.List;

import kotlin.Unit;

/**
 * State shared by the screens of MainActivity: the frames, the selected frame, the camera
 * permission and the overlay of the last capture.
 */
public final class MainViewModel extends AndroidViewModel {
    /** Posted by LoadFramesJob. */
    public final MutableLiveData<List<Frame>> frameList = new MutableLiveData<>();
    /** Set when the camera permission has to be asked for. */
    public final Event<Unit> requestCameraPermission = new Event<>();
    /** The answer to the camera permission request. */
    public final Event<PermissionState> cameraPermissionState = new Event<>();
    /** A frame picked on the frames screen. */
    public final Event<Frame> frameSelected = new Event<>();
    /** The frame on screen, null when the overlay is clear. */
    public Frame selectedFrame;
    /** The frame overlay drawn at the last capture. */
    public Bitmap frameBitmap;

    public MainViewModel(Application application) {
        super(application);
    }

    /**
     * A value that is handled once: each value set reaches one observer, once, so a home view
     * created later does not get it again. A value set while no view observes waits for the next.
     */
    public static final class Event<T> extends MutableLiveData<T> {
        private boolean pending;

        @Override
        public void observe(LifecycleOwner owner, Observer<? super T> observer) {
            // All observers share one pending flag: the first wrapper to run clears it and
            // forwards the value, and later ones see false and drop it. When a view that is
            // created again observes, LiveData replays the last value, but the wrapper drops it if
            // it was already handled.
            super.observe(owner, value -> {
                if (pending) {
                    pending = false;
                    observer.onChanged(value);
                }
            });
        }

        @Override
        public void setValue(T value) {
            // pending must be set before super.setValue, because setValue dispatches to active
            // observers right away.
            pending = true;
            super.setValue(value);
        }
    }
}
