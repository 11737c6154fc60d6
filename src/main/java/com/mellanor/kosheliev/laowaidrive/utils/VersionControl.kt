package com.mellanor.kosheliev.laowaidrive.utils

import android.app.Activity
import android.os.AsyncTask
import com.mellanor.kosheliev.laowaidrive.BuildConfig
import com.mellanor.kosheliev.laowaidrive.MainActivity
import org.jsoup.Jsoup

/**
 * Reads the newest published version from the store page and calls showUpdate when it is newer
 * than the running build. The activity is taken as MainActivity passes it; the check needs only
 * the callback.
 */
class VersionControl(activity: Activity, private val showUpdate: () -> Unit) {

    // Loads the store page in the background; the result is handled on the main thread
    inner class GetLatestVersion : AsyncTask<String, String, String?>() {

        override fun doInBackground(vararg params: String): String? {
            var newestVersion: String? = null
            try {
                val doc = Jsoup.connect(params[0])
                    .get()
                newestVersion = doc.select("[itemprop=softwareVersion]").first()?.text()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return newestVersion
        }

        override fun onPostExecute(newestVersion: String?) {
            super.onPostExecute(newestVersion)
            if (newestVersion != null && isNewer(newestVersion, BuildConfig.VERSION_NAME)) {
                showUpdate()
            }
        }
    }

    fun getCurrentVersion() {
        // Read on every call, so the page can be changed while the app runs.
        val storePage = System.getProperty(STORE_PAGE_PROPERTY, MainActivity.appLink)
        GetLatestVersion().execute(storePage)
    }

    companion object {
        const val STORE_PAGE_PROPERTY = "laowaidrive.storePage"

        /**
         * Compares dotted versions number by number; a missing part counts as 0, so 1.2 > 1.1.8
         * and 1.1.10 > 1.1.9.
         */
        fun isNewer(version: String, current: String): Boolean {
            val newParts = versionNumbers(version)
            val currentParts = versionNumbers(current)
            for (i in 0 until maxOf(newParts.size, currentParts.size)) {
                val newPart = newParts.getOrElse(i) { 0 }
                val currentPart = currentParts.getOrElse(i) { 0 }
                if (newPart != currentPart) {
                    return newPart > currentPart
                }
            }
            return false
        }

        // Leading digits of each dot-separated part; a part without them ("Varies with device") is 0.
        private fun versionNumbers(version: String): List<Int> =
            version.trim().split(".").map { part -> part.trim().takeWhile { it.isDigit() }.toIntOrNull() ?: 0 }
    }
}
