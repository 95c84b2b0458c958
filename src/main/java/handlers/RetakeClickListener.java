/*
 * Pops the tapped view's navigation back stack once, returning to whichever destination opened the
 * view-image screen.
 */
package handlers;

import android.view.View;

import androidx.navigation.Navigation;

/**
 * Retake button of the view-image screen: drops the capture and returns home to take another.
 */
public final class RetakeClickListener implements View.OnClickListener {
    @Override
    public void onClick(View v) {
        Navigation.findNavController(v).popBackStack();
    }
}
