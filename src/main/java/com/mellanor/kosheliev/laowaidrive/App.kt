/*
 * Keeps a static reference to the running App in its companion when the object is constructed, and
 * creates a Firebase Analytics instance in onCreate.
 */
package com.mellanor.kosheliev.laowaidrive

import android.app.Application
import com.google.firebase.analytics.FirebaseAnalytics

class App : Application() {
    init {
        instance = this
    }


    private var sAnalytics: FirebaseAnalytics? = null


    override fun onCreate() {
        super.onCreate()
        sAnalytics = FirebaseAnalytics.getInstance(this)
    }

    companion object {

        private var instance: App? = null
    }
}
