/*
 * Robolectric tests of BuyBookActivity. The first test starts a local GreenMail SMTP server and
 * points the app's mail settings at it through system properties, which GMailSender reads on each
 * send. It then checks that the cover image follows the book type, part and language, and that a
 * valid order arrives with the expected subject and body lines. It also checks that the order
 * button and progress dialog stay in their busy state until sending ends. The second test fills
 * the form field by field and checks that each tap on order flags exactly one input.
 */
package com.mellanor.kosheliev.laowaidrive

import android.content.Intent
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.Spinner
import org.robolectric.RuntimeEnvironment
import com.bumptech.glide.request.SingleRequest
import com.bumptech.glide.request.target.DrawableImageViewTarget
import com.google.android.material.textfield.TextInputLayout
import com.icegreen.greenmail.util.GreenMail
import com.icegreen.greenmail.util.ServerSetup
import com.mellanor.kosheliev.laowaidrive.commercial.BuyBookActivity
import com.mellanor.kosheliev.laowaidrive.dialog.Dialogs
import com.mellanor.kosheliev.laowaidrive.dialog.ResultDialogFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowProgressDialog

@RunWith(RobolectricTestRunner::class)
class BookOrderTest {

    /**
     * Each test gets a fresh activity built from an explicit intent.
     */
    private fun open() = launch(BuyBookActivity::class.java,
        Intent(RuntimeEnvironment.getApplication(), BuyBookActivity::class.java))

    /**
     * A new DrawableImageViewTarget over the same ImageView reads back the request Glide stored on
     * that view. The request's private "model" field is the drawable resource id that was asked
     * for, so the tests can compare it with R.drawable values.
     */
    private fun cover(book: BuyBookActivity): Any? {
        val request = DrawableImageViewTarget(book.findViewById<ImageView>(R.id.buyBookIv)).request
        return SingleRequest::class.java.getDeclaredField("model").apply { isAccessible = true }.get(request)
    }

    /**
     * Sets text directly, so any input filter on the field still applies; the Latin city name in
     * the second test relies on this.
     */
    private fun BuyBookActivity.type(id: Int, text: String) = findViewById<EditText>(id).setText(text)
    // setSelection(int) under Robolectric calls the listener with no selected view; a device calls it after layout.
    private fun BuyBookActivity.pick(id: Int, position: Int) { findViewById<Spinner>(id).setSelection(position, false); idle() }
    /**
     * idle() after the click lets posted work, such as dialogs and image loads, run before the
     * next assertion.
     */
    private fun BuyBookActivity.tap(id: Int) { findViewById<android.view.View>(id).performClick(); idle() }

    /** Taps order and gives the errors shown, by input id. */
    private fun order(book: BuyBookActivity): List<Int> {
        // The inputs are listed in the order the form is checked, and the result keeps only those
        // whose TextInputLayout shows an error.
        book.tap(R.id.buyBookButton)
        return listOf(R.id.cityInput, R.id.addressInput, R.id.phoneInput, R.id.nameInput, R.id.mailInput)
            .filter { book.findViewById<TextInputLayout>(it).error != null }
    }

