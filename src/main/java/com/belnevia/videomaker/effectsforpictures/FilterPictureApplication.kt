/*
 * Sets up app-wide services at process start and shows an app open ad whenever the app returns to
 * the foreground. attachBaseContext runs the MultiDex step before onCreate, which enables crash
 * and analytics collection, starts MobileAds, registers for activity and process lifecycle events
 * and installs a default font. Started activities are recorded so that the process ON_START event
 * can ask AppOpenAdManager to show its one cached ad there. After each dismissal or show failure
 * that ad is dropped and a new one is loaded.
 */
package com.belnevia.videomaker.effectsforpictures

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import android.os.RemoteException
import android.text.format.DateUtils
import androidx.lifecycle.Lifecycle
import com.google.firebase.analytics.FirebaseAnalytics
import io.github.inflationx.calligraphy3.CalligraphyConfig
import io.github.inflationx.calligraphy3.CalligraphyInterceptor
import io.github.inflationx.viewpump.ViewPump
import java.io.File
import java.util.Date
import com.google.android.gms.ads.AdError
import unnamed.AppOpenAdImpl
import com.google.android.gms.ads.FullScreenContentCallback
import unnamed.Logger
import unnamed.MediaUtils
import unnamed.MultiDexInstaller
import com.google.android.gms.dynamic.ObjectWrapper
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.MobileAds
import androidx.lifecycle.LifecycleObserver
import com.google.android.gms.ads.LoadAdError
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.android.gms.ads.RequestConfiguration
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import com.google.android.gms.ads.appopen.AppOpenAd

class FilterPictureApplication : Application(), Application.ActivityLifecycleCallbacks, LifecycleObserver {

    companion object {
        const val removeAdsKey = "effectforpicture_remove_ads"
        var adsDisabled = false
        lateinit var appContext: Context
    }

    /**
     * Created in onCreate. onActivityStarted and onMoveToForeground read it, so it must be
     * assigned before the first activity starts.
     */
    private lateinit var appOpenAdManager: AppOpenAdManager
    private var currentActivity: Activity? = null

    override fun onCreate() {
        super.onCreate()
        appContext = this
        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true)

        try {
            FirebaseAnalytics.getInstance(this).setAnalyticsCollectionEnabled(true)
        } catch (ex: Exception) {
            ex.printStackTrace()
        }

