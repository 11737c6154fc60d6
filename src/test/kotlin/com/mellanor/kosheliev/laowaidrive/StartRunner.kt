package com.mellanor.kosheliev.laowaidrive

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.Duration

/**
 * The host's part of the start (README): launches Splash, lets its animation end, follows each
 * activity that is started and saves a screenshot of each screen under target/screens.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartRunner {

    @Test
    fun start() {
        val dir = File("target/screens").apply { mkdirs() }
        var activity: Activity = Robolectric.buildActivity(Splash::class.java).setup().get()
        var screen = 0
        while (true) {
            if (activity.window.decorView.width > 0) save(activity, File(dir, "${++screen}-${activity.javaClass.simpleName}.png"))
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
            val next = shadowOf(activity).nextStartedActivity ?: break
            @Suppress("UNCHECKED_CAST")
            val type = Class.forName(next.component!!.className) as Class<Activity>
            val controller = Robolectric.buildActivity(type, next).create()
            // an activity that finishes in onCreate goes no further, as on a device
            if (!controller.get().isFinishing) controller.start().postCreate(null).resume().visible()
            activity = controller.get()
        }
        println("start ended on ${activity.javaClass.simpleName}; screenshots in ${dir.absolutePath}")
    }

    private fun save(activity: Activity, file: File) {
        val view = activity.window.decorView
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
