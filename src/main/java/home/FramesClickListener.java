/*
 * Forwards every tap to the fragment's showCurrentFrame, which decides which frame appears; the
 * listener keeps no state of its own.
 */
package home;

import android.view.View;

import com.mw.hd.mobile.mirror.pro.ui.home.HomeFragment;

/**
 * Frames button: shows the next frame, and past the last one clears the overlay.
 */
public final class FramesClickListener implements View.OnClickListener {
    public final HomeFragment fragment;

    public FramesClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        fragment.showCurrentFrame();
    }
}
