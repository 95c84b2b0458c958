/*
 * Pops the current destination of the navigation graph that contains the clicked view.
 */
package handlers;

import android.view.View;

import androidx.navigation.Navigation;

/**
 * Back button of the view-image screen: returns to the screen that opened it (home).
 */
public final class BackClickListener implements View.OnClickListener {
    @Override
    public void onClick(View v) {
        // findNavController throws IllegalStateException when the view is not inside a NavHost.
        Navigation.findNavController(v).popBackStack();
    }
}
