/*
 * Loads a banner through MineNor and attaches it to the close container on the main thread. It
 * then reports an exit ad event whose type follows the container's isNative flag.
 */
package app.minenor

import android.app.Activity
import app.minenor.MineNor.ExitViewContainer
import app.validation.PremiumHelper
import app.ads.AdManager.AdType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LoadAndShowBannerAction(private val mineNor: MineNor, private val activity: Activity) {

    suspend fun run() {
        // Stops without showing or reporting when banners are disabled, which gives null, or when
        // the container holds no view.
        val exitViewContainer = mineNor.loadAndShowBanner(activity)?.takeIf { it.exitView != null }
            ?: return

        withContext(Dispatchers.Main) {
            ShowBannerAction(activity, exitViewContainer).run()
        }

        // loadAndShowBanner always sets isNative to false, so this path reports
        // BANNER_MEDIUM_RECT.
        val adType = if (exitViewContainer.isNative) AdType.NATIVE else AdType.BANNER_MEDIUM_RECT
        PremiumHelper.getInstance().analytics.report(adType, "exit_ad")
    }

    private class ShowBannerAction(
        private val activity: Activity,
        private val exitViewContainer: ExitViewContainer
    ) {
        fun run() {
            MineNor.addExitViewToContainer(activity, exitViewContainer)
        }
    }
}
