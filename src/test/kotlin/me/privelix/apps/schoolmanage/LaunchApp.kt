package me.privelix.apps.schoolmanage

import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.test.ext.junit.runners.AndroidJUnit4
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * Starts the app the way Android does, from the manifest's MAIN/LAUNCHER intent, with the stand-in
 * servers running, follows the activities it opens and saves a picture of the screen it shows:
 * `mvn test -Dtest=LaunchApp` (picture in target/screenshots/launch.png).
 */
@RunWith(AndroidJUnit4::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class LaunchApp : AppHarness() {

    @Test
    fun start() {
        var scenario = launchApp()
        while (true) scenario = launch(startedActivity() ?: break)
        Thread.sleep(1_000)
        compose.waitForIdle()
        val dir = File(System.getProperty("screenshot.dir") ?: "target/screenshots").apply { mkdirs() }
        scenario.onActivity { activity ->
            val view = activity.window.decorView
            val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
            view.draw(Canvas(bitmap))
            File(dir, "launch.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
    }
}
