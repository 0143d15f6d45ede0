/*
 * Guards a one-time install step with a process-wide flag. The first call checks the API level and
 * sets isInstalled, and every later call returns at once.
 */
package unnamed

import android.content.Context
import android.os.Build
import java.io.File

/**
 * Secondary-dex installation for the app's process, run once from
 * FilterPictureApplication.attachBaseContext. From API 21 the runtime (ART) loads every
 * classesN.dex of [sourceApk] itself, and the app's minSdkVersion is 21, so there is nothing to
 * extract into [dataDir]/secondaryFolderName: installing records that it has run.
 */
object MultiDexInstaller {

    var isInstalled = false
        private set

    fun install(
        context: Context,
        sourceApk: File,
        dataDir: File,
        secondaryFolderName: String,
        prefsKeyPrefix: String,
        reinstallOnPatchRecoverableException: Boolean
    ) {
        // Repeat calls are ignored even when their arguments differ, so only the first call's
        // check runs.
        if (isInstalled) return
        // Below API 21, check throws IllegalStateException with this message and isInstalled stays
        // false.
        check(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            "Secondary dex extraction is not supported below API 21 (minSdkVersion is 21)."
        }
        isInstalled = true
    }
}
