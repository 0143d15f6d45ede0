/*
 * Provides the shared base for the app's screens: it inflates a data-binding layout chosen by the
 * subclass, forces a stored app locale into the context, the resources and the application
 * context, and handles interstitial and rewarded ads plus billing callbacks. Locale choice is
 * shared through LocaleHelper: the first path that finds no stored locale saves getLanguage's
 * result, and later lookups reuse it. Ad state lives in the ad and loading fields, which the load
 * callbacks update asynchronously, and showInterstitial reports the end of each ad attempt through
 * onAdFlowFinished. Billing results set a global ads-disabled flag, persist it under
 * IS_PAID_UNLOCK and call the open hooks that subclasses override.
 */
package com.belnevia.videomaker.effectsforpictures.screens.base

import android.content.Context
import android.content.res.Resources
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.LocaleList
import android.os.RemoteException
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.arthenica.mobileffmpeg.Config
import com.belnevia.videomaker.effectsforpictures.FilterPictureApplication
import com.belnevia.videomaker.effectsforpictures.R
import com.belnevia.videomaker.effectsforpictures.entities.SessionEntity
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import io.github.inflationx.viewpump.ViewPumpContextWrapper
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.common.internal.Preconditions
import unnamed.AdRequestParcels
import unnamed.BillingManager
import com.android.billingclient.api.Purchase
import unnamed.FullScreenCallbackWrapper
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.interstitial.InterstitialAd
import unnamed.InterstitialAdImpl
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import com.google.android.gms.ads.LoadAdError
import unnamed.LocaleChangeRunnable
import unnamed.LocaleContextWrapper
import unnamed.LocaleHelper
import unnamed.LocalizationDelegate
import unnamed.Logger
import unnamed.MediaUtils
import com.android.billingclient.api.SkuDetails
import com.google.android.gms.ads.RequestConfiguration
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import unnamed.RewardedAdLoadCallbackWrapper
import unnamed.RewardedAdLoader
import java.util.Date
import java.util.Locale

/**
 * Subclasses supply the layout through getLayoutId and report through isEncoding whether an FFmpeg
 * job may be running, which decides whether onDestroy cancels it.
 */
abstract class BaseActivity<B : ViewDataBinding> : AppCompatActivity(), BillingManager.Listener {
    lateinit var binding: B

    private var rewardedLoading: Boolean = false
    private var rewardedAd: RewardedAd? = null

    private var interstitialAd: InterstitialAd? = null
    /**
     * Set only when showInterstitial starts a load itself and cleared by either load callback, so
     * repeated shows while no ad is ready do not stack requests.
     */
    private var interstitialLoading: Boolean = false
    lateinit var billingManager: BillingManager
    /**
     * Replaced as a whole, not merged, on each onSkuDetails call.
     */
    var purchases = hashMapOf<String, SkuDetails>()
    /**
     * Null until SKU details arrive, and also when the map has no removeAdsKey entry.
     */
    private var unlockPurchase: SkuDetails? = null
    protected val pendingItems = mutableListOf<String>()
    protected var interstitialUnitId: String = ""
    /**
     * Epoch milliseconds taken when the activity object is constructed, before onCreate runs.
     */
    protected var startTime = Date().time

    val localizationDelegate: LocalizationDelegate by lazy { LocalizationDelegate(this) }

    /**
     * Reflection-based Moshi adapter, built on first access and then reused by this activity.
     */
    val sessionAdapter: JsonAdapter<SessionEntity> by lazy {
        Moshi.Builder().apply {
            add(KotlinJsonAdapterFactory())
        }.build().adapter(SessionEntity::class.java)
    }

    abstract fun getLayoutId(): Int

    abstract fun isEncoding(): Boolean


    override fun attachBaseContext(newBase: Context) {
        // ViewPump wraps the locale context, so that its inflater (the app's fonts) is kept.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase.wrap()))
    }