    @Test
    fun coverFollowsTheChoiceAndAValidOrderIsMailed() {
        // Port 0 with dynamicPort lets the server pick a free local port, which is read back below
        // through mail.smtp.port.
        val mail = GreenMail(ServerSetup(0, "127.0.0.1", ServerSetup.PROTOCOL_SMTP).dynamicPort())
        mail.start()
        mail.setUser("app-sender", "test-password")
        // The current values are saved first so the finally block can restore them, or clear them
        // when they were unset, and later tests see the same properties as before.
        val keys = listOf("laowaidrive.smtpPort", "laowaidrive.smtpSsl", "laowaidrive.smtpPassword")
        val old = keys.map { System.getProperty(it) }
        // Matches the password given to the server's user above.
        System.setProperty("laowaidrive.smtpPassword", "test-password")
        System.setProperty("laowaidrive.smtpPort", mail.smtp.port.toString())
        // With SSL off, GMailSender sets no SSL socket factory and speaks plain SMTP, as this
        // GreenMail setup expects.
        System.setProperty("laowaidrive.smtpSsl", "false")
        try {
            val book = open()
            // The info dialog for the default choice starts with the colorBook text, and the
            // default cover is pdfbook1_en.
            book.tap(R.id.infoButton)
            val info = book.supportFragmentManager.findFragmentByTag(Dialogs.RESULT_DIALOG) as ResultDialogFragment
            assertTrue(info.message.startsWith(book.getString(R.string.colorBook)))
            assertEquals(R.drawable.pdfbook1_en, cover(book))
            // Trace of the cover: originalBook gives book1_en, part4 gives book4_en, and language
            // position 3 gives book4_zh; the mailed body later names that language Chinese.
            book.tap(R.id.originalBook)
            assertEquals(R.drawable.book1_en, cover(book))
            book.tap(R.id.part4)
            assertEquals(R.drawable.book4_en, cover(book))
            book.pick(R.id.languagesSpinner, 3)
            assertEquals(R.drawable.book4_zh, cover(book))

            // Position 1 of the provinces spinner is reported as "Province: Beijing" in the mail.
            book.pick(R.id.provincesSpinner, 1)
            book.type(R.id.cityEdit, "北京")
            book.type(R.id.addressEdit, "朝阳路 5")
            book.type(R.id.phoneEdit, "+8613800000000")
            book.type(R.id.nameEdit, "Anna Li")
            book.type(R.id.mailEdit, "anna@example.com")
            book.type(R.id.commentEdit, "Soon")
            assertEquals(listOf<Int>(), order(book))
            val button = book.findViewById<Button>(R.id.buyBookButton)
            // Right after the tap the button is disabled and the progress dialog shows, so the
            // order cannot be sent twice while sending runs.
            assertFalse(button.isEnabled)
            assertTrue(ShadowProgressDialog.getLatestDialog().isShowing)

            // Waits up to 10 s for exactly one message to reach the server.
            assertTrue(mail.waitForIncomingEmail(10000, 1))
            val sent = mail.receivedMessages[0]
            // Subject and body come from the form: original book, part 4, plus one "Label: value"
            // line for each field.
            assertEquals("Printed book, Part 4", sent.subject)
            val body = sent.content.toString()
            listOf("Name: Anna Li", "Province: Beijing", "City: 北京", "Email: anna@example.com",
                "Phone Number: +8613800000000", "Address: 朝阳路 5", "Language: Chinese", "Comment: Soon")
                .forEach { assertTrue(it, body.contains(it)) }
            // The end of sending is handled on the main looper, so the loop keeps calling idle()
            // until the button comes back or 10 s pass.
            val end = System.currentTimeMillis() + 10000
            while (!button.isEnabled && System.currentTimeMillis() < end) { Thread.sleep(20); idle() }
            assertTrue(button.isEnabled)
            assertFalse(ShadowProgressDialog.getLatestDialog().isShowing)
        } finally {
            // Runs even when an assertion fails, so the server port is freed and the properties
            // are restored.
            mail.stop()
            keys.zip(old).forEach { (k, v) -> if (v == null) System.clearProperty(k) else System.setProperty(k, v) }
        }
    }

    @Test
    fun formErrorsShowOneAtATime() {
        // A fresh activity starts on the PDF book, for which only the name is checked, and an
        // empty name fails.
        val book = open()
        // The PDF book asks for no delivery details.
        assertEquals(listOf(R.id.nameInput), order(book))
        book.tap(R.id.originalBook)
        // Choosing the printed book and a province brings in the delivery fields; only the first
        // invalid one, the empty city, is flagged.
        book.pick(R.id.provincesSpinner, 1)
        assertEquals(listOf(R.id.cityInput), order(book))
        book.type(R.id.cityEdit, "Beijing") // the filter takes digits and CJK only
        assertEquals(listOf(R.id.cityInput), order(book))
        book.type(R.id.cityEdit, "北京")
        // Once the city passes, the next check in line, the address, is the only error shown.
        assertEquals(listOf(R.id.addressInput), order(book))
        book.type(R.id.addressEdit, "5")
        book.type(R.id.phoneEdit, "call me")
        assertEquals(listOf(R.id.phoneInput), order(book))
        book.type(R.id.phoneEdit, "13800000000")
        // "Bob" is rejected while "Anna" passes.
        book.type(R.id.nameEdit, "Bob")
        assertEquals(listOf(R.id.nameInput), order(book))
        book.type(R.id.nameEdit, "Anna")
        book.type(R.id.mailEdit, "anna@")
        assertEquals(listOf(R.id.mailInput), order(book))
        // Valid, but no language chosen: nothing is ordered.
        book.type(R.id.mailEdit, "anna@example.com")
        // No errors, and the button stays enabled because no order is sent.
        assertEquals(listOf<Int>(), order(book))
        assertTrue(book.findViewById<Button>(R.id.buyBookButton).isEnabled)
    }
}
