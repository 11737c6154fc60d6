/*
 * Runs the paid-access screen: it shows localized offer text, auto-scrolls a carousel of license
 * images and connects a Play Billing client that sells one in-app product. The full-access button
 * queries that product's details and launches the billing flow. The flow's result comes back to
 * onPurchasesUpdated, where a signed, unacknowledged purchase is acknowledged and recorded in the
 * "Defaults" preferences. The other plan buttons and the code dialog write flags to the same
 * preferences directly, without billing. State shared across callbacks is the billing client, the
 * last chosen option in product, and the price and currency taken from product details for the
 * purchase event.
 */
package com.mellanor.kosheliev.laowaidrive.subscribtion

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.res.Resources
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.util.Base64
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeResponseListener
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryProductDetailsParams.Product
import com.facebook.appevents.AppEventsLogger
import com.mellanor.kosheliev.laowaidrive.LearnQuestions.LearnQuestionsActivity
import com.mellanor.kosheliev.laowaidrive.MainActivity
import com.mellanor.kosheliev.laowaidrive.R
import com.mellanor.kosheliev.laowaidrive.databinding.ActivitySubscribtionBinding
import com.mellanor.kosheliev.laowaidrive.dialog.DialogProvider
import com.mellanor.kosheliev.laowaidrive.utils.Security
import java.math.BigDecimal
import java.security.KeyFactory
import java.security.PublicKey
import java.security.spec.X509EncodedKeySpec
import java.util.Currency
import java.util.Date

/**
 * Registers itself as the billing client's purchase listener, so every billing flow launched here
 * reports back to onPurchasesUpdated.
 */
class SubscribtionActivity : AppCompatActivity(), PurchasesUpdatedListener, ConsumeResponseListener {

    var client: BillingClient? = null
    /**
     * Becomes true on the first touch of the carousel and is never reset, so automatic scrolling
     * stops for the rest of this screen's life.
     */
    var scrollInterrupted = false
    var res: Resources? = null
    var sharedPrefs: SharedPreferences? = null
    /**
     * Number of the option last tapped: 1 week, 2 month, 4 trial, 5 full access;
     * onPurchasesUpdated reads it to decide on the trial extras.
     */
    var product: Int = 0
    /**
     * Access codes handed to the code dialog; replaced as a whole by setCodesReceived.
     */
    var codes: MutableList<String> = mutableListOf()
    private lateinit var binding: ActivitySubscribtionBinding
    var context: Context? = null
    /**
     * Fallback price and currency for the purchase event, used until the product details query
     * overwrites them.
     */
    var price: BigDecimal = 11.99.toBigDecimal()
    var currency: String = "USD"


