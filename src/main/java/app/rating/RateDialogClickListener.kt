/*
 * Handles a click on the rating dialog. On the positive side it clicks the negative button, sends
 * feedback for the dialog's activity and records the chosen reaction, picking positive or negative
 * tracking by its value. Every path except a missing activity ends by calling dialog.a0().
 */
package app.rating

import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView

import com.mw.hd.mobile.mirror.pro.R

import core.AppCore
import feedback.FeedbackUtils

class RateDialogClickListener(
    private val isPositive: Boolean,
    private val dialog: RateBarDialog,
    private val dialogView: View,
    private val recyclerView: RecyclerView
) : View.OnClickListener {
    override fun onClick(view: View?) {
        if (isPositive) {
            // When m() gives null, the negative button is clicked instead and the early return
            // also skips the closing dialog.a0() call.
            val activity = dialog.m() as AppCompatActivity? ?: run {
                dialogView.findViewById<View>(R.id.rate_dialog_negative_button)
                    .performClick()
                return
            }

            dialogView.findViewById<View>(R.id.rate_dialog_negative_button)
                .performClick()

            // s0 and t0 are asserted non-null, so a missing one throws after the negative button
            // was already clicked.
            FeedbackUtils.send(activity, dialog.s0!!, dialog.t0!!)
            // Position of the chosen reaction, counted from one
            val reaction = (recyclerView.adapter as RateBarDialog.ReactionsAdapter).k + 1

            dialog.h0(reaction, "rate")

            // Example: k of 4 gives reaction 5 and the positive branch; k of 3 gives 4 and only
            // the negative tracking event.
            if (reaction > 4) {
                AppCore.getInstance().rateTracker.track("positive")
                AppCore.getInstance().analytics.logEvent("Rate_us_positive")
            } else {
                AppCore.getInstance().rateTracker.track("negative")
            }
        }

        dialog.a0()
    }
}
