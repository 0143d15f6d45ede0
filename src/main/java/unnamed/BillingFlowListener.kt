/*
 * Starts a Play Billing purchase when the purchase dialog reports a selection, by carrying out the
 * billing client's launch steps here directly. It builds a one-item SKU list from the activity's
 * stored remove-ads SkuDetails and validates it. It fills BillingFlowParams with default values,
 * checks which client features are supported, then runs a buy-intent task on the client and waits
 * up to 5000 ms for it. On success, the Bundle's BUY_INTENT is passed to ProxyBillingActivity. On
 * failure, the result goes to the client's notifyResult or to the purchases-updated listener.
 */
package unnamed

import android.app.Activity
import android.app.PendingIntent
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.text.TextUtils

import com.android.billingclient.api.BillingClientImpl
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProxyBillingActivity
import com.android.billingclient.api.SkuDetails
import com.belnevia.videomaker.effectsforpictures.FilterPictureApplication
import com.belnevia.videomaker.effectsforpictures.screens.base.BaseActivity

import java.util.Arrays
import java.util.concurrent.CancellationException
import java.util.concurrent.Future
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException

/**
 * Tied to one BaseActivity, whose purchases map and billingManager supply the SKU data and the
 * billing client.
 */
class BillingFlowListener(val activity : BaseActivity<*>) : PurchaseDialog.Callback {
    override fun onSkuSelected(skuDetails: SkuDetails) {
        // Returns without any notice when no SKU details have been loaded into the activity, or,
        // further down, when the client is not ready.
        if(activity.purchases.isEmpty())
            return
        val billingManager = activity.billingManager
        // The nullable cast means a missing key gives null. The null check loop below then throws
        // IllegalArgumentException for it.
        val removeAdsSku = activity.purchases[FilterPictureApplication.removeAdsKey] as SkuDetails?
        if(!billingManager.billingClient.isReady())
            return
        val skuDetailsList = ArrayList<SkuDetails?>()
        skuDetailsList.add(removeAdsSku)
        if (skuDetailsList.isEmpty())
            throw IllegalArgumentException("SkuDetails must be provided.")
        for (details in skuDetailsList) {
            if (details == null)
                throw IllegalArgumentException("SKU cannot be null.")
        }
        // With a single entry, the checks for matching type and package name are skipped. With
        // several entries, all must share the first entry's type. They must also either all have
        // empty package names or all match the first entry's package name.
        if (skuDetailsList.size > 1) {
            val firstSku = skuDetailsList[0]!!
            val type = firstSku.getType()
            for (details in skuDetailsList) {
                if (type != details!!.getType())
                    throw IllegalArgumentException("SKUs should have the same type.")
            }
            val packageName = firstSku.getPackageName()
            if (TextUtils.isEmpty(packageName)) {
                for (details in skuDetailsList) {
                    if (!TextUtils.isEmpty(details!!.getPackageName()))
                        throw IllegalArgumentException("All SKUs must have the same package name.")
                }
            } else {
                for (details in skuDetailsList) {
                    if (packageName != details!!.getPackageName())
                        throw IllegalArgumentException("All SKUs must have the same package name.")
                }
            }
        }
        // Every optional field is left null, 0 or false, so no old SKU is replaced and no
        // proration mode is sent.
        val billingFlowParams = BillingFlowParams(null)
        billingFlowParams.extraParam = null
        billingFlowParams.accountId = null
        billingFlowParams.obfuscatedProfileId = null
        billingFlowParams.oldSku = null
        billingFlowParams.oldSkuPurchaseToken = null
        billingFlowParams.prorationMode = 0
        billingFlowParams.skuDetailsList = skuDetailsList
        billingFlowParams.vrPurchaseFlow = false

        val launchActivity = billingManager.context as Activity
        val billingClient = billingManager.billingClient as BillingClientImpl
        // Readiness is checked again on the concrete client. This time a disconnect is reported
        // through notifyResult instead of being ignored.
        if (!billingClient.isReady()) {
            billingClient.notifyResult(BillingResults.serviceDisconnected)
            return
        }
        val skus = ArrayList<SkuDetails?>()
        skus.addAll(billingFlowParams.skuDetailsList)
        val firstSku = skus[0]!!
        val skuType = firstSku.getType()
        // Subscription purchases need subscriptionsSupported. The type checked is taken from the
        // first SKU only.
        if (skuType == "subs" && !billingClient.subscriptionsSupported) {
            BillingHelper.logWarn("BillingClient", "Current client doesn't support subscriptions.")
            billingClient.notifyResult(BillingResults.subscriptionsNotSupported)
            return
        }
        val replacesSku = billingFlowParams.oldSku != null
        if (replacesSku && !billingClient.subscriptionsUpdateSupported) {
            BillingHelper.logWarn("BillingClient", "Current client doesn't support subscriptions update.")
            billingClient.notifyResult(BillingResults.subscriptionsUpdateNotSupported)
            return
        }
        // allHavePackageName stays true only if no SKU has an empty package name. When it is true,
        // the request counts as needing extra params.
        var allHavePackageName = true
        for (details in billingFlowParams.skuDetailsList) {
            if (details.getPackageName().isEmpty()) {
                allHavePackageName = false
                break
            }
        }
        // With the defaults set above, this reduces to allHavePackageName. For example, one SKU
        // with a non-empty package name gives true, so extraParamsSupported is then required.
        val needsExtraParams = billingFlowParams.vrPurchaseFlow || billingFlowParams.accountId != null
                || billingFlowParams.extraParam != null || billingFlowParams.obfuscatedProfileId != null
                || billingFlowParams.prorationMode != 0 || allHavePackageName
        if (needsExtraParams && !billingClient.extraParamsSupported) {
            BillingHelper.logWarn("BillingClient", "Current client doesn't support extra params for buy intent.")
            billingClient.notifyResult(BillingResults.extraParamsNotSupported)
            return
        }
        // Joins the SKUs' toString values with ", " and is used only for the verbose log. For
        // example, two SKUs give "a, b".
        var skuList = ""
        for (i in 0 until skus.size) {
            skuList = skuList + skus[i]
            if (i < skus.size - 1) {
                skuList = skuList + ", "
            }
        }
        BillingHelper.logVerbose("BillingClient",
                "Constructing buy intent for " + skuList + ", item type: " + skuType)
        val future: Future<*>
        // When extra params are supported, the library version and every non-empty optional field
        // go into a Bundle for the extra-params task. Otherwise a replace task or a plain
        // buy-intent task is chosen, depending on oldSku.
        if (billingClient.extraParamsSupported) {
            val apiV9Supported = billingClient.apiV9Supported
            val pendingPurchasesEnabled = billingClient.pendingPurchasesEnabled
            val libraryVersion = billingClient.libraryVersion
            val bundle = Bundle()
            bundle.putString("playBillingLibraryVersion", libraryVersion)
            val prorationMode = billingFlowParams.prorationMode
            if (prorationMode != 0) {
                bundle.putInt("prorationMode", prorationMode)
            }
            if (!TextUtils.isEmpty(billingFlowParams.accountId)) {
                bundle.putString("accountId", billingFlowParams.accountId)
            }
            if (!TextUtils.isEmpty(billingFlowParams.obfuscatedProfileId)) {
                bundle.putString("obfuscatedProfileId", billingFlowParams.obfuscatedProfileId)
            }
            if (billingFlowParams.vrPurchaseFlow) {
                bundle.putBoolean("vr", true)
            }
            if (!TextUtils.isEmpty(billingFlowParams.oldSku)) {
                bundle.putStringArrayList("skusToReplace", ArrayList(Arrays.asList(billingFlowParams.oldSku)))
            }
            if (!TextUtils.isEmpty(billingFlowParams.oldSkuPurchaseToken)) {
                bundle.putString("oldSkuPurchaseToken", billingFlowParams.oldSkuPurchaseToken)
            }
            if (apiV9Supported && pendingPurchasesEnabled) {
                bundle.putBoolean("enablePendingPurchases", true)
            }
            // optString returns an empty string when the key is missing, so a SKU without a token
            // adds nothing to the Bundle.
            if (!firstSku.json.optString("skuDetailsToken").isEmpty()) {
                bundle.putString("skuDetailsToken", firstSku.json.optString("skuDetailsToken"))
            }
            if (!TextUtils.isEmpty(firstSku.getPackageName())) {
                bundle.putString("skuPackageName", firstSku.getPackageName())
            }
            if (!TextUtils.isEmpty(billingClient.accountName)) {
                bundle.putString("accountName", billingClient.accountName)
            }
            // SKUs after the first are sent by their SKU id under additionalSkus.
            if (skus.size > 1) {
                val additionalSkus = ArrayList<String>(skus.size - 1)
                for (i in 1 until skus.size) {
                    additionalSkus.add(skus[i]!!.getSku())
                }
                bundle.putStringArrayList("additionalSkus", additionalSkus)
            }
            // For example, apiV9Supported false and vrPurchaseFlow false gives 6, while
            // apiV9Supported true gives 9 whatever the VR flag is.
            val apiVersion = if (billingClient.apiV9Supported) 9 else if (billingFlowParams.vrPurchaseFlow) 7 else 6
            future = billingClient.executeAsync(
                    GetBuyIntentExtraParamsTask(billingClient, apiVersion, firstSku, skuType, billingFlowParams, bundle),
                    5000L, null)
        } else {
            future = if (replacesSku)
                billingClient.executeAsync(GetBuyIntentToReplaceTask(billingClient, billingFlowParams, firstSku), 5000L, null)
            else
                billingClient.executeAsync(GetBuyIntentTask(billingClient, firstSku, skuType), 5000L, null)
        }
        try {
            // Blocks the calling thread for up to 5000 ms while waiting for the task's Bundle.
            val bundle = future.get(5000L, TimeUnit.MILLISECONDS) as Bundle?
            val responseCode = BillingHelper.getResponseCode(bundle, "BillingClient")
            val debugMessage = BillingHelper.getDebugMessage(bundle, "BillingClient")
            // Any nonzero code goes straight to the purchases-updated listener with no purchases,
            // and no purchase screen is launched.
            if (responseCode != 0) {
                val builder = BillingResult.newBuilder()
                builder.responseCode = responseCode
                builder.debugMessage = debugMessage
                val billingResult = builder.build()
                billingClient.broadcastManager.receiver.listener.onPurchasesUpdated(billingResult, null)
                return
            }
            // The context was cast to Activity above, so a non-Activity context would have thrown
            // ClassCastException. The proxy activity receives the client's result receiver and the
            // PendingIntent stored under BUY_INTENT.
            val intent = Intent(launchActivity, ProxyBillingActivity::class.java)
            intent.putExtra("result_receiver", billingClient.resultReceiver)
            intent.putExtra("BUY_INTENT", bundle!!.getParcelable<Parcelable>("BUY_INTENT") as PendingIntent?)
            launchActivity.startActivity(intent)
        } catch (e: TimeoutException) {
            billingClient.notifyResult(BillingResults.serviceTimeout)
            return
        } catch (e: CancellationException) {
            billingClient.notifyResult(BillingResults.serviceTimeout)
            return
        } catch (e: Exception) {
            billingClient.notifyResult(BillingResults.serviceDisconnected)
            return
        }
    }
}