    override fun onCreate(savedInstanceState: Bundle?) {
        // The language is read before super.onCreate and later drives both layout direction and
        // the localized context that setText uses.
        val ui = getSharedPreferences("Defaults", MODE_PRIVATE).getString("language", "en")
        super.onCreate(savedInstanceState)
        binding = ActivitySubscribtionBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setSupportActionBar(binding.subscribtionToolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        binding.ssScroll.fullScroll(View.FOCUS_UP)
        MainActivity.semantic(binding.ssScroll, ui!!)
        // The returned context carries the chosen language; every localized string on this screen
        // is read from it rather than from the activity.
        context = MainActivity.updateResources(this, ui)
        sharedPrefs = getSharedPreferences("Defaults", MODE_PRIVATE)

        // Runs before billing connects, so the full-access button first shows its plain label and
        // only later gets the price appended.
        setText()


        val images = arrayOf(
            R.drawable.license0,
            R.drawable.license1,
            R.drawable.license2,
            R.drawable.license3,
            R.drawable.license4,
            R.drawable.license5,
            R.drawable.license6,
            R.drawable.license7,
            R.drawable.license8,
            R.drawable.license9,
            R.drawable.license10,
            R.drawable.license11,
            R.drawable.license12,
            R.drawable.license13,
            R.drawable.license14
        )
        val trialed =
            getSharedPreferences("Defaults", MODE_PRIVATE).getBoolean("trial", false)
        val adapter = LicenseRecyclerAdapter(images)
        binding.licenseRv.adapter = adapter
        binding.licenseRv.layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        // Any touch marks the carousel as interrupted, then passes the event on to the view's own
        // handling and reports it as consumed.
        binding.licenseRv.setOnTouchListener { v, event ->
            if (!scrollInterrupted)
                scrollInterrupted = true
            v.onTouchEvent(event)
            true
        }
        // Snapping makes each scroll step settle on exactly one license image.
        val snapHelper = PagerSnapHelper()
        snapHelper.attachToRecyclerView(binding.licenseRv)
        startScroll()
        setOnClickListeners(trialed)
        val pendingPurchasesParams = PendingPurchasesParams.newBuilder()
            .enableOneTimeProducts()
            .enablePrepaidPlans()
            .build()
        // Pending purchases are enabled for one-time products and prepaid plans, and purchase
        // results are routed to this activity.
        client = BillingClient.newBuilder(this).enablePendingPurchases(pendingPurchasesParams)
            .setListener(this).build()
        startConnection()
    }


    private fun startConnection() {
        client?.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                // Zero is the billing OK code; on any other setup result no price is loaded and
                // the default price and label stay.
                if (billingResult.responseCode != 0)
                    return
                val productList = mutableListOf<QueryProductDetailsParams.Product>()
                val product = Product.newBuilder()
                    .setProductId(FULL_ACCESS_PRODUCT)
                    .setProductType("inapp")
                    .build()
                productList.add(product)
                val params = QueryProductDetailsParams.newBuilder()
                params.setProductList(productList)

                client?.queryProductDetailsAsync(params.build()) { res, productDetailsList ->
                    productDetailsList.productDetailsList.firstOrNull()?.oneTimePurchaseOfferDetails?.let {
                        // Micros are millionths of the currency unit, e.g. 11990000 micros divided
                        // by 1000000 gives 11.99. Dividing by a power of ten always ends, so the
                        // exact BigDecimal divide does not throw.
                        price = it.priceAmountMicros.toBigDecimal().divide(1000000.toBigDecimal())
                        currency = it.priceCurrencyCode
                        // Replaces the label that setText set with the full-access text plus the
                        // store's formatted price.
                        binding.season.text =
                            LearnQuestionsActivity.getStringByName(SS_FULL_ACCESS, this@SubscribtionActivity) + " ${
                                it.formattedPrice ?: "$11.9"
                            }"
                    }
                }
            }