    private fun Context.wrap(): Context {
        // A locale already stored with setAppLatestLocale wins; otherwise getLanguage's result is
        // stored, so later calls and the other locale paths agree on it.
        var locale = LocaleHelper.getLanguage(this)
        val latestLocale = LocaleHelper.getAppLatestLocale(this)

        if (latestLocale != null)
            locale = latestLocale
        else
            LocaleHelper.setAppLatestLocale(this, locale)

        val configuration = resources.configuration
        val context = this
        // Both branches set the configuration locale; only API 26 and up also replace the
        // process-wide default LocaleList.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            configuration.setLocale(locale)
            val localeList = LocaleList(locale)
            LocaleList.setDefault(localeList)
            configuration.setLocales(localeList)
            context.createConfigurationContext(configuration)
        } else {
            configuration.setLocale(locale)
            context.createConfigurationContext(configuration)
        }
    }

    fun getDimensionSize(resId: Int) = resources.getDimensionPixelSize(resId)

    override fun getApplicationContext(): Context {
        val context = super.getApplicationContext()

        // Only below API 26 is the application context rewrapped; newer versions return it
        // unchanged.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            val appContext = context

            val resources = appContext.resources
            val configuration = resources.configuration
            val locale: Locale = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                configuration.locales.get(0)
            } else {
                configuration.locale
            }

            var latestLocale = LocaleHelper.getLanguage(appContext)
            val savedLocale = LocaleHelper.getAppLatestLocale(appContext)

            if (savedLocale != null)
                latestLocale = savedLocale
            else
                LocaleHelper.setAppLatestLocale(appContext, latestLocale)

            // Locale strings are compared ignoring case, so en_US against en_us counts as a match
            // and the plain context is returned.
            if (!locale.toString().equals(latestLocale.toString(), ignoreCase = true)) {
                val contextWrapper = LocaleContextWrapper(appContext)
                val newResources = contextWrapper.resources
                val newConfiguration = newResources.configuration

                return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    newConfiguration.setLocale(latestLocale)
                    val localeList = LocaleList(latestLocale)
                    LocaleList.setDefault(localeList)
                    newConfiguration.setLocales(localeList)
                    contextWrapper.createConfigurationContext(newConfiguration)
                } else {
                    newConfiguration.setLocale(latestLocale)
                    contextWrapper.createConfigurationContext(newConfiguration)
                }

            }
        }

        return context
    }

    override fun getResources(): Resources {
        // On API 26 and up the stored locale is written into the existing Resources' configuration
        // and that same object is returned; with nothing stored, the resources pass through
        // untouched.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            val locale = LocaleHelper.getAppLatestLocale(this)
            if (locale != null) {
                val resources = super.getResources()

                val configuration = resources.configuration
                configuration.setLocale(locale)

                val localeList = LocaleList(locale)
                if (!localeList.isEmpty) {
                    LocaleList.setDefault(localeList)
                    configuration.setLocales(localeList)
                }
                return resources
            }

            return super.getResources()
        }

        // Below API 26 a new Resources object is built on every call from the same assets and
        // display metrics, carrying the stored locale.
        val resources = super.getResources()
        val config = resources.configuration
        config.locale = LocaleHelper.getAppLatestLocale(this)
        return Resources(assets, resources.displayMetrics, config)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate, so the delegate is set up before the framework restores
        // state or the layout is inflated.
        localizationDelegate.onCreate()

        super.onCreate(savedInstanceState)

        // binding is lateinit, so reading it before this line throws
        // UninitializedPropertyAccessException.
        binding = DataBindingUtil.setContentView(this, getLayoutId())
        // Lets LiveData bound in the layout be observed with this activity's lifecycle.
        binding.lifecycleOwner = this
    }

    override fun onDestroy() {
        if (isEncoding()) {
            // Any cancel failure is swallowed so that super.onDestroy still runs.
            try {
                Config.nativeFFmpegCancel()
            } catch (e: Exception) {
            }
        }
        super.onDestroy()
    }

    override fun onResume() {
        // Posting defers the locale check until after onResume has returned, on the thread that
        // called it.
        Handler().post(LocaleChangeRunnable(localizationDelegate, this))
        super.onResume()
    }

    fun prepareChooseImagesAd() {
        val testDeviceIds = mutableListOf<String>()
        testDeviceIds.clear()
        testDeviceIds.addAll(listOf(
                "447AB6F76E5B2EF7E739E81093025342",
                "9F44793FA9A5EF42A7866FE4D0416020",
                "717DE3147809040C89842507217284C9",
                "C6171D5EB8E51C2BEA4B3C0987666D20",
                "60257A9A03EEF641A2AA7A170B5C3EB2",
                "10D671394573B97CFBC66C62E23750B3",
                "1A9D0D4F76166C07498665D619F2D409",
                "67E957155B227FEF2BA9872005E44F4C"))
        // This configuration applies to every later ad request in the process, not only the one
        // made below, and it marks the listed devices as test devices.
        MobileAds.setRequestConfiguration(RequestConfiguration(
                -1,
                -1,
                null, testDeviceIds))
        // Kept in interstitialUnitId so that showInterstitial can reload after dismissal.
        interstitialUnitId = getString(R.string.ads_full_for_choose_images)
        loadInterstitial(getString(R.string.ads_full_for_choose_images))
    }

    /**
     * This method does not set interstitialLoading; either callback clears it and leaves
     * interstitialAd holding the new ad or null.
     */
    fun loadInterstitial(unitId: String) {
        val builder = AdRequest.Builder()

        InterstitialAd.load(this, unitId, builder.build(), object : InterstitialAdLoadCallback() {
            override fun onAdFailedToLoad(adError: LoadAdError?) {
                interstitialAd = null
                interstitialLoading = false
            }

            override fun onAdLoaded(ad: InterstitialAd?) {
                interstitialAd = ad
                interstitialLoading = false
            }
        })
    }

    fun loadRewardedAd() {
        // Does nothing while an ad is held; a failed load clears it, so the next call retries.
        if (rewardedAd == null) {
            val builder = AdRequest.Builder()
            builder.testDeviceIds.add("B3EEABB8EE11C2BE770B684D95219ECB")
            val adRequest = builder.build()
            val adUnitId = getString(R.string.rewarded_video_ad_unit_id)
            val adLoadCallback = object : RewardedAdLoadCallback() {
                override fun onAdFailedToLoad(adError: LoadAdError) {
                    rewardedLoading = false
                    rewardedAd = null
                }

                override fun onAdLoaded(ad: RewardedAd) {
                    rewardedAd = ad
                }
            }

            // Each check throws NullPointerException on null, before any request is sent.
            Preconditions.checkNotNull(this, "Context cannot be null.")
            Preconditions.checkNotNull(adUnitId, "AdUnitId cannot be null.")
            Preconditions.checkNotNull(adLoadCallback, "LoadCallback cannot be null.")
            val loader = RewardedAdLoader(this, adUnitId)
            // The request goes to the remote ad service, when one is bound
            try {
                // With no bound service nothing is sent and neither callback runs.
                loader.service?.loadAd(
                        AdRequestParcels.instance.toParcel(loader.context, adRequest),
                        RewardedAdLoadCallbackWrapper(adLoadCallback, loader))
            } catch (e: RemoteException) {
                // A remote failure is only logged, and rewardedAd stays null.
                Logger.e("#007 Could not call remote method.", e)
            }
        }
    }

    fun showInterstitial() {
        // A failure to show and a dismissal both clear the ad and end the flow; only a dismissal
        // preloads the next ad for interstitialUnitId.
        val callback = object : FullScreenContentCallback() {
            override fun onAdShowedFullScreenContent() {
            }

            override fun onAdFailedToShowFullScreenContent(adError: AdError?) {
                interstitialAd = null
                onAdFlowFinished()
            }

            override fun onAdDismissedFullScreenContent() {
                interstitialAd = null
                loadInterstitial(interstitialUnitId)
                onAdFlowFinished()
            }
        }

        if (interstitialAd != null) {
            // The callback is attached through the implementation's delegate before show is
            // called, so the events of this showing reach it.
            val adImpl = interstitialAd as InterstitialAdImpl
            try {
                adImpl.delegate?.setFullScreenCallback(FullScreenCallbackWrapper(callback))
            } catch (e: RemoteException) {
                Logger.e("#007 Could not call remote method.", e)
            }
            interstitialAd?.show(this)
        } else {
            // With no ad ready the user is not held up: a load starts if none is running, and
            // onAdFlowFinished is called at once.
            if (interstitialLoading.not() && interstitialAd == null) {
                interstitialLoading = true
                loadInterstitial(interstitialUnitId)
            }

            onAdFlowFinished()
        }
    }

    override fun onPurchaseComplete(purchase: Purchase) {
        // Sets the in-memory flag and the stored boolean before the subclass hook runs.
        FilterPictureApplication.adsDisabled = true
        MediaUtils.putBoolean(this, "IS_PAID_UNLOCK", true)
        onPurchaseSuccess()
    }

    override fun onSkuDetails(skuDetailMap: HashMap<String, SkuDetails>) {
        purchases = skuDetailMap
        unlockPurchase = purchases[FilterPictureApplication.removeAdsKey]
    }

    override fun onPurchasesUpdated(purchases: List<Purchase>?) {
        // A null list changes nothing, but an empty list counts as no purchase and turns ads back
        // on.
        if (purchases == null) return
        var finded = false
        run loop@{
            purchases.forEach {
                // The labelled run lets return@loop leave forEach at the first removeAdsKey
                // purchase with state 1; for [other sku, removeAdsKey with state 1], the result is
                // true after two items.
                if (it.sku == FilterPictureApplication.removeAdsKey && it.purchaseState == 1) {
                    finded = true
                    return@loop
                }
            }
        }
        FilterPictureApplication.adsDisabled = finded
        MediaUtils.putBoolean(this, "IS_PAID_UNLOCK", finded)
        if (finded.not()) {
            onPurchaseNotFound()
        } else {
            onUnlocked()
        }
    }

    /**
     * Called by showInterstitial once an ad attempt ends, whether the ad showed, failed to show or
     * never loaded.
     */
    open fun onAdFlowFinished() { }

    /**
     * Called after onPurchaseComplete has stored the unlock.
     */
    open fun onPurchaseSuccess() { }

    /**
     * Called when onPurchasesUpdated finds no matching purchase; onUnlocked is its counterpart
     * when one is found.
     */
    open fun onPurchaseNotFound() { }

    protected open fun onPremiumChanged(yes: Boolean) { }
    protected open fun onUnlocked() {}
    protected open fun onAdLoadChanged(yes: Boolean) { }
    protected open fun onConsentChanged(complete: Boolean) { }
}
