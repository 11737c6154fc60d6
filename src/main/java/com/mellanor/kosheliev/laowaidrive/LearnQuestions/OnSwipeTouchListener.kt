/*
 * Turns horizontal flings on a view into "prev" (rightward) and "next" (leftward) calls to
 * onGesture, but only for one-finger gestures. onTouch records the finger count in fingersCount
 * and passes each event to a GestureDetector. The detector's listener then checks distance, speed
 * and direction in onFling.
 */
package com.mellanor.kosheliev.laowaidrive.LearnQuestions

import android.content.Context
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View

class OnSwipeTouchListener constructor(ctx: Context, val onGesture: (gesture: String) -> Unit): View.OnTouchListener {

    private val gestureDetector: GestureDetector
    /**
     * Minimum horizontal travel in pixels, and speed in pixels per second, that a fling needs.
     */
    private val SWIPE_THRESHOLD = 200
    private val SWIPE_VELOCITY_THRESHOLD = 200
    /**
     * Highest pointer count seen since the gesture's first finger went down.
     */
    var fingersCount: Int = 0

    init {
        gestureDetector = GestureDetector(ctx, GestureListener())
    }

    fun resetFingers() {
        fingersCount = 0;
    }

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        // Resetting on the first finger before counting makes each gesture start from its own
        // pointer count.
        if (event.actionMasked == MotionEvent.ACTION_DOWN) resetFingers()
        if (event.pointerCount > fingersCount) {
            fingersCount = event.pointerCount
        }
        return gestureDetector.onTouchEvent(event)
    }

    private inner class GestureListener : GestureDetector.SimpleOnGestureListener() {
        /**
         * Returning true lets onTouch claim the down event, so the view keeps receiving the
         * gesture and flings can be detected.
         */
        override fun onDown(e: MotionEvent): Boolean {
            return true
        }

        override fun onFling(e1: MotionEvent, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
            var result = false
            try {
                val diffY = e2.y - e1.y
                val diffX = e2.x - e1.x
                // Example: dx -300, dy 40 and velocityX -900 is horizontal and past both
                // thresholds, so one finger fires "next"; two fingers fire nothing but still reset
                // the count.
                if (Math.abs(diffX) > Math.abs(diffY)) {
                    if (Math.abs(diffX) > SWIPE_THRESHOLD && Math.abs(velocityX) > SWIPE_VELOCITY_THRESHOLD) {
                        if (diffX > 0) {
                            if (fingersCount == 1) {
                                onGesture.invoke("prev")
                            } else { -1 }
                        } else {
                            if (fingersCount == 1) {
                                onGesture.invoke("next")
                            } else { -1 }
                        }
                        // The count also resets after a qualifying horizontal fling.
                        resetFingers()
                    }
                }
                // Any fling that ends without an exception is reported as handled, even a vertical
                // or short one.
                result = true
            } catch (exception: Exception) {
                exception.printStackTrace()
            }

            return result
        }

    }
}
