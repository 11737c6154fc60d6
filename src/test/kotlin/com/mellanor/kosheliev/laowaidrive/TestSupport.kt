package com.mellanor.kosheliev.laowaidrive

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.mellanor.kosheliev.laowaidrive.ChooseLanguage.ChooseLanguageActivity
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration

fun idle(millis: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

/** Starts the activity that [from] started last, as the system would. */
fun <T : Activity> follow(from: Activity, type: Class<T>): T {
    val intent = shadowOf(from).nextStartedActivity
    check(intent.component!!.className == type.name) { "started ${intent.component!!.className}, not ${type.name}" }
    return launch(type, intent)
}

/** Creates the activity and, unless it finished in onCreate, takes it to the foreground. */
fun <T : Activity> launch(type: Class<T>, intent: Intent? = null): T {
    val controller = Robolectric.buildActivity(type, intent).create()
    if (!controller.get().isFinishing) controller.start().postCreate(null).resume().visible()
    return controller.get()
}

/** A main screen on English after the first run: main -> language chooser -> English row -> main. */
fun englishMain(): MainActivity {
    val chooser = follow(launch(MainActivity::class.java), ChooseLanguageActivity::class.java)
    tapRow(chooser.findViewById(R.id.languages_rv), 0)
    follow(chooser, MainActivity::class.java)
    idle()
    return launch(MainActivity::class.java).also { shadowOf(it).clearNextStartedActivities() }
}

/** A finger tap on the row at [position], as RecyclerItemClickListener sees it. */
fun tapRow(list: RecyclerView, position: Int) {
    val row: View = list.findViewHolderForAdapterPosition(position)!!.itemView
    val x = row.left + row.width / 2f
    val y = row.top + row.height / 2f
    val now = SystemClock.uptimeMillis()
    list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0))
    list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0))
    idle()
}
