/*
 * Wraps one billing client for an activity. Construction schedules a single initial report on the
 * main looper, with sku details first and held purchases second, so the listener gets both only
 * after the constructor returns. Later purchase flows come back through onPurchasesUpdated,
 * because the manager registers itself as the client's listener.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientImpl
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetails

/**
 * The app's in-app billing: connects a billing client, then reports the store's details of [skus]
 * and the purchases the user holds, and forwards later purchase updates. Every answer reaches
 * [listener] on the main thread.
 */
class BillingManager(
    activity: Activity,
    private val listener: Listener,
    private val skus: MutableList<String>
) : PurchasesUpdatedListener {

    interface Listener {
        fun onPurchaseComplete(purchase: Purchase)
        fun onSkuDetails(skuDetailMap: HashMap<String, SkuDetails>)
        fun onPurchasesUpdated(purchases: List<Purchase>?)
    }

    val context: Context = activity
    val billingClient: BillingClient = BillingClientImpl(activity, this)

    init {
        Handler(Looper.getMainLooper()).post {
            val details = hashMapOf<String, SkuDetails>()
            // Details are keyed by sku; a sku the store does not return is simply absent from the
            // map.
            billingClient.querySkuDetails("inapp", skus).forEach { details[it.sku] = it }
            listener.onSkuDetails(details)
            // Held purchases arrive after the details, through the same callback that later
            // purchase updates use.
            listener.onPurchasesUpdated(billingClient.queryPurchases("inapp"))
        }
    }

    /** A failed flow hands on null (nothing known changed); a successful one its purchases. */
    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: List<Purchase>?) {
        if (billingResult.responseCode != BillingClient.BillingResponseCode.OK || purchases == null) {
            listener.onPurchasesUpdated(null)
            return
        }
        // Only PURCHASED entries are completed, each before the full list is reported; other
        // states appear only in the list.
        purchases.filter { it.purchaseState == Purchase.PurchaseState.PURCHASED }
            .forEach { listener.onPurchaseComplete(it) }
        listener.onPurchasesUpdated(purchases)
    }
}
