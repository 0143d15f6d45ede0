/*
 * Uses the deprecated activeNetworkInfo; a missing ConnectivityManager or no active network both
 * give false.
 */
package com.belnevia.videomaker.effectsforpictures.screens.editor

import android.content.Context
import android.net.ConnectivityManager

/**
 * True when the device has a connected network (the ad shown before an export is loaded online).
 */
@Suppress("DEPRECATION")
fun isConnectedToNetwork(context: Context): Boolean {
    val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
    return manager?.activeNetworkInfo?.isConnected == true
}
