package com.selrovio.picopino

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import com.selrovio.picopino.ui.activity.SplashActivity
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.time.Duration
import java.io.File

/**
 * The start runner of README (not a test: it asserts nothing and surefire does not pick it up).
 * Launches the manifest's launcher activity, lets the start path run against the server that
 * -Dpicopino.server names, and prints the texts of the screen it reached. With the argument
 * "accept" it taps 确定 on the first-run privacy pop, as a user would, and goes on.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartRunner {

    @Test
    fun start() {
        var screen: Activity = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // Robolectric records the activities the app starts; the runner starts them, as the system would
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
            if (System.getProperty("accept") != null && screen is SplashActivity) {
                // 同意隐私政策，如同用户点了“确定”
                Screens.find(R.id.confirm_tv)?.performClick()
            }
            Screens.next(screen)?.let { screen = it }
        }
        val activity = screen
        println("界面: ${activity.javaClass.simpleName}")
        // the activity's window and the ones above it (pops, dialogs)
        val roots = Screens.windows()
        Screens.texts().forEach { println("  $it") }
        val root = activity.window.decorView
        val out = System.getProperty("screenshot") ?: return
        runCatching {
            val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            roots.forEach { it.draw(canvas) }
            File(out).outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("截图: $out")
        }.onFailure { println("截图失败: $it") }
    }

    companion object {
        @JvmStatic
        fun main(args: Array<String>) {
            args.firstOrNull()?.let { System.setProperty("screenshot", it) }
            if (args.contains("accept")) System.setProperty("accept", "true")
            val result = JUnitCore.runClasses(StartRunner::class.java)
            result.failures.forEach { println(it.trace) }
            System.exit(if (result.wasSuccessful()) 0 else 1)
        }
    }
}
