package com.belnevia.videomaker.effectsforpictures.screens.editor

import android.Manifest
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.afollestad.materialdialogs.MaterialDialog
import com.belnevia.videomaker.effectsforpictures.FilterPictureApplication
import com.belnevia.videomaker.effectsforpictures.R
import unnamed.DefaultPermissionRequestBuilder
import unnamed.MediaUtils
import unnamed.NoNetworkDialog
import unnamed.SelectTypeExportBinding

/**
 * Handles the confirm button of the export-type dialog.
 */
class ExportTypeClickListener(private val binding: SelectTypeExportBinding, private val dialog: MaterialDialog, private val provider: SelectTypeExportDialogProvider) : View.OnClickListener {

    override fun onClick(v: View) {
        // If neither option is checked, the dialog stays open and the export runs with the flag
        // false.
        if (binding.y.isChecked || binding.z.isChecked) {
            dialog.dismiss()

            // When export is enabled, the session is exported at once with no permission or
            // network check.
            if (FilterPictureApplication.isMediaExportEnabled) {
                MediaUtils.exportSession(provider.activity, getSession(provider.activity), binding.y.isChecked || binding.z.isChecked, provider.activity.getAsyncTimer(), provider.activity.getTimerTask())
            } else {
                // Otherwise the network-state permission must be granted before anything else
                // happens.
                val requiredPermissions = arrayOf(Manifest.permission.ACCESS_NETWORK_STATE)
                try {
                    provider.activity.lifecycleScope.a {
                        val permissionBuilder = MediaUtils.createPermissionBuilder(provider.activity)
                        permissionBuilder.setRejectMessage(R.string.reject_permission)
                        (permissionBuilder as DefaultPermissionRequestBuilder).permissions = requiredPermissions.copyOf()
                        // Suspends until the user answers. If the permission is not granted,
                        // nothing further happens here.
                        val requestPermissionsResult = permissionBuilder.build().await()

                        if (requestPermissionsResult.granted) {
                            // Without a connection, a no-network dialog is shown and nothing is
                            // exported or shown.
                            if (isConnectedToNetwork(provider.activity)) {
                                showLoadingFor(provider.activity)
                                // The flag is read again after the permission wait rather than
                                // reusing the earlier check.
                                if (!FilterPictureApplication.isMediaExportEnabled) {
                                    provider.activity.showInterstitialFor(binding.y.isChecked || binding.z.isChecked)
                                } else {
                                    MediaUtils.exportSession(provider.activity, getSession(provider.activity), binding.y.isChecked || binding.z.isChecked, provider.activity.getAsyncTimer(), provider.activity.getTimerTask())
                                }
                            } else {
                                NoNetworkDialog(provider.activity).show()
                            }
                        }
                    }
                } catch (e: Exception) {
                    // the permission request is skipped when it cannot be started
                }
            }
        } else {
            MediaUtils.exportSession(provider.activity, getSession(provider.activity), binding.y.isChecked || binding.z.isChecked, provider.activity.getAsyncTimer(), provider.activity.getTimerTask())
        }
    }

}
