/*
 * Reacts to window insets on the relaunch screen by checking the first display cutout rectangle
 * against the close button's bounds. When they overlap, it re-anchors the button to the parent
 * edge away from the cutout. The insets are always returned unchanged.
 */
package relaunch

import android.view.View
import android.view.WindowInsets

import androidx.constraintlayout.widget.ConstraintLayout

import com.telriro.premiumhelper.ui.relaunch.RelaunchPremiumActivity

// Moves the close button to the opposite side when the display cutout overlaps it.
class CutoutInsetsListener(
    private val activity: RelaunchPremiumActivity
) : View.OnApplyWindowInsetsListener {

    override fun onApplyWindowInsets(v: View, insets: WindowInsets): WindowInsets {
        // Clears the close button's own insets listener before its constraints change.
        activity.buttonClose.setOnApplyWindowInsetsListener(null)

        // A null cutout or an empty rectangle list leaves the layout alone, and only the first
        // rectangle is tested.
        insets.displayCutout?.let { displayCutout ->
            if (displayCutout.boundingRects.isNotEmpty() && displayCutout.boundingRects[0].intersects(
                    activity.buttonClose.left,
                    activity.buttonClose.top,
                    activity.buttonClose.right,
                    activity.buttonClose.bottom
                )) {
                val layoutParams = activity.buttonClose.layoutParams as ConstraintLayout.LayoutParams
                // A cutout starting at x 0 sits on the left, so the button is pinned to the
                // parent's right edge. For example, a rectangle from 0 to 120 that overlaps the
                // button moves the button right.
                if (displayCutout.boundingRects[0].left == 0) {
                    layoutParams.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID
                    layoutParams.leftToLeft = ConstraintLayout.LayoutParams.UNSET
                }
                else {
                    layoutParams.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID
                    layoutParams.rightToRight = ConstraintLayout.LayoutParams.UNSET
                }
                // Assigning the params back makes the view lay out again with the new constraints.
                activity.buttonClose.layoutParams = layoutParams
            }
        }

        return insets
    }
}
