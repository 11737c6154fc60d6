package com.mellanor.kosheliev.laowaidrive.utils

import android.content.Context
import android.graphics.Point
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Reports taps and long presses on the rows of the RecyclerView it is added to, with the row's
 * adapter position.
 */
class RecyclerItemClickListener(context: Context, private val listener: OnItemClickListener) : RecyclerView.OnItemTouchListener {

    interface OnItemClickListener {
        fun onItemClick(view: View, position: Int)

        fun onItemLongClick(childView: View, position: Int, point: Point)
    }

    // Set on every intercepted event, so the gesture callbacks know which list was touched.
    private var recyclerView: RecyclerView? = null

    private val gestureDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        override fun onSingleTapUp(e: MotionEvent): Boolean {
            val recycler = recyclerView ?: return false
            val child = recycler.findChildViewUnder(e.x, e.y) ?: return false
            listener.onItemClick(child, recycler.getChildAdapterPosition(child))
            return true
        }

        override fun onLongPress(e: MotionEvent) {
            val recycler = recyclerView ?: return
            val child = recycler.findChildViewUnder(e.x, e.y) ?: return
            listener.onItemLongClick(child, recycler.getChildAdapterPosition(child), Point(e.x.toInt(), e.y.toInt()))
        }
    })

    override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
        recyclerView = rv
        // Never intercepts: the rows and the list keep receiving every event, including scrolls.
        gestureDetector.onTouchEvent(e)
        return false
    }

    override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {
    }

    override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {
    }
}
