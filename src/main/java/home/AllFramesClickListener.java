/*
 * Navigates from the home destination to the frames list, using the tapped view's navigation
 * controller and the home-to-frames action.
 */
package home;

import android.view.View;

import androidx.navigation.Navigation;

import com.mw.hd.mobile.mirror.pro.R;

/**
 * All-frames button: opens the screen that lists every frame.
 */
public final class AllFramesClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View v) {
        Navigation.findNavController(v).navigate(R.id.action_homeFragment_to_framesFragment);
    }
}
