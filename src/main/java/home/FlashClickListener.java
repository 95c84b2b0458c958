/*
 * Toggles the bound camera's torch: it reads the current value of the torch-state LiveData and
 * asks the camera control for the opposite state.
 */
package home;

import android.view.View;

import androidx.camera.core.Camera;
import androidx.camera.core.TorchState;

import com.mw.hd.mobile.mirror.pro.ui.home.HomeFragment;

/**
 * Flash button: turns the camera's torch on when it is off and off when it is on. Does nothing
 * while no camera is bound. kind is the variant the caller asks for; 0 is the only one.
 */
public final class FlashClickListener implements View.OnClickListener {
    public final HomeFragment fragment;
    public final int kind;

    public FlashClickListener(HomeFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onClick(View v) {
        Camera camera = fragment.camera;
        if (camera != null) {
            // The value is null before the state is first known; that case turns the torch on, as
            // does any state other than ON.
            Integer torch = camera.getCameraInfo().getTorchState().getValue();
            camera.getCameraControl().enableTorch(torch == null || torch != TorchState.ON);
        }
    }
}
