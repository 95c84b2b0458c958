package viewmodel;

import android.app.Application;
import android.graphics.Bitmap;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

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
    public final MutableLiveData<Unit> requestCameraPermission = new MutableLiveData<>();
    /** The answer to the camera permission request. */
    public final MutableLiveData<PermissionState> cameraPermissionState = new MutableLiveData<>();
    /** A frame picked on the frames screen. */
    public final MutableLiveData<Frame> frameSelected = new MutableLiveData<>();
    /** The frame on screen, null when the overlay is clear. */
    public Frame selectedFrame;
    /** The frame overlay drawn at the last capture. */
    public Bitmap frameBitmap;

    public MainViewModel(Application application) {
        super(application);
    }
}
