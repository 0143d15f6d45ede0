/*
 * Declares only the callback contract: the dialog reports the chosen SkuDetails through
 * onSkuSelected.
 */
package unnamed

import com.android.billingclient.api.SkuDetails

/**
 * The remove-ads purchase dialog; its [Callback] gets the product the user chose to buy.
 */
class PurchaseDialog {

    interface Callback {
        fun onSkuSelected(skuDetails: SkuDetails)
    }
}
