/*
 * Starts one ad SDK, AdMob or AppLovin, chosen by network, and loads AppLovin native ads.
 * initializeAdSDK runs initTimeoutCoroutine on the IO dispatcher. That coroutine waits at most 9
 * seconds for the chosen SDK and then sets initState to true. Each SDK or loader callback is
 * bridged into a suspension by handing a continuation to one of the nested listener classes, which
 * resume it later. Most of those listeners check isActive first, because a timeout or cancellation
 * may already have ended the wait.
 */
package app.ads

import android.util.Log
import app.ads.applovin.AppLovinNativeAd
import app.ads.applovin.AppLovinNativeAdListener
import app.ads.applovin.AppLovinRevenueListener
import app.configuration.Configuration.AdNetwork
import app.util.LoadResult
import com.applovin.mediation.MaxAd
import com.applovin.mediation.nativeAds.MaxNativeAdLoader
import com.applovin.sdk.AppLovinPrivacySettings
import com.applovin.sdk.AppLovinSdk
import com.applovin.sdk.AppLovinSdkSettings
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.initialization.AdapterStatus
import com.google.android.gms.ads.initialization.InitializationStatus
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener
import com.google.android.gms.ads.nativead.NativeAd
import com.telriro.premiumhelper.performance.StartupPerformanceTracker
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout

class AdManager {

    /**
     * Stays false until initialization has either finished or timed out. Both branches set it to
     * true after the catch, so true does not mean the SDK actually answered.
     */
    var initState = MutableStateFlow(false)
        private set

    /**
     * The timeout is 9_000 ms for both networks. withTimeout throws a cancellation exception,
     * which the Exception catch absorbs, so this function never fails because the SDK is slow.
     */
    private suspend fun initTimeoutCoroutine() {
        when (network) {
            AdNetwork.ADMOB -> {
                // Falls back to a placeholder status when the SDK does not answer in time.
                val status = try {
                    withTimeout(9_000) { adMobInitCoroutine() }
                } catch (e: Exception) {
                    log.w("AdManager: initialize timeout!")
                    FallbackInitStatus()
                }
                // The end timestamp is recorded on both success and timeout. It is skipped when
                // payload is null.
                StartupPerformanceTracker.getInstance().payload?.adManagerEndTimeStamp = System.currentTimeMillis()
                initState.value = true
                Log.d("DEV_TEST", "initializeAdSDK finished: ")
                // Writes one "adapterName:description" line for each entry in the adapter status
                // map.
                log.i("AdManager with AdMob initialized:\n" + buildString {
                    status.adapterStatusMap.forEach { (key, value) ->
                        append(key + ":" + value.description)
                        append('\n')
                    }
                })
            }

            AdNetwork.APPLOVIN -> {
                try {
                    // The returned status is discarded. Only completion, or the timeout, matters
                    // here.
                    withTimeout(9_000) { appLovinInitLauncher() }
                } catch (e: Exception) {
                    log.w("AppLovinManager: initialize timeout!")
                }
                log.i("AdManager with AppLovin initialized")
                StartupPerformanceTracker.getInstance().payload?.adManagerEndTimeStamp = System.currentTimeMillis()
                initState.value = true
            }
        }
    }

    /**
     * The SDK calls back through InitCompletionListener. If the timeout cancels this suspension
     * first, that listener may still fire later, which is why it checks isActive.
     */
    private suspend fun adMobInitCoroutine() = suspendCancellableCoroutine<InitializationStatus> { continuation ->
        MobileAds.initialize(application, InitCompletionListener(continuation))
    }

    /**
     * Declared as a CoroutineScope extension, so launch creates a child of the withTimeout block.
     * A timeout therefore also cancels the Main-dispatcher setup coroutine.
     */
    private suspend fun CoroutineScope.appLovinInitLauncher() = suspendCancellableCoroutine<InitializationStatus> { continuation ->
        launch(Dispatchers.Main) { appLovinInitCoroutine(continuation) }
    }

    private suspend fun appLovinInitCoroutine(continuation: CancellableContinuation<InitializationStatus>) {
        // Consent and age flags are set before getInstance builds the SDK instance.
        AppLovinPrivacySettings.setHasUserConsent(true, application)
        AppLovinPrivacySettings.setIsAgeRestrictedUser(false, application)
        val settings = AppLovinSdkSettings(application).apply {
            // Test advertising ids are applied only when debugData exists and holds a
            // "test_advertising_ids" string array. Otherwise the settings keep their defaults.
            config.appConfig.debugData?.getStringArray("test_advertising_ids")
                ?.let { testDeviceAdvertisingIds = it.asList() }
        }
        val sdk = AppLovinSdk.getInstance(settings, application)
        sdk.mediationProvider = "max"
        // Suspends until the continuation passed to AppLovinInitListener is resumed. Only after
        // that is the outer continuation resumed.
        suspendCoroutine<Unit> { sdk.initializeSdk(AppLovinInitListener(this, it)) }
        // The timeout may already have cancelled continuation, so it is only resumed while still active.
        withContext(Dispatchers.IO) { if (continuation.isActive) continuation.resume(EmptyInitStatus) }
    }

