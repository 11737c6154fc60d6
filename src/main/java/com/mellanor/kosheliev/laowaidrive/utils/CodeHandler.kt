/*
 * Creating a CodeHandler immediately fetches the page at codeLink on a background thread. It reads
 * the page text as JSON holding a codes array, stores the list in codes, and then passes it to
 * setCodes on the main thread. On any failure, codes keeps its earlier value, which starts out
 * empty, and setCodes still runs.
 */
package com.mellanor.kosheliev.laowaidrive.utils

import android.os.AsyncTask
import com.google.gson.Gson
import com.google.gson.annotations.Expose
import org.json.JSONObject
import org.jsoup.Jsoup

class CodeHandler(private val setCodes: (List<String>) -> Unit) {

    val codeLink: String get() = System.getProperty("laowaidrive.codesPage", "https://codes.example/data.html")
    var codes = listOf<String>()

    class Codes(@Expose var codes: List<String>)

    // Loads the code list in the background and hands it to setCodes when done
    inner class GetLatestVersion : AsyncTask<String, String, JSONObject>() {

        override fun onPreExecute() {
            super.onPreExecute()
        }

        override fun doInBackground(vararg params: String?): JSONObject {

            try {
                val doc = Jsoup.connect(codeLink)
                    .get()
                // A null parse result becomes an empty list.
                codes = Gson().fromJson(
                    doc.text(),
                    Codes::class.java
                )?.codes ?: listOf()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return JSONObject()
        }

        override fun onPostExecute(version: JSONObject) {
            setCodes(codes)
            super.onPostExecute(version)
        }
    }

    init {
        GetLatestVersion().execute()
    }
}