        registerActivityLifecycleCallbacks(this)
        // These strings are passed unchanged into the RequestConfiguration builder. MobileAds gets
        // the built configuration before MobileAds.initialize(this) runs.
        val devices = arrayListOf(
                "447AB6F76E5B2EF7E739E81093025342",
                "9F44793FA9A5EF42A7866FE4D0416020",
                "717DE3147809040C89842507217284C9",
                "C6171D5EB8E51C2BEA4B3C0987666D20",
                "60257A9A03EEF641A2AA7A170B5C3EB2",
                "1A9D0D4F76166C07498665D619F2D409",
                "67E957155B227FEF2BA9872005E44F4C"
        )
        val configuration = RequestConfiguration.Builder().setTestDeviceIds(devices).build()
        MobileAds.setRequestConfiguration(configuration)
        MobileAds.initialize(this)
        // Observing the process lifecycle delivers ON_START to onMoveToForeground when the app as
        // a whole comes to the foreground, not on each switch between activities.
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
        appOpenAdManager = AppOpenAdManager()
        // Every inflated view passes through the Calligraphy interceptor, which applies the Rubik
        // font from assets unless the fontPath attribute names another.
        ViewPump.init(
            ViewPump.builder()
                .addInterceptor(
                    CalligraphyInterceptor(
                        CalligraphyConfig.Builder()
                            .setDefaultFontPath("fonts/Rubik-Regular.ttf")
                            .setFontAttrId(R.attr.fontPath)
                            .build()
                    )
                )
                .build()
        )
    }

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        if (!MultiDexInstaller.isInstalled) {
            try {
                val applicationInfo = try {
                    applicationInfo
                } catch (e: RuntimeException) {
                    // Installation is skipped when the info cannot be read
                    null
                }
                if (applicationInfo != null) {
                    MultiDexInstaller.install(
                            this,
                            File(applicationInfo.sourceDir),
                            File(applicationInfo.dataDir),
                            "secondary-dexes",
                            "",
                            true
                    )
                }
            } catch (e: Exception) {
                // Any failure of the install is rethrown unchecked from attachBaseContext, which
                // stops the application from starting.
                throw RuntimeException("MultiDex installation failed (" + e.message + ").")
            }

        }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    /**
     * While an ad is on screen, newly started activities are not recorded, so the reference keeps
     * the activity the ad was opened over.
     */
    override fun onActivityStarted(activity: Activity) {
        if (!appOpenAdManager.isShowingAd) {
            currentActivity = activity
        }
    }

    override fun onActivityResumed(activity: Activity) {
    }

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityDestroyed(activity: Activity) {}

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onMoveToForeground() {
        currentActivity?.also { appOpenAdManager.showAdIfAvailable(it) }
    }

    private inner class AppOpenAdManager {

        private var loadingAd = false
        private var showingAd = false
        private var appOpenAd: AppOpenAd? = null
        private var loadTime: Long = 0

        val isShowingAd: Boolean
            get() = showingAd

        fun loadAd(context: Context) {
            // Returns early when a request is in flight or a fresh ad is cached, so at most one
            // load runs at a time.
            if (loadingAd || isAdAvailable()) return

            // When MediaUtils reports IS_PAID_UNLOCK as true for the current activity, no ad is
            // requested.
            if (MediaUtils.getBoolean(currentActivity, "IS_PAID_UNLOCK", false)) {
                return
            }

            // Set before the asynchronous load starts. Both callbacks clear it, so after a failed
            // load the next call can try again.
            loadingAd = true
            val request = AdRequest.Builder().build()
            AppOpenAd.load(
                    context,
                    getString(R.string.ads_open_ads_unit),
                    request,
                    1,
                    object : AppOpenAd.AppOpenAdLoadCallback() {
                        override fun onAdLoaded(ad: AppOpenAd) {
                            appOpenAd = ad
                            loadingAd = false
                            loadTime = Date().time
                        }

                        override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                            loadingAd = false
                        }
                    })
        }

        /**
         * Compares the ad's age with numHours whole hours. Loaded at 10:00 and checked at 13:00
         * gives 10,800,000 ms, less than 4 × 3,600,000 = 14,400,000, so the result is true;
         * checked at 14:30 it is false.
         */
        private fun wasLoadTimeLessThanNHoursAgo(numHours: Long): Boolean {
            val dateDifference = Date().time - loadTime
            val numMilliSecondsPerHour: Long = DateUtils.HOUR_IN_MILLIS
            return dateDifference < numMilliSecondsPerHour * numHours
        }

        private fun isAdAvailable(): Boolean {
            // An ad counts as available only if one is cached and it was loaded less than four
            // hours ago; an older cached ad is not shown.
            return appOpenAd != null && wasLoadTimeLessThanNHoursAgo(4)
        }

        fun showAdIfAvailable(activity: Activity) {

            if (MediaUtils.getBoolean(currentActivity, "IS_PAID_UNLOCK", false)) {
                return
            }

            showAdIfAvailable(
                    activity,
                    object : AdCallback {
                        override fun onAdComplete() {}
                    })
        }

        fun showAdIfAvailable(activity: Activity, onAdComplete: AdCallback) {
            // A second request while an ad is on screen is ignored, and its callback is never
            // invoked.
            if (showingAd) {
                return
            }

            // With no fresh ad, the caller is released at once and a load starts, so a later
            // foreground event can show the new ad.
            if (!isAdAvailable()) {
                onAdComplete.onAdComplete()
                loadAd(activity)
                return
            }
            (appOpenAd as AppOpenAdImpl).contentHolder.fullScreenContentCallback = object : FullScreenContentCallback() {
                override fun onAdDismissedFullScreenContent() {
                    appOpenAd = null
                    showingAd = false
                    onAdComplete.onAdComplete()
                    loadAd(activity)
                }

                override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                    appOpenAd = null
                    showingAd = false
                    onAdComplete.onAdComplete()
                    loadAd(activity)
                }

                override fun onAdShowedFullScreenContent() {
                }
            }
            // Set before show so that activities started while the ad is up do not replace
            // currentActivity in onActivityStarted.
            showingAd = true
            val shownAd = appOpenAd as AppOpenAdImpl
            try {
                shownAd.delegate.show(ObjectWrapper.wrap(activity), shownAd.contentHolder)
            } catch (e: RemoteException) {
                Logger.e("#007 Could not call remote method.", e)
                // The ad failed to show: the caller is released as for any other failure.
                showingAd = false
                onAdComplete.onAdComplete()
            }
        }
    }

    /**
     * Completion signal for one show attempt. It fires on dismissal, on failure to show, or at
     * once when no ad is available.
     */
    interface AdCallback {

        fun onAdComplete()
    }
}
