/*
 * Holds direct references to the views of the home screen layout, so code reaches them without
 * repeated findViewById calls. They cover the camera preview, the all-frames, capture, flash and
 * frames buttons, the side menu and swipe images, and the brightness and zoom seek bars. getRoot
 * returns the root ConstraintLayout, the view that serves as the screen's content.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of layout fragment_home.
 */
public final class FragmentHomeBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final FrameLayout homeBtnAllFrames;
    public final ImageButton homeBtnCaptureImage;
    public final ImageButton homeBtnFlashLight;
    public final ImageButton homeBtnFrames;
    public final ImageView homeBtnSideMenu;
    public final SeekBar homeSeekBarBrightness;
    public final SeekBar homeSeekBarZoom;
    public final ImageView homeSwipeView;
    public final PreviewView previewView;

    /**
     * Every field is set only here, so the references stay fixed for the life of the binding.
     */
    public FragmentHomeBinding(ConstraintLayout rootView, FrameLayout homeBtnAllFrames, ImageButton homeBtnCaptureImage,
            ImageButton homeBtnFlashLight, ImageButton homeBtnFrames, ImageView homeBtnSideMenu, SeekBar homeSeekBarBrightness,
            SeekBar homeSeekBarZoom, ImageView homeSwipeView, PreviewView previewView) {
        this.rootView = rootView;
        this.homeBtnAllFrames = homeBtnAllFrames;
        this.homeBtnCaptureImage = homeBtnCaptureImage;
        this.homeBtnFlashLight = homeBtnFlashLight;
        this.homeBtnFrames = homeBtnFrames;
        this.homeBtnSideMenu = homeBtnSideMenu;
        this.homeSeekBarBrightness = homeSeekBarBrightness;
        this.homeSeekBarZoom = homeSeekBarZoom;
        this.homeSwipeView = homeSwipeView;
        this.previewView = previewView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
