/*
 * Checks that purchases signed with a key the test makes itself never make the app paid. This is
 * checked on a later start of the main screen, in the subscription screen's purchase callback, and
 * in Security.verify directly. Purchases are JSON strings signed with a fresh RSA key pair and
 * placed in the billing client's test store, which is emptied around every test.
 */
package com.mellanor.kosheliev.laowaidrive

import android.content.Context
import android.view.View
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.mellanor.kosheliev.laowaidrive.ChooseLanguage.ChooseLanguageActivity
import com.mellanor.kosheliev.laowaidrive.dialog.Dialogs
import com.mellanor.kosheliev.laowaidrive.subscribtion.SubscribtionActivity
import com.mellanor.kosheliev.laowaidrive.utils.Security
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.security.KeyPairGenerator
import java.security.Signature
import java.util.Base64

/** Purchase restore on start and the purchase rules: signature, purchased or pending. */
@RunWith(RobolectricTestRunner::class)
class PurchaseRestoreTest {

    /**
     * Runs both before and after each test, so a purchase added by one test never reaches the
     * next.
     */
    @Before
    @After
    fun emptyStore() = BillingClient.clearTestStore()

    // The test's own key pair: app_license's private half is kept nowhere, so the app refuses these signatures.
    private fun keyPair() = KeyPairGenerator.getInstance("RSA").apply { initialize(2048) }.generateKeyPair()
    /**
     * JUnit creates a new instance for each test, so each test signs with a new key pair of its
     * own.
     */
    private val keys = keyPair()

    private fun json(state: Int, token: String) =
        """{"orderId":"GPA.1","productId":"full_access_product","purchaseState":$state,"purchaseToken":"$token","acknowledged":false}"""

    private fun sign(data: String): String = Signature.getInstance("SHA1withRSA").run {
        initSign(keys.private)
        update(data.toByteArray())
        Base64.getEncoder().encodeToString(sign())
    }

    /**
     * The signature covers the exact JSON string handed to Purchase, so the data is untouched and
     * only the key can cause a refusal.
     */
    private fun purchase(state: Int, token: String) = json(state, token).let { Purchase(it, sign(it)) }

    private fun prefs(context: Context) = context.getSharedPreferences("Defaults", Context.MODE_PRIVATE)

    @Test
    fun startWithAPurchaseThatDoesNotVerifyStoresNoSubscriptionAndKeepsTheGate() {
        // The first run passes through the language chooser, so the next launch is a later start.
        val chooser = follow(launch(MainActivity::class.java), ChooseLanguageActivity::class.java)
        tapRow(chooser.findViewById(R.id.languages_rv), 0)
        follow(chooser, MainActivity::class.java)
        idle()

        BillingClient.addTestPurchase(purchase(0, "token0"))
        val main = launch(MainActivity::class.java)
        // Clears the intents started while the main screen launched, so the next one read is the
        // tile's.
        shadowOf(main).clearNextStartedActivities()
        // The default passed is true, so false here means the key was written as false.
        assertFalse(prefs(main).getBoolean("subscription", true))
        assertFalse(main.subscription)
        main.findViewById<View>(R.id.nonstop_view).performClick()
        idle()
        // The nonstop tile still leads to the subscription screen.
        assertEquals(SubscribtionActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
    }

    @Test
    fun securityVerifyAcceptsOnlyTheSignersUntouchedData() {
        val data = json(0, "token0")
        // Only the signer's public key with the unchanged data verifies. Changed data, another
        // key, or a signature that is not Base64 all give false rather than an exception.
        assertTrue(Security.verify(keys.public, data, sign(data)))
        assertFalse(Security.verify(keys.public, data.replace("token0", "token1"), sign(data)))
        assertFalse(Security.verify(keyPair().public, data, sign(data)))
        assertFalse(Security.verify(keys.public, data, "not base64!"))
    }

    @Test
    fun screenAcknowledgesNeitherAPurchasedNorAPendingPurchaseThatTheAppKeyRefuses() {
        for (state in listOf(0, 4)) {
            val purchase = purchase(state, "token$state")
            BillingClient.addTestPurchase(purchase)
            val screen = launch(SubscribtionActivity::class.java)
            // The callback is driven directly with response code 0 and the purchase. Refusing it
            // must show no result dialog and write no "subscription" key.
            screen.onPurchasesUpdated(BillingResult.newBuilder().setResponseCode(0).build(), mutableListOf(purchase))
            idle()
            assertNull(screen.supportFragmentManager.findFragmentByTag(Dialogs.RESULT_DIALOG))
            assertFalse(prefs(screen).contains("subscription"))
        }
    }
}
