/*
 * Exercises the main screen's informational parts: the registration screen with an address per
 * city, the offer dialogs for the book, document translation and WeChat contact, and the drawer's
 * contact, share and outside links. Each test starts from englishMain() and taps a view with
 * tap(). It then checks either the newest dialog through offer() or the intent the tap started
 * through viewed() or nextStartedActivity.
 */
package com.mellanor.kosheliev.laowaidrive

import android.app.Dialog
import android.content.Intent
import android.graphics.Typeface
import android.text.Spanned
import android.text.style.ClickableSpan
import android.text.style.StyleSpan
import android.view.View
import android.widget.Spinner
import android.widget.TextView
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import com.google.android.material.navigation.NavigationView
import com.mellanor.kosheliev.laowaidrive.registration.RegistrationActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class RegistrationOffersDrawerTest {

    /**
     * Clicks the view, then idles so its effects are in place before the caller checks them.
     */
    private fun tap(view: View) { view.performClick(); idle() }

    /**
     * ShadowDialog keeps the most recently shown dialog. The assertion fails if that dialog has
     * already been dismissed.
     */
    private fun offer(): Dialog = ShadowDialog.getLatestDialog().also { assertTrue(it.isShowing) }

    private fun text(dialog: Dialog, id: Int) = dialog.findViewById<TextView>(id).text.toString()

    private fun visibility(dialog: Dialog, id: Int) = dialog.findViewById<View>(id).visibility

    /**
     * Pops the next started intent, which must be a view action, and returns its data as a string.
     * If the intent has no data, the !! fails.
     */
    private fun viewed(activity: android.app.Activity): String {
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        return intent.dataString!!
    }

    @Test
    fun registrationShowsTextsBoldAddressLabelsAndTheDocumentOffer() {
        val main = englishMain()
        tap(main.findViewById(R.id.registration_view))
        val registration = follow(main, RegistrationActivity::class.java)
        assertEquals(main.getString(R.string.registerTitle), registration.findViewById<TextView>(R.id.registerTitle).text.toString())
        assertEquals(main.getString(R.string.registerFooter), registration.findViewById<TextView>(R.id.registerFooter).text.toString())

        val addresses = main.resources.getStringArray(R.array.addresses)
        // Going from the last index down to 0 makes each selection differ from the one before,
        // including the spinner's starting item when there are two or more cities, so every
        // address is shown in turn.
        for (city in addresses.indices.reversed()) {
            registration.findViewById<Spinner>(R.id.citySpinner).setSelection(city, false)
            idle()
            val shown = registration.findViewById<TextView>(R.id.registerAddress).text as Spanned
            assertEquals(addresses[city], shown.toString())
            // Only bold spans are taken, and their text is trimmed. So every city's address must
            // bold exactly the labels "Address" and "Phone:", in the order getSpans returns them.
            val bold = shown.getSpans(0, shown.length, StyleSpan::class.java).filter { it.style == Typeface.BOLD }
                .map { shown.substring(shown.getSpanStart(it), shown.getSpanEnd(it)).trim() }
            assertEquals(listOf("Address", "Phone:"), bold)
        }

        // The translation view on this screen opens the same document offer as the main screen's
        // translation tile.
        tap(registration.findViewById(R.id.translationView))
        assertEquals(main.getString(R.string.docTranslationTitle), text(offer(), R.id.documentTitle))
    }

    @Test
    fun offerDialogsShowTheirVariantsAndWhatsAppOpensItsLink() {
        val main = englishMain()
        tap(main.findViewById(R.id.book_view))
        val book = offer()
        assertEquals(main.getString(R.string.buyBookTitle), text(book, R.id.documentTitle))
        assertEquals(View.VISIBLE, visibility(book, R.id.bookPricesView))
        val description = book.findViewById<TextView>(R.id.documentDescription)
        val spanned = description.text as Spanned
        // single() fails unless the description has exactly one clickable span, and that span must
        // cover the word WhatsApp.
        val link = spanned.getSpans(0, spanned.length, ClickableSpan::class.java).single()
        assertEquals("WhatsApp", spanned.substring(spanned.getSpanStart(link), spanned.getSpanEnd(link)))
        // Both the span and the QR button must open the same WhatsApp address with a view intent.
        link.onClick(description)
        assertEquals("https://wa.me/10000000000", viewed(main))
        tap(book.findViewById(R.id.showQrButton))
        assertEquals("https://wa.me/10000000000", viewed(main))

        tap(main.findViewById(R.id.translation_view))
        val document = offer()
        assertEquals(main.getString(R.string.docTranslationTitle), text(document, R.id.documentTitle))
        // The document offer uses the same dialog, with the book prices hidden.
        assertEquals(View.GONE, visibility(document, R.id.bookPricesView))

        tap(main.findViewById(R.id.wechatView))
        val contact = offer()
        // The WeChat contact shows the QR image in place of the QR description row.
        assertEquals(View.VISIBLE, visibility(contact, R.id.qrImage))
        assertEquals(View.GONE, visibility(contact, R.id.descriptionQrLayout))
    }

    @Test
    fun drawerOpensAndItsLinksStartTheirIntents() {
        val main = englishMain()
        tap(main.findViewById(R.id.setbtn))
        val drawer = main.findViewById<DrawerLayout>(R.id.drawer_layout)
        // No draw passes here: step the opening animation as drawing would.
        repeat(40) { idle(20); drawer.computeScroll() }
        assertTrue(drawer.isDrawerOpen(GravityCompat.START))

        val menu = main.findViewById<NavigationView>(R.id.nav_view).menu
        // The contact item wraps a mailto send intent in a chooser. The address is checked as the
        // part after the scheme.
        menu.performIdentifierAction(R.id.nav_contact_us, 0)
        idle()
        val mail = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, mail.action)
        val mailTo = mail.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SENDTO, mailTo.action)
        assertEquals("mailto", mailTo.data!!.scheme)
        assertEquals("feedback@mail.example", mailTo.data!!.schemeSpecificPart)

        menu.performIdentifierAction(R.id.nav_share, 0)
        idle()
        val share = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, share.action)
        val text = share.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, text.action)
        // Sharing sends MainActivity.appLink as plain text through a chooser.
        assertEquals(MainActivity.appLink, text.getStringExtra(Intent.EXTRA_TEXT))

        tap(main.findViewById(R.id.feedbackView))
        // The feedback view opens a page under the same app link, and the Instagram button opens a
        // page on that site.
        assertTrue(viewed(main).startsWith(MainActivity.appLink))
        tap(main.findViewById(R.id.instabtn))
        assertTrue(viewed(main).startsWith("https://www.instagram.com/"))
    }
}