    /**
     * Turns a native-ad load error into a Failure that carries the error message, resuming the
     * caller's NativeAd continuation.
     */
    class AdErrorCallback(private val continuation: CancellableContinuation<LoadResult<NativeAd>>) : NativeAdListener() {
        override fun onError(error: AdLoadError) {
            continuation.resume(LoadResult.Failure(IllegalStateException(error.message)))
        }
    }

    /**
     * Has an empty adapter map. It is used to resume the AppLovin path, whose status content is
     * never read.
     */
    object EmptyInitStatus : InitializationStatus {

        override fun getAdapterStatusMap(): MutableMap<String, AdapterStatus> = mutableMapOf()
    }

    class InitCompletionListener(
        private val continuation: CancellableContinuation<InitializationStatus>
    ) : OnInitializationCompleteListener {
        /**
         * Resumes only while still active, since the 9-second timeout may already have cancelled
         * the waiting coroutine.
         */
        override fun onInitializationComplete(initializationStatus: InitializationStatus) {
            if (continuation.isActive) {
                continuation.resume(initializationStatus)
            }
        }
    }

    /**
     * For AdMob or an empty adUnitId, returns a Failure at once. Otherwise it starts a
     * MaxNativeAdLoader, and the result arrives later through NativeAdLoadedCallback,
     * NativeAdErrorCallback, or the catch below.
     */
    suspend fun loadAndGetAppLovinNativeAd(adUnitId: String, revenueFlag: Boolean): LoadResult<AppLovinNativeAd> =
        coroutineScope {
            suspendCancellableCoroutine<LoadResult<AppLovinNativeAd>> { continuation ->
                launch {
                    when (network) {
                        AdNetwork.ADMOB ->
                            continuation.resume(LoadResult.Failure(IllegalStateException("This function is used to load AppLovin native apps only. For AdMob use loadAndGetNativeAd()")))

                        AdNetwork.APPLOVIN ->
                            if (adUnitId.isEmpty()) {
                                continuation.resume(LoadResult.Failure(IllegalStateException("No ad unitId defined")))
                            } else {
                                // Both callbacks hold the same outer continuation, so whichever
                                // outcome the loader reports becomes this function's return value.
                                val errorCallback = NativeAdErrorCallback(continuation)
                                val loadedCallback = NativeAdLoadedCallback(continuation)

                                // This inner suspension keeps the launched coroutine, and so
                                // coroutineScope, alive until the native ad listener resumes
                                // loaderContinuation. The outer continuation is resumed separately
                                // by the loaded or error callback, or below when the loader throws.
                                suspendCancellableCoroutine<LoadResult<Unit>> { loaderContinuation ->
                                    try {
                                        MaxNativeAdLoader(adUnitId, application).apply {
                                            // The revenue listener receives revenueFlag and also
                                            // gets the error callback.
                                            setRevenueListener(AppLovinRevenueListener(revenueFlag, errorCallback))
                                            setNativeAdListener(
                                                AppLovinNativeAdListener(loadedCallback, this, errorCallback, loaderContinuation)
                                            )
                                            loadAd()
                                        }
                                    } catch (e: Exception) {
                                        // If building or starting the loader throws, both
                                        // continuations are failed, so neither the launched
                                        // coroutine nor the caller stays suspended. The isActive
                                        // checks avoid resuming a continuation that a callback
                                        // already resumed.
                                        if (loaderContinuation.isActive) {
                                            loaderContinuation.resume(LoadResult.Failure(e))
                                        }
                                        if (continuation.isActive) {
                                            continuation.resume(LoadResult.Failure(e))
                                        }
                                    }
                                }
                            }
                    }
                }
            }
        }

    class NativeAdErrorCallback(private val continuation: CancellableContinuation<LoadResult<AppLovinNativeAd>>) : NativeAdListener() {
        override fun onError(error: AdLoadError) {
            continuation.resume(LoadResult.Failure(IllegalStateException(error.message)))
        }
    }

    /**
     * Returns Success wrapping the loader and the ad. A null ad gives a Failure with "The ad is
     * empty". Nothing happens once the continuation is no longer active.
     */
    class NativeAdLoadedCallback(
        private val continuation: CancellableContinuation<LoadResult<AppLovinNativeAd>>
        ) : androidx.datastore.preferences.protobuf.n_2() {
        override fun f(loader: MaxNativeAdLoader, ad: MaxAd?) {
            if (continuation.isActive) {
                if (ad != null) {
                    continuation.resume(LoadResult.Success(AppLovinNativeAd(loader, ad)))
                } else {
                    continuation.resume(LoadResult.Failure(IllegalStateException("The ad is empty")))
                }
            }
        }
    }

    /**
     * coroutineScope waits for its launched IO child. The call therefore returns only after
     * initTimeoutCoroutine completes, roughly 9 seconds at most for the SDK wait.
     */
    suspend fun initializeAdSDK() = coroutineScope {
        launch(Dispatchers.IO) { initTimeoutCoroutine() }
    }

}
