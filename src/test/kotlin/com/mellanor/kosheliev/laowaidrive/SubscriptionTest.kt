/*
 * Drives the subscription screen and the gates in front of the paid features. Helpers open a
 * drawer item or a main tile and return the intent it started, start that intent after checking
 * its target, click and let the looper run, and look up dialogs by tag. Trial and access flags are
 * read from the Defaults preferences. The tests cover the screen texts and its self-scrolling
 * carousel, the trial that is given only once, the full-access purchase that depends on the
 * product being listed, access codes kept in a Firestore collection, and where nonstop and
 * favorites lead before and after a trial.
 */
package com.mellanor.kosheliev.laowaidrive

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.ProductDetails
import com.google.android.material.navigation.NavigationView
import com.google.firebase.firestore.FirebaseFirestore
import com.mellanor.kosheliev.laowaidrive.LearnQuestions.LearnQuestionsActivity
import com.mellanor.kosheliev.laowaidrive.dialog.CommonDialogFragment
import com.mellanor.kosheliev.laowaidrive.dialog.Dialogs
import com.mellanor.kosheliev.laowaidrive.subscribtion.SubscribtionActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** The subscription screen (trial, store, codes) and the gates in front of the paid features. */
@RunWith(RobolectricTestRunner::class)
class SubscriptionTest {

    /**
     * Clears the billing test store on both sides of every test, so a product that one test adds
     * is not seen by the next.
     */
    @Before
    @After
    fun emptyStore() = BillingClient.clearTestStore()

    /**
     * Fires the drawer item as if it were tapped, lets posted work run and returns the intent it
     * started, or null if it started nothing.
     */
    private fun drawer(main: MainActivity, item: Int): Intent? {
        main.findViewById<NavigationView>(R.id.nav_view).menu.performIdentifierAction(item, 0)
        idle()
        return shadowOf(main).nextStartedActivity
    }

    private fun tile(main: MainActivity, view: Int): Intent? {
        main.findViewById<View>(view).performClick()
        idle()
        return shadowOf(main).nextStartedActivity
    }

    /**
     * The !! fails the test when nothing was started, and the assertion fails when the intent
     * targets another activity.
     */
    private fun <T : Activity> open(intent: Intent?, type: Class<T>): T {
        assertEquals(type.name, intent!!.component!!.className)
        return launch(type, intent)
    }

    private fun click(screen: SubscribtionActivity, view: Int) {
        screen.findViewById<View>(view).performClick()
        idle()
    }

    /**
     * Returns null when no fragment has the tag, so tests can assert that a dialog is absent.
     */
    private fun dialog(screen: SubscribtionActivity, tag: String) =
        screen.supportFragmentManager.findFragmentByTag(tag) as DialogFragment?

    private fun prefs(context: Context) = context.getSharedPreferences("Defaults", Context.MODE_PRIVATE)

