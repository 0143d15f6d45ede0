/*
 * Runs the app's real startup path under Robolectric and checks what reaches the screen. The
 * launcher intent is resolved from the package manager. The activity is driven one lifecycle step
 * at a time, so the app-open ad state can be read between calls. describe walks the view tree for
 * printing and for text checks, while the splash test drives its activity in one setup call.
 */
package com.belnevia.videomaker.effectsforpictures

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.belnevia.videomaker.effectsforpictures.screens.home.HomeActivity
import io.github.inflationx.calligraphy3.TypefaceUtils
import com.belnevia.videomaker.effectsforpictures.screens.splash.SplashActivity
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * Starts the app as a user does: the application from the manifest, then its launcher activity.
 * Prints the view tree with its texts and saves the window as target/launcher-screen.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
class StartAppTest {

    /**
     * Builds the launcher activity step by step, watching the app-open ad load start at ON_START
     * and end after the looper runs. It then saves the tree and a picture and checks the screen
     * and its font.
     */
    @Test
    fun launcherOpensHomeWithItsButtonsAndLists() {
        // Must run before the activity is built, so the process lifecycle observer sees this
        // activity's start.
        TestMedia.startProviders()
        val app = RuntimeEnvironment.getApplication()
        assertTrue(app is FilterPictureApplication)
        // !! fails the test if the manifest declares no launcher activity.
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        // The class comes from the intent's component, so the test follows whatever the manifest
        // names.
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(launch.component!!.className) as Class<Activity>
        // ON_START reaches the app's observer: its app-open ad manager asks for an ad, and the
        // stand-in's "no fill" answer, once the looper runs, ends that load.
        val manager = FilterPictureApplication::class.java.getDeclaredField("appOpenAdManager")
            .apply { isAccessible = true }.get(app)
        // loadingAd is read through reflection at each check, so the asserts below see its live
        // value.
        val loading = manager.javaClass.getDeclaredField("loadingAd").apply { isAccessible = true }
        val controller = Robolectric.buildActivity(type, launch).create()
        // Checked between create and start: create alone must not begin a load.
        assertFalse(loading.getBoolean(manager))
        controller.start()
        assertTrue(loading.getBoolean(manager))
        val activity = controller.postCreate(null).resume().visible().get()
        // Without this idle the queued answer never runs and loadingAd stays true.
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(loading.getBoolean(manager))

        val root = activity.window.decorView
        val tree = StringBuilder().also { describe(root, 0, it) }.toString()
        println(tree)
        // The decor view has a size only after visible() has laid it out; a zero width or height
        // would make createBitmap throw.
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        // The path is relative to the working directory, and the target folder must exist there or
        // the write throws.
        File("target/launcher-screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }

        // Asserted after the tree and picture are written, so a failing run still leaves them for
        // inspection.
        assertTrue(activity is HomeActivity)
        // The app's default font reaches the screen's texts through ViewPump and Calligraphy.
        assertSame(TypefaceUtils.load(activity.assets, "fonts/Rubik-Regular.ttf"),
            activity.findViewById<TextView>(R.id.txt_selected_language)!!.typeface)
    }

    @Test
    fun splashShowsItsLayout() {
        // setup runs create, start, postCreate, resume and visible in one call.
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val shown = StringBuilder().also { describe(splash.window.decorView, 0, it) }.toString()
        // The app name must appear as a quoted text in the tree; on failure the whole tree is the
        // message.
        assertTrue(shown, shown.contains("\"" + splash.getString(R.string.app_name) + "\""))
    }

    /**
     * Depth-first, indenting two spaces per level, with lines like TextView #title "Home". A view
     * that is not VISIBLE is skipped with its whole subtree, and a view with NO_ID (-1) gets no
     * name.
     */
    private fun describe(view: View, depth: Int, out: StringBuilder) {
        if (view.visibility != View.VISIBLE) return
        out.append("  ".repeat(depth)).append(view.javaClass.simpleName)
        if (view.id > 0) out.append(" #").append(view.resources.getResourceEntryName(view.id))
        if (view is TextView && view.text.isNotEmpty()) out.append(" \"").append(view.text).append('"')
        out.append('\n')
        if (view is ViewGroup) for (i in 0 until view.childCount) describe(view.getChildAt(i), depth + 1, out)
    }
}
