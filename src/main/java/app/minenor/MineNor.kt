/*
 * Loads the ads for the exit screen through AdManager and wraps each one in ExitViewContainer,
 * whose isNative flag tells callers which ad type to report. Banners are requested as adaptive
 * banners. With AppLovin, native ads come from ExitAdLoader, which resumes a suspended coroutine.
 * Otherwise a NativeAdView is inflated and passed with the loaded ad to cs.d. The companion
 * attaches a loaded view to the close container and decides whether exit ads apply at all, and
 * exitViewContainer holds the last result that LoadExitAdAction stored.
 */
package app.minenor

import android.app.Activity
import android.app.Application
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.android.gms.internal.ads.cs
import com.mw.hd.mobile.mirror.pro.R
import com.telriro.ads.config.PHAdSize
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import app.ads.AdManager
import app.ads.AdManager.AdType
import app.config.Configuration
import app.validation.PremiumHelper
import logging.TimberLoggerProperty
import result.AdLoadResult
import v5.LoadedNativeAd

class MineNor(
    private val adManager: AdManager,
    private val application: Application
) {

    companion object {

        fun addExitViewToContainer(activity: Activity, exitViewContainer: ExitViewContainer) {
            val container = activity.findViewById<ViewGroup>(
                R.id.ph_ad_close_container
            ) ?: return

            // A view that already has a parent is not added again, since addView would throw; the
            // progress bar is hidden in both cases.
            if (exitViewContainer.exitView?.parent == null) {
                container.addView(exitViewContainer.exitView)
            }

            val progressBar = activity.findViewById<View>(
                R.id.ph_ad_close_progress
            )
            progressBar.visibility = View.GONE
        }

        fun shouldShowExitAd(): Boolean {
            val premiumHelper = PremiumHelper.getInstance()
            // Exit ads apply only to users who are not premium and have the EXIT_ADS setting on.
            return !premiumHelper.isPremium && premiumHelper.configuration.getValue(Configuration.EXIT_ADS)
        }
    }

    private val log by TimberLoggerProperty<Any>("PremiumHelper")

    var lifecycleCallbacks: MineNorLifecycleCallbacks? = null
    var isLoading = false
    var exitViewContainer: ExitViewContainer? = null

    suspend fun loadAndShowBanner(activity: Activity): ExitViewContainer? {
        if (!adManager.isAdTypeEnabled(AdType.BANNER)) return null
        val adView = adManager.loadBanner(
            type = PHAdSize.SizeType.ADAPTIVE,
            adSize = PHAdSize.adaptiveBanner(activity, 250),
            listener = BannerAdListener(),
            shouldDelay = true
        )
        // Wrapped with isNative false even when loadBanner gives no view; LoadAndShowBannerAction
        // drops containers whose view is null.
        return ExitViewContainer(adView, false)
    }

    suspend fun loadNativeExitAd(
        activity: Activity,
        exitAdContainer: ViewGroup,
        isNative: Boolean
    ): ExitViewContainer? {
        // Disabled type, failed load and any thrown exception all give null; cancellation is passed on.
        return try {
            if (!adManager.isAdTypeEnabled(AdType.NATIVE)) return null
            // On AppLovin the view comes from the suspended ExitAdLoader path; other networks go
            // through loadNativeAd.
            if (adManager.adNetwork == Configuration.AdNetwork.APPLOVIN) {
                ExitViewContainer(loadExitAdView(activity), true)
            } else {
                val result = adManager.loadNativeAd(true, null)
                // Any result other than Success gives null, so the caller sees a failed load the
                // same as a disabled type.
                if (result is AdLoadResult.Success<*>) {
                    val adView = LayoutInflater.from(activity)
                        .inflate(R.layout.ph_exit_native_ad_layout, exitAdContainer, false) as NativeAdView
                    cs.d(result.value as LoadedNativeAd, adView)
                    ExitViewContainer(adView, true)
                } else {
                    null
                }
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            log.error(e)
            null
        }
    }

    private suspend fun loadExitAdView(activity: Activity): View? {
        return try {
            // The caller stays suspended until ExitAdLoader resumes the continuation; the loader
            // runs in GlobalScope, not in the caller's scope.
            suspendCancellableCoroutine<View?> { continuation ->
                GlobalScope.launch {
                    ExitAdLoader(this@MineNor, continuation, activity).run()
                }
            }
        } catch (e: Exception) {
            log.error(e)
            null
        }
    }

    data class ExitViewContainer(
        val exitView: View?,
        val isNative: Boolean
    )
}