            override fun onBillingServiceDisconnected() {
                // Reconnects at once on every disconnect, with no delay or retry limit.
                startConnection()
            }
        })
    }

    override fun onPurchasesUpdated(
        billingResult: BillingResult,
        purchases: MutableList<Purchase>?
    ) {
        // Only the first purchase in the update is examined; a null list, such as on cancellation,
        // does nothing.
        purchases?.firstOrNull()?.let {
            // A purchase is granted only when it is in the purchased state, its signature checks
            // out against the app key, and it has not already been acknowledged, so a repeat
            // update for the same purchase grants nothing again.
            if (it.purchaseState == Purchase.PurchaseState.PURCHASED && isSignatureValid(it) && !it.isAcknowledged) {
                val params =
                    AcknowledgePurchaseParams.newBuilder().setPurchaseToken(it.purchaseToken)
                        .build()
                // The grant runs in the acknowledge callback without checking that callback's
                // result code.
                client?.acknowledgePurchase(params) {
                    DialogProvider(this@SubscribtionActivity).showResultDialog(
                        "Purchase finished",
                        "Thank you for your subscription. We wish you good luck on exam!",
                    ) {}
                    val shared = getSharedPreferences("Defaults", MODE_PRIVATE)
                    val edit = shared.edit()
                    edit.putBoolean("subscription", true).apply()
                    // The trial extras run only when the option chosen last was 4.
                    if (product == 4) {
                        showFeedback()
                        edit.putBoolean("trial", true).apply()
                    }
                    // Logs the price and currency from the latest product details query, or the
                    // 11.99 USD defaults if that query never returned.
                    AppEventsLogger.newLogger(this).logPurchase(price, Currency.getInstance(currency))
                }
            }
        }
    }
    override fun onConsumeResponse(billingResult: BillingResult, purchaseToken: String) {

    }

    /**
     * Stores the codes and rebinds the code button so that its dialog checks against this list and
     * calls giveAccess on success.
     */
    private fun setCodesReceived(data: List<String>){
        codes = data.toMutableList()
        binding.enterCode.setOnClickListener {
            val dialogProvider = DialogProvider(this)
            val description = context?.resources?.getString(R.string.codeDescription) ?: ""
            dialogProvider.showCodeDialog(description, codes, ::giveAccess)
        }
    }

    private fun setOnClickListeners(trialed: Boolean) {
        binding.week.setOnClickListener { makeDonation(1) }
        binding.month.setOnClickListener { makeDonation(2) }
        // Only option 5 goes through billing; makeDonation handles options 1, 2 and 4 locally.
        binding.season.setOnClickListener { makeDonation(5) }
        binding.trial.setOnClickListener {
            // Only the trial button checks the stored trial flag before proceeding; the week and
            // month buttons do not.
            if (sharedPrefs?.getBoolean("trial", false) == true)
                Toast.makeText(this, "You already had trial", Toast.LENGTH_SHORT).show()
            else
                makeDonation(4)
        }
        setCodesReceived(listOf("Kx7Dm2Qw", "N9vLpR4e", "Yj3TaGh8", "Fs6WnBc1", "Uq5ZoHx7"))
    }

    /**
     * Writes the full-access flag and closes the screen; passed by reference to the code dialog.
     */
    fun giveAccess(){
        sharedPrefs?.edit()?.putBoolean("fullAccess", true)?.apply()
        finish()
    }

    private fun showFeedback() {
        // Opens this app's store listing in a new task and document that is kept out of history.
        val goToMarket = Intent(Intent.ACTION_VIEW)
            .setData(Uri.parse("https://play.google.com/store/apps/details?id=com.mellanor.kosheliev.laowaidrive"))
        goToMarket.addFlags(
            Intent.FLAG_ACTIVITY_NO_HISTORY or
                    Intent.FLAG_ACTIVITY_NEW_TASK or
                    Intent.FLAG_ACTIVITY_MULTIPLE_TASK or
                    Intent.FLAG_ACTIVITY_NEW_DOCUMENT
        )
        startActivity(goToMarket)
    }



    private fun setText() {
        // If the localized context is missing, no text is changed and the layout's own strings
        // remain.
        with(context) {
            if (this != null) {
                binding.ssTitle.text = resources.getString(R.string.ssTitle)
                binding.infoHeader.text = resources.getString(R.string.ssHeader)
                binding.info1.text = resources.getString(R.string.ssFirstBenefit)
                binding.info2.text = resources.getString(R.string.ssSecondBenefit)
                binding.infoFooter.text = resources.getString(R.string.ssFooter)
                binding.week.text = resources.getString(R.string.ssWeek)
                binding.month.text = resources.getString(R.string.ssMonth)
                binding.season.text = resources.getString(R.string.ssFullAccess)
                binding.trial.text = resources.getString(R.string.ssFreeFiveDays)
                binding.or.text = resources.getString(R.string.or)
                binding.ssDescription.text = resources.getString(R.string.ssDescription)
                binding.feedback.text = resources.getString(R.string.feedbacks)
            }
        }
    }

    private fun makeDonation(sku: Int) {
        // Saved before anything else so that a later purchase result can tell which option started
        // it.
        product = sku
        try {
            if (sku == 5) {
                val product = Product.newBuilder()
                    .setProductId(FULL_ACCESS_PRODUCT)
                    .setProductType("inapp")
                    .build()
                donate(product)
            } else {
                // For every option other than 5, the current time in milliseconds is stored under
                // "trialDays" and the trial flag is set, without any billing call.
                val date = Date()
                getSharedPreferences("Defaults", MODE_PRIVATE).edit().putLong("trialDays", date.time)
                    .apply()
                getSharedPreferences("Defaults", MODE_PRIVATE).edit().putBoolean("trial", true).apply()
                DialogProvider(this)
                    .showCommonDialog(
                        "Success",
                        context?.resources?.getString(R.string.gotTrialAlert) ?: "",
                        {
                            val goToMarket = Intent(Intent.ACTION_VIEW)
                                .setData(Uri.parse("https://play.google.com/store/apps/details?id=com.mellanor.kosheliev.laowaidrive"))
                            startActivity(goToMarket)
                        },
                        {}, false
                    )
            }
        } catch (e: Exception) {
            e.printStackTrace()
            Toast.makeText(this, "Something went wrong", Toast.LENGTH_LONG).show()
        }
    }


    private fun donate(sku: Product) {
        val productList = mutableListOf<Product>()
        productList.add(sku)
        val skuDetailsParamsBuilder = QueryProductDetailsParams.newBuilder()
        skuDetailsParamsBuilder.setProductList(productList)
        // Queries details for the single product and, if none are returned, returns quietly
        // without a billing flow; otherwise it launches the flow, whose outcome arrives in
        // onPurchasesUpdated.
        client?.queryProductDetailsAsync(skuDetailsParamsBuilder.build()) { billingResult, list ->
            val billingFlowParamsBuilder = BillingFlowParams.newBuilder()
            val productParams = BillingFlowParams.ProductDetailsParams.newBuilder()
            productParams.setProductDetails(list.productDetailsList?.firstOrNull() ?: return@queryProductDetailsAsync)
            billingFlowParamsBuilder.setProductDetailsParamsList(listOf(productParams.build()))
            val billingFlowParams = billingFlowParamsBuilder.build()
            client?.launchBillingFlow(this, billingFlowParams)
        }
    }

    // Cycles the license carousel until the user touches it or the screen is destroyed
    private fun startScroll() {
        // Each tick scrolls to count and then increments it. Starting at 3 s, ticks 1 to 15 show
        // positions 0 to 14; the tick at 48 s resets count to 0 without scrolling, and the one at
        // 51 s shows position 0 again.
        val timerHandler = Handler()
        timerHandler.postDelayed(object : Runnable {
            var count = 0
            override fun run() {
                if (count < LICENSE_NUMBER && !scrollInterrupted) {
                    binding.licenseRv.smoothScrollToPosition(count++)
                } else
                    count = 0
                // Stops rescheduling once the activity is destroyed. Until then, ticks continue
                // even after an interruption and only reset count.
                if (!isDestroyed) timerHandler.postDelayed(this, SCROLL_SPEED)
            }
        }, SCROLL_SPEED)
    }

    override fun onDestroy() {
        // Releases the billing connection; this also triggers no reconnect, since the disconnect
        // listener fires only on unexpected loss.
        client?.endConnection()
        super.onDestroy()
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    override fun onBackPressed() {
        // Opens the main screen instead of the default back behavior; this activity itself is not
        // finished here.
        startActivity(Intent(this, MainActivity::class.java))
    }

    /**
     * Checks the purchase's original JSON and signature with Security.verify, using the app's
     * public key stored as a string resource.
     */
    private fun isSignatureValid(purchase: Purchase?): Boolean {
        if (purchase == null)
            return false
        val base64Key = resources.getString(R.string.app_license)
        return Security.verify(
            generatePublicKey(base64Key),
            purchase.originalJson,
            purchase.signature
        )
    }


    private fun generatePublicKey(encodedPublicKey: String): PublicKey {
        // The resource holds a Base64 X.509 RSA public key; malformed text makes the decode or
        // generatePublic call throw.
        val decodedKey = Base64.decode(encodedPublicKey, Base64.DEFAULT)
        val keyFactory = KeyFactory.getInstance("RSA")
        return keyFactory.generatePublic(X509EncodedKeySpec(decodedKey))
    }


    companion object {
        const val THREE_MONTH_ID = "three_month_subscription"
        const val MONTH_ID = "month_subscription"
        const val SIX_MONTHS_ID = "six_month_subscription"
        const val SIX_MONTHS_NO_TRIAL_ID = "six_month_subscription_no_trial"
        const val FULL_ACCESS_PRODUCT = "full_access_product"
        /**
         * Matches the fifteen license images in onCreate and bounds the carousel's scroll
         * positions.
         */
        const val LICENSE_NUMBER = 15
        /**
         * Delay in milliseconds between carousel steps.
         */
        const val SCROLL_SPEED = 3000L
        /**
         * Resource name used to look up the full-access label when the price is added.
         */
        const val SS_FULL_ACCESS = "ssFullAccess"
    }


}
