/*
 * Builds the close overlay in the activity's content view and asks MineNor for an exit ad for its
 * ad container. The first call inflates a background and then the close view, so the close view is
 * drawn on top, and gives it an insets listener. Later calls load only while the container is
 * still empty. The result is stored on MineNor, centred, and its height becomes the container's
 * minimum height.
 */
package app.minenor

import android.app.Activity
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.view.ViewCompat
import com.mw.hd.mobile.mirror.pro.R
import insets.CloseViewInsetsListener

class LoadExitAdAction(
    private val mineNor: MineNor,
    private val activity: Activity,
    private val allowNative: Boolean
) {

    suspend fun run() {
        val exitAdViewContainer = activity.findViewById<ViewGroup>(android.R.id.content)
        // The close overlay is added once; later calls only reload when its container is empty.
        val shouldLoad = if (exitAdViewContainer.findViewById<View>(R.id.ph_ad_close_view) == null) {
            val closeView = LayoutInflater.from(activity).inflate(R.layout.ph_ad_close_view, exitAdViewContainer, false)
            exitAdViewContainer.addView(LayoutInflater.from(activity).inflate(R.layout.ph_ad_close_background, exitAdViewContainer, false))
            exitAdViewContainer.addView(closeView)
            ViewCompat.setOnApplyWindowInsetsListener(closeView, CloseViewInsetsListener(closeView))
            true
        } else {
            // An overlay whose container already has a child is left as it is, so repeated calls
            // do not load a second ad.
            exitAdViewContainer.findViewById<ViewGroup>(R.id.ph_ad_close_container).childCount == 0
        }
        if (!shouldLoad) return

        val adContainer = activity.findViewById<ViewGroup>(R.id.ph_ad_close_container)
        val exitAd = mineNor.loadNativeExitAd(activity, adContainer, allowNative)?.takeIf { it.exitView != null }
        // Stored even when null, replacing any earlier exit ad.
        mineNor.exitViewContainer = exitAd

        val adView = activity.findViewById<ViewGroup>(R.id.ph_ad_close_container)
        val layoutParams = exitAd?.exitView?.layoutParams as FrameLayout.LayoutParams?
        layoutParams?.gravity = Gravity.CENTER

        exitAd?.exitView?.let { view ->
            if (!view.isLaidOut || view.isLayoutRequested) {
                view.addOnLayoutChangeListener(MinHeightLayoutListener(adView))
            } else {
                adView?.minimumHeight = view.height
            }
        }
    }

    private class MinHeightLayoutListener(
        private val container: ViewGroup?
    ) : View.OnLayoutChangeListener {
        override fun onLayoutChange(
            view: View, left: Int, top: Int, right: Int, bottom: Int,
            oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
        ) {
            // Removed first, so the height is copied once, from the first layout only.
            view.removeOnLayoutChangeListener(this)
            container?.minimumHeight = view.height
        }
    }
}
