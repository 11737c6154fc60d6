/*
 * Tests the store-version check that runs when the main screen starts, and the code list fetch,
 * against a local HttpServer. serving starts a server on a free port, points a system property at
 * its /page path while a block runs, then restores the property and stops the server. awaitTasks
 * waits for the background AsyncTask work and then runs what it posted on the main looper. seed
 * taps English in the chooser so MainActivity has a language to start with. isNewer is also
 * checked directly on pairs of version strings.
 */
package com.mellanor.kosheliev.laowaidrive

import android.content.Intent
import android.os.AsyncTask
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.mellanor.kosheliev.laowaidrive.ChooseLanguage.ChooseLanguageActivity
import com.mellanor.kosheliev.laowaidrive.dialog.CommonDialogFragment
import com.mellanor.kosheliev.laowaidrive.dialog.Dialogs
import com.mellanor.kosheliev.laowaidrive.utils.CodeHandler
import com.mellanor.kosheliev.laowaidrive.utils.VersionControl
import com.sun.net.httpserver.HttpServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.net.InetSocketAddress
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class UpdateCheckCodeListTest {

    /** Serves [body] at /page on 127.0.0.1 while [block] runs, with [property] pointing at it. */
    private fun <T> serving(property: String, body: String, block: (String) -> T): T {
        // Port 0 lets the system pick a free port, which is read back from server.address.
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/page") { exchange ->
            val bytes = body.toByteArray()
            // The length sent is the byte count and not the character count, so a body with
            // non-ASCII text is sent whole.
            exchange.sendResponseHeaders(200, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        server.start()
        // Keeps the earlier value so that finally restores it, or clears the property if it had
        // none.
        val old = System.getProperty(property)
        val base = "http://127.0.0.1:${server.address.port}"
        System.setProperty(property, "$base/page")
        try {
            return block(base)
        } finally {
            if (old == null) System.clearProperty(property) else System.setProperty(property, old)
            server.stop(0)
        }
    }

    /** Waits for the AsyncTasks started so far, then runs what they posted. */
    private fun awaitTasks() {
        val done = CountDownLatch(1)
        // SERIAL_EXECUTOR runs tasks one at a time in order, so this marker counts down only after
        // every task queued before it; the latch waits up to ten seconds.
        AsyncTask.SERIAL_EXECUTOR.execute { done.countDown() }
        assertTrue(done.await(10, TimeUnit.SECONDS))
        // The main looper then runs the results the tasks posted.
        idle()
    }

    private fun seed() = tapRow(launch(ChooseLanguageActivity::class.java).findViewById<RecyclerView>(R.id.languages_rv), 0)

    private fun page(version: String) = "<html><body><div itemprop=\"softwareVersion\"> $version </div></body></html>"

    @Test
    fun aNewerStoreVersionShowsTheUpdateDialogThatOpensTheStorePage() {
        seed()
        // Launching and waiting happen inside serving, because the server stops and the property
        // is restored when the block returns.
        val main = serving(VersionControl.STORE_PAGE_PROPERTY, page("1.2.0")) { launch(MainActivity::class.java).also { awaitTasks() } }
        val dialog = main.supportFragmentManager.findFragmentByTag(Dialogs.COMMON_DIALOG) as CommonDialogFragment
        assertEquals("Update", dialog.title)
        dialog.requireView().findViewById<View>(R.id.common_accept).performClick()
        val opened = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals(MainActivity.appLink, opened.dataString)
    }

    @Test
    fun theSameVersionOrAnUnreadablePageShowsNothing() {
        seed()
        // A page with the build's own version, and a page without the softwareVersion element;
        // neither may show a dialog.
        for (page in listOf(page(BuildConfig.VERSION_NAME), "<html><body>Varies with device</body></html>")) {
            val main = serving(VersionControl.STORE_PAGE_PROPERTY, page) { launch(MainActivity::class.java).also { awaitTasks() } }
            assertNull(main.supportFragmentManager.findFragmentByTag(Dialogs.COMMON_DIALOG))
        }
        // Nothing listens here (pom.xml's default store page).
        val main = launch(MainActivity::class.java)
        awaitTasks()
        assertNull(main.supportFragmentManager.findFragmentByTag(Dialogs.COMMON_DIALOG))
    }

    @Test
    fun versionsCompareNumberByNumber() {
        assertTrue(VersionControl.isNewer("1.2", "1.1.8"))
        // Parts compare as numbers: 10 beats 9, where a string comparison would rank them the
        // other way.
        assertTrue(VersionControl.isNewer("1.1.10", "1.1.9"))
        assertTrue(VersionControl.isNewer("2", "1.9.9"))
        assertFalse(VersionControl.isNewer("1.1.8", "1.1.8"))
        // A trailing .0 counts as equal, not as newer.
        assertFalse(VersionControl.isNewer("1.1.8.0", "1.1.8"))
        assertFalse(VersionControl.isNewer("1.1.7", "1.1.8"))
        // A version that is not a number is never newer.
        assertFalse(VersionControl.isNewer("Varies with device", "1.1.8"))
    }

    @Test
    fun codeHandlerHandsOnThePageCodesOrAnEmptyList() {
        var codes: List<String>? = null
        serving("laowaidrive.codesPage", """{"codes":["A1B2","C3D4"]}""") { base ->
            CodeHandler { codes = it }
            // Constructing CodeHandler is enough to start the fetch, and the callback receives the
            // list.
            awaitTasks()
            assertEquals(listOf("A1B2", "C3D4"), codes)
            // No context serves /missing, so the server answers 404, and the callback is expected
            // to get an empty list.
            System.setProperty("laowaidrive.codesPage", "$base/missing")
            CodeHandler { codes = it }
            awaitTasks()
            assertEquals(listOf<String>(), codes)
        }
    }
}