    @Test
    fun subscriptionScreenShowsTextsScrollsFeedbackGivesTheTrialAndGoesBack() {
        val main = englishMain()
        val screen = open(drawer(main, R.id.nav_subscription), SubscribtionActivity::class.java)
        assertEquals(screen.getString(R.string.ssTitle), screen.findViewById<TextView>(R.id.ssTitle).text.toString())
        assertEquals(screen.getString(R.string.ssFreeFiveDays), screen.findViewById<TextView>(R.id.trial).text.toString())
        assertEquals(screen.getString(R.string.feedbacks), screen.findViewById<TextView>(R.id.feedback).text.toString())

        val carousel = screen.findViewById<RecyclerView>(R.id.license_rv)
        assertEquals(15, carousel.adapter!!.itemCount)
        // Fifteen scroll steps of looper time let the carousel's own scrolling move it away from
        // offset zero.
        repeat(15) { idle(SubscribtionActivity.SCROLL_SPEED) }
        assertNotEquals(0, carousel.computeHorizontalScrollOffset())
        val now = SystemClock.uptimeMillis()
        // A tap at (10, 10): down, then up 50 ms later, which stops the self-scrolling.
        carousel.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10f, 10f, 0))
        carousel.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 10f, 10f, 0))
        idle()
        // The offset right after the touch is the reference that must stay fixed.
        val touchedAt = carousel.computeHorizontalScrollOffset()
        repeat(4) { idle(SubscribtionActivity.SCROLL_SPEED) } // untouched, it would start over at the first
        assertEquals(touchedAt, carousel.computeHorizontalScrollOffset())

        click(screen, R.id.trial)
        assertTrue(prefs(screen).getBoolean("trial", false))
        // trialDays must hold a current-time stamp in milliseconds, written less than a minute
        // before.
        assertTrue(System.currentTimeMillis() - prefs(screen).getLong("trialDays", 0) < 60_000)
        val success = dialog(screen, Dialogs.COMMON_DIALOG) as CommonDialogFragment
        assertEquals(screen.getString(R.string.gotTrialAlert), success.message)
        // Accepting the success dialog starts a view of MainActivity.appLink.
        success.requireView().findViewById<View>(R.id.common_accept).performClick()
        idle()
        assertEquals(MainActivity.appLink, shadowOf(screen).nextStartedActivity.data.toString())

        // Back returns to MainActivity; follow fails if anything else was started.
        screen.onBackPressed()
        follow(screen, MainActivity::class.java)
    }

    @Test
    fun theCarouselStopsWhenTheScreenIsDestroyed() {
        // setup takes the screen through create, start, resume and visible, which starts the
        // carousel.
        val screen = Robolectric.buildActivity(SubscribtionActivity::class.java).setup()
        idle(SubscribtionActivity.SCROLL_SPEED)
        screen.destroy()
        repeat(2) { idle(SubscribtionActivity.SCROLL_SPEED) }
        // After destroy and two more steps, nothing is left scheduled on the main looper, so the
        // carousel no longer posts its next step.
        assertEquals(Duration.ZERO, shadowOf(Looper.getMainLooper()).nextScheduledTaskTime)
    }

    @Test
    fun trialIsGivenOnceThenTheToast() {
        val screen = launch(SubscribtionActivity::class.java)
        click(screen, R.id.trial)
        val trialDays = prefs(screen).getLong("trialDays", 0)
        // Dismissing the success dialog lets the null check below prove that the second tap shows
        // none.
        dialog(screen, Dialogs.COMMON_DIALOG)!!.dismiss()
        idle()
        click(screen, R.id.trial) // the same screen
        assertEquals("You already had trial", ShadowToast.getTextOfLatestToast())
        assertNull(dialog(screen, Dialogs.COMMON_DIALOG))
        // The reset keeps the next toast check from matching the earlier toast.
        ShadowToast.reset()
        click(launch(SubscribtionActivity::class.java), R.id.trial) // a new one
        assertEquals("You already had trial", ShadowToast.getTextOfLatestToast())
        // The refused trial leaves the first stamp unchanged, so the trial is not renewed.
        assertEquals(trialDays, prefs(screen).getLong("trialDays", 0))
    }

    @Test
    fun fullAccessButtonShowsThePriceAndLaunchesThePurchaseOnlyWhenTheStoreListsTheProduct() {
        val launched = mutableListOf<Int>()
        var screen = launch(SubscribtionActivity::class.java)
        // Replaces the screen's client with one whose listener records every purchase result code.
        screen.client = BillingClient.newBuilder(screen).setListener { result, _ -> launched.add(result.responseCode) }.build()
        click(screen, R.id.season)
        // With no product listed, tapping full access launches no purchase flow.
        assertEquals(emptyList<Int>(), launched)

        // The price in micros, 11_990_000, is 11.99 USD; the button shows the formatted price.
        BillingClient.addTestProduct(ProductDetails(SubscribtionActivity.FULL_ACCESS_PRODUCT, "inapp",
            ProductDetails.OneTimePurchaseOfferDetails(11_990_000, "USD", "$11.99")))
        // A new screen shows the listed price on the full-access button.
        screen = launch(SubscribtionActivity::class.java)
        assertEquals(screen.getString(R.string.ssFullAccess) + " $11.99", screen.findViewById<TextView>(R.id.season).text.toString())
        screen.client = BillingClient.newBuilder(screen).setListener { result, _ -> launched.add(result.responseCode) }.build()
        click(screen, R.id.season)
        assertEquals(listOf(BillingClient.BillingResponseCode.USER_CANCELED), launched) // the flow opened; the stand-in backs out
        // The cancelled flow writes no subscription flag.
        assertFalse(prefs(screen).contains("subscription"))
    }

    @Test
    fun codeDialogRefusesAnUnlistedCodeAndAListedOneGivesFullAccessThatHidesFullVersion() {
        // Two documents in the codes collection, each with a code field; the dialog is expected to
        // accept only these values.
        val codes = FirebaseFirestore.getInstance().collection("codes")
        codes.document("code1").set(mapOf("code" to "Kx7Dm2Qw"))
        codes.document("code3").set(mapOf("code" to "Yj3TaGh8"))
        val main = englishMain()
        val screen = open(tile(main, R.id.nonstop_view), SubscribtionActivity::class.java)
        click(screen, R.id.enterCode)
        val codeDialog = dialog(screen, Dialogs.CODE_DIALOG)!!.requireView()
        assertEquals(screen.getString(R.string.codeDescription), codeDialog.findViewById<TextView>(R.id.code_title).text.toString())
        // A code that is not in the collection shows the error, keeps the screen open and grants
        // nothing.
        codeDialog.findViewById<EditText>(R.id.code_edit).setText("AAAA1111")
        codeDialog.findViewById<View>(R.id.code_accept).performClick()
        idle()
        assertEquals(View.VISIBLE, codeDialog.findViewById<View>(R.id.code_error).visibility)
        assertFalse(screen.isFinishing)
        assertFalse(prefs(screen).contains("fullAccess"))

        // Matches even with spaces around it, so the entry is trimmed before it is compared.
        codeDialog.findViewById<EditText>(R.id.code_edit).setText(" Yj3TaGh8 ")
        codeDialog.findViewById<View>(R.id.code_accept).performClick()
        idle()
        assertTrue(screen.isFinishing)
        assertTrue(prefs(screen).getBoolean("fullAccess", false))
        // The used code's document is deleted, and the other code stays usable.
        assertFalse(codes.document("code3").exists())
        assertTrue(codes.document("code1").exists())

        // With full access, the subscription drawer item starts nothing.
        assertNull(drawer(launch(MainActivity::class.java), R.id.nav_subscription))
    }

    @Test
    fun unpaidGatesOpenTheSubscriptionScreenAndTheTrialOpensNonstopAndFavorites() {
        var main = englishMain()
        val learn = open(tile(main, R.id.learn_view), LearnQuestionsActivity::class.java)
        learn.findViewById<View>(R.id.select).performClick() // star a question
        idle()
        // A fresh main screen with cleared intents, so each gate below reads only the intent it
        // started.
        main = launch(MainActivity::class.java).also { shadowOf(it).clearNextStartedActivities() }
        // Without payment or a trial, the nonstop tile, favorites and the subscription item all
        // lead to the subscription screen.
        for (gate in listOf(tile(main, R.id.nonstop_view), drawer(main, R.id.nav_favorites), drawer(main, R.id.nav_subscription)))
            assertEquals(SubscribtionActivity::class.java.name, gate!!.component!!.className)

        val screen = launch(SubscribtionActivity::class.java)
        // Once the trial is taken, the same entries open the learn screen, in nonstop and selected
        // modes.
        click(screen, R.id.trial)
        screen.onBackPressed()
        main = follow(screen, MainActivity::class.java)
        val nonstop = tile(main, R.id.nonstop_view)!!
        assertEquals(LearnQuestionsActivity::class.java.name, nonstop.component!!.className)
        assertEquals("nonstop", nonstop.getStringExtra("mode"))
        val favorites = drawer(main, R.id.nav_favorites)!!
        assertEquals(LearnQuestionsActivity::class.java.name, favorites.component!!.className)
        assertEquals("selected", favorites.getStringExtra("mode"))
    }
}
