/*
 * Handles the export dialog's create button: it closes the dialog and either exports the session
 * directly through MediaUtils.exportSession or, when ads are enabled and an HD option is checked,
 * requests the network-state permission, checks connectivity and shows an interstitial instead.
 * Each export or interstitial call is passed the current checked state of radioHd or radioHdHasAds
 * as its HD flag, and every export takes the session, async timer and timer task from the
 * activity.
 */
package com.belnevia.videomaker.effectsforpictures.screens.editor

import android.Manifest
import android.view.View
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import com.afollestad.materialdialogs.MaterialDialog
import com.belnevia.videomaker.effectsforpictures.FilterPictureApplication
import com.belnevia.videomaker.effectsforpictures.R
import unnamed.MediaUtils
import unnamed.NoNetworkDialog
import unnamed.ExportTypeDialogBinding

class ExportTypeClickListener(private val binding: ExportTypeDialogBinding, private val dialog: MaterialDialog, private val provider: SelectTypeExportDialogProvider) : View.OnClickListener {

    override fun onClick(v: View) {
        // The dialog closes whatever is checked. If neither HD option is checked, the export runs
        // with the flag false.
        dialog.dismiss()
        if (binding.radioHd.isChecked || binding.radioHdHasAds.isChecked) {

            // When ads are disabled, the session is exported at once with no permission or
            // network check.
            if (FilterPictureApplication.adsDisabled) {
                MediaUtils.exportSession(provider.activity, provider.activity.getSession(), binding.radioHd.isChecked || binding.radioHdHasAds.isChecked, provider.activity.getAsyncTimer(), provider.activity.getTimerTask())
            } else {
                // The permission builder receives a copy of this array, so later changes to the
                // array do not reach it.
                val requiredPermissions = arrayOf(Manifest.permission.ACCESS_NETWORK_STATE)
                try {
                    provider.activity.lifecycleScope.launch {
                        val permissionBuilder = MediaUtils.permissionBuilder(provider.activity)
                        permissionBuilder.rationale(R.string.reject_permission)
                        permissionBuilder.permissions = requiredPermissions.copyOf()
                        // The request is made inside a coroutine on the activity's lifecycleScope;
                        // when the result is not granted, nothing further happens and no export
                        // starts.
                        val requestPermissionsResult = permissionBuilder.build().request()

                        if (requestPermissionsResult.isGranted) {
                            if (isConnectedToNetwork(provider.activity)) {
                                provider.activity.showLoading()
                                // adsDisabled is read again here, after the permission request, so
                                // the branch follows its value at this point rather than at click
                                // time.
                                if (!FilterPictureApplication.adsDisabled) {
                                    provider.activity.showInterstitialFor(binding.radioHd.isChecked || binding.radioHdHasAds.isChecked)
                                } else {
                                    MediaUtils.exportSession(provider.activity, provider.activity.getSession(), binding.radioHd.isChecked || binding.radioHdHasAds.isChecked, provider.activity.getAsyncTimer(), provider.activity.getTimerTask())
                                }
                            } else {
                                // Without a connection, a NoNetworkDialog is shown and neither the
                                // loading indicator nor an export starts.
                                NoNetworkDialog(provider.activity).show()
                            }
                        }
                    }
                } catch (e: Exception) {
                    // the permission request is skipped when it cannot be started
                }
            }
        } else {
            MediaUtils.exportSession(provider.activity, provider.activity.getSession(), binding.radioHd.isChecked || binding.radioHdHasAds.isChecked, provider.activity.getAsyncTimer(), provider.activity.getTimerTask())
        }
    }

}
