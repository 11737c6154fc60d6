/*
 * Runs the app's home screen: it reads preferences to choose the language and access flags, opens
 * the Realm database, and either sends first-run users to language selection or builds the menu
 * screen. On the normal path it loads question data once per language, fetches the statistics used
 * for progress, and connects to Play Billing to check for a verified purchase. The fields
 * subscription, fullAccess and trialAccess are shared state: billing, preferences and the trial
 * clock set them, and the click handlers read them when a tap happens to decide whether gated
 * modes open or the purchase screen is shown.
 */
package com.mellanor.kosheliev.laowaidrive

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.res.Configuration
import android.content.res.Resources
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.util.Base64
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ShareCompat
import androidx.core.view.GravityCompat
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryPurchasesParams
import com.facebook.appevents.AppEventsLogger
import com.google.android.material.navigation.NavigationView
import com.mellanor.kosheliev.laowaidrive.ChooseLanguage.ChooseLanguageActivity
import com.mellanor.kosheliev.laowaidrive.LearnQuestions.LearnQuestionsActivity
import com.mellanor.kosheliev.laowaidrive.Settings.SettingsActivity
import com.mellanor.kosheliev.laowaidrive.databinding.ActivityMainBinding
import com.mellanor.kosheliev.laowaidrive.dialog.DialogProvider
import com.mellanor.kosheliev.laowaidrive.dialog.showCommercialDialog
import com.mellanor.kosheliev.laowaidrive.model.Question
import com.mellanor.kosheliev.laowaidrive.model.UserStatistics
import com.mellanor.kosheliev.laowaidrive.registration.RegistrationActivity
import com.mellanor.kosheliev.laowaidrive.statistics.StatisticsActivity
import com.mellanor.kosheliev.laowaidrive.subscribtion.SubscribtionActivity
import com.mellanor.kosheliev.laowaidrive.utils.CorrectAnswers
import com.mellanor.kosheliev.laowaidrive.utils.Security
import com.mellanor.kosheliev.laowaidrive.utils.VersionControl
import io.realm.Realm
import io.realm.RealmList
import java.security.KeyFactory
import java.security.PublicKey
import java.security.spec.X509EncodedKeySpec
import java.util.Date
import java.util.Locale

class MainActivity : AppCompatActivity(), NavigationView.OnNavigationItemSelectedListener, PurchasesUpdatedListener {

    private lateinit var mRealm: Realm
    private lateinit var language: String
    lateinit private var sharedPrefs: SharedPreferences
    private lateinit var userStatistics : UserStatistics
    /**
     * Set only from a purchase that is in the PURCHASED state and whose signature verifies; it is
     * also saved to preferences as "subscription".
     */
    var subscription = false
    var fullAccess = false
    /**
     * True while the stored "trialDays" timestamp is less than three days old.
     */
    var trialAccess = false
    lateinit var context: Context
    /**
     * Number of questions used for progress in onResume; it must be nonzero because it is a
     * divisor there.
     */
    private var questionCount = 0
    private lateinit var binding : ActivityMainBinding
     /**
      * Nullable because the first-run branch of onCreate finishes without building it, and
      * onDestroy still calls endConnection on it.
      */
     var client: BillingClient? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        sharedPrefs = this.getSharedPreferences("Defaults",Context.MODE_PRIVATE)
        language = sharedPrefs.getString("language", "en") ?: "en"
        val currentDate = Date().time
        // 259200000 ms is 3 days. Example: stored 0 ms, now 172800000 ms (two days) gives a true
        // result. If the key is missing, the default is 0 (the epoch), so the difference is huge
        // and the trial stays off.
        if ((currentDate - sharedPrefs.getLong("trialDays", 0)) < 259200000) { trialAccess = true;   }  // 3 дня пробного периода
        val boolean = sharedPrefs.getBoolean("fullAccess", false)
        if (boolean){
            fullAccess = true
        }
        // Runs before any strings are read; every later resources lookup goes through this
        // locale-bound context.
        context = updateResources(this, language)
        updateLanguage(context,language)
        initRealm()
        // initRealm must run before this test. It also means onDestroy can close mRealm on this
        // first-run path. An empty database sends the user back to language selection, which is
        // how eraseDB's wipe takes effect.
        if (!sharedPrefs.getBoolean("visited", false) || mRealm.isEmpty) {
            startActivity(Intent(this, ChooseLanguageActivity::class.java))
            sharedPrefs.edit().putBoolean("visited", true).apply()
            // super.onCreate has to be called on both branches before the activity ends; finishing
            // here skips onResume, so the uninitialised binding is never touched.
            super.onCreate(savedInstanceState)
            finish()
        } else {
            super.onCreate(savedInstanceState)
            binding = ActivityMainBinding.inflate(layoutInflater)
            setContentView(binding.root)
            semantic(binding.drawerLayout,language)
            setText()
            // A caller can pass the extra "warning" with the value "warning" to show the
            // first-alert dialog once on entry.
            var message = this.intent?.extras?.getString("warning","")
            if (message == "warning") {
                DialogProvider(this).showCommonDialog("Warning",context.resources.getString(R.string.firstAlert) , {}, {}, false)
            }
            questionCount = sharedPrefs.getInt("questionCount", 902)
            dbFix()
            // If the current language has no stored statistics, a fresh unsaved UserStatistics is
            // used, so onResume shows zero progress.
            userStatistics = mRealm.where(UserStatistics::class.java).equalTo("id", language).findFirst() ?: UserStatistics()
            binding.navView.itemIconTintList = null
            binding.navView.setNavigationItemSelectedListener(this)
            setClickListeners()
            // Pending one-time and prepaid purchases must be enabled for the builder to accept
            // this client.
            val params = PendingPurchasesParams.newBuilder().enableOneTimeProducts().enablePrepaidPlans().build()
            client = BillingClient.newBuilder(this).enablePendingPurchases(params).setListener(this).build()
            startConnection()
            // showUpdateDialog is passed as the callback to run when VersionControl decides an
            // update exists.
            VersionControl(this, this::showUpdateDialog).getCurrentVersion()
        }
    }

    private fun startConnection() {
        // The connection is asynchronous; purchases are queried only after setup reports OK.
        client?.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    val params = QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.INAPP).build()
                    // The query's own result code is ignored; whatever list arrives goes to
                    // handlePurchases.
                    client?.queryPurchasesAsync(params) { _, purchases -> handlePurchases(purchases) }
                }
            }
            // Reconnects right away on every disconnect by calling this method again.
            override fun onBillingServiceDisconnected() { startConnection() }
        })
    }

    private fun handlePurchases(purchases: List<Purchase>) {
        // Only the first purchase returned decides access; an empty list leaves subscription and
        // its saved value unchanged.
        purchases.firstOrNull()?.let {
            subscription = (it.purchaseState == Purchase.PurchaseState.PURCHASED) && verifyValidSignature(it)
            sharedPrefs.edit().putBoolean("subscription", subscription).apply()
            // The click listeners are registered again after the flag changes; the gated handlers
            // read the fields at tap time.
            setClickListeners()
        }
    }

    private fun verifyValidSignature(itemPurchased: Purchase?): Boolean {
        itemPurchased?.let {
            // The licence key comes from a string resource and is checked against the purchase's
            // raw JSON and signature by Security.verify.
            val key = resources.getString(R.string.app_license)
            return Security.verify(generatePublicKey(key), it.originalJson, it.signature)
        }
        return false
    }

    private fun generatePublicKey(encodedPublicKey: String): PublicKey {
        // The resource holds a Base64 X.509 SubjectPublicKeyInfo encoding. A malformed value makes
        // decode or generatePublic throw rather than return false.
        val decodedKey: ByteArray = Base64.decode(encodedPublicKey, Base64.DEFAULT)
        val keyFactory: KeyFactory = KeyFactory.getInstance("RSA")
        return keyFactory.generatePublic(X509EncodedKeySpec(decodedKey))
    }

    private fun setText() {
        // Labels are set in code from the locale context instead of the layout, so they follow the
        // language chosen in preferences.
        binding.appBarMain.contentMain.examText.text = context.resources.getString(R.string.passExam)
        binding.appBarMain.contentMain.learnText.text = context.resources.getString(R.string.learnQuestions)
        binding.appBarMain.contentMain.registrationText.text = context.resources.getString(R.string.registrationInfo)
        binding.appBarMain.contentMain.statisticsText.text = context.resources.getString(R.string.statistics)
        binding.appBarMain.contentMain.nonstopRecord.text = context.resources.getString(R.string.score)
        binding.appBarMain.contentMain.buyBook.text = context.resources.getString(R.string.buyBook)
        binding.appBarMain.contentMain.translationText.text = context.resources.getString(R.string.documentTranslation)

        binding.navView.menu.findItem(R.id.nav_favorites).title = context.resources.getString(R.string.favorites)
        binding.navView.menu.findItem(R.id.nav_settings).title = context.resources.getString(R.string.settings)
        binding.navView.menu.findItem(R.id.nav_contact_us).title = context.resources.getString(R.string.contact)
        binding.navView.menu.findItem(R.id.nav_share).title = context.resources.getString(R.string.share)
        binding.navView.menu.findItem(R.id.nav_subscription).title = context.resources.getString(R.string.fullVersion)

        binding.navView.findViewById<TextView>(R.id.feedbackTitle).text = context.resources.getString(R.string.feedback)
        binding.navView.findViewById<TextView>(R.id.rateUsTv).text = context.resources.getString(R.string.rate)+":"
        binding.navView.findViewById<TextView>(R.id.wechatTv).text = context.resources.getString(R.string.contact)+":"
    }

    private fun dbFix() {
        // One-time rebuild of this language's questions, guarded by the "update66" flag.
        if (!sharedPrefs.getBoolean("update66", false)) {
            val count: Int = when (language) {
                "en" -> {1000 }
                "ko" -> {897}
                "zh" -> {1325}
                else -> {902}
            }
            // The table is picked from the count, so each language's count and table stay paired.
            // For example, "ko" gives 897 and correctAnswersKo, and any other language gives 902
            // and correctAnswersRest.
            val correctAnswers: Array<Int>  = when (count) {
                1000 -> CorrectAnswers.correctAnswersEn
                897 -> CorrectAnswers.correctAnswersKo
                1325 -> CorrectAnswers.correctAnswersZh
                else -> CorrectAnswers.correctAnswersRest
            }
            // The old rows for this language are deleted synchronously, so they are gone before
            // the async insert starts.
            mRealm.beginTransaction()
            mRealm.where(Question::class.java).equalTo("lang",language).findAll().deleteAllFromRealm()
            mRealm.commitTransaction()
            mRealm.executeTransactionAsync(Realm.Transaction {
                for (i in 1..count) {
                    val answers = RealmList<String>().apply {
                        addAll(listOf("answer${i}1", "answer${i}2", "answer${i}3", "answer${i}4"))
                    }
                    // For i = 3 in "ko", the answers are "answer31".."answer34", the id is "ko3"
                    // and the text key is "question3". The table value at index 2 is passed minus
                    // one, so a stored 2 becomes 1.
                    val question = Question(language, answers, correctAnswers[i - 1] - 1, "$language$i", "question$i")
                    it.insertOrUpdate(question)
                }
            },Realm.Transaction.OnSuccess {
                // The activity restarts to reload from the rebuilt data, and setting the flag
                // stops the rebuild from running on later launches.
                this.recreate()
                sharedPrefs.edit().putBoolean("update66", true).apply()
            })
        }
    }

    override fun onResume() {
        super.onResume()
        AppEventsLogger.activateApp(application)
        // Counts the entries in excellent that equal 1 as learned questions.
        val learningProgress = userStatistics.excellent.filter{it==1}.size

        // Integer math: 451 learned of 902 gives 451*100/902 = 50 %, and 3 of 902 gives 0 %.
        binding.appBarMain.contentMain.learnPercent.text = "${learningProgress*100/questionCount} %"
        binding.appBarMain.contentMain.learnNumber.text = "$learningProgress/${questionCount}"
        binding.appBarMain.contentMain.nonstopRecord.text = context.resources.getString(R.string.score)+" "+userStatistics.nonstop
    }

    override fun onDestroy() {
        // The billing connection and the Realm instance are released here because this activity
        // opened them in onCreate.
        client?.endConnection()
        mRealm.close()
        super.onDestroy()
    }

    fun showUpdateDialog() {
            // Any Throwable from building or showing the dialog is caught and dropped, so it does
            // not reach VersionControl's caller.
            try {
            DialogProvider(this).showCommonDialog("Update", "Application update is available. Please, install it to get the best experience.", this::openAppPage, {}, true)
        } catch (e: Throwable) {
        }
    }

    fun initRealm() {
        // Realm.init must come first; the default configuration read after it is forced non-null
        // with !!, which throws if none exists.
        Realm.init(this)
        val config = Realm.getDefaultConfiguration()
        Realm.setDefaultConfiguration(config!!)
        mRealm = Realm.getDefaultInstance()
    }

    fun openAppPage() {
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = Uri.parse(appLink)
        startActivity(intent)
    }

    fun giveFeedback() {
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data =  Uri.parse("https://play.google.com/store/apps/details?id=com.mellanor.kosheliev.laowaidrive&showAllReviews=true")
        // The review page opens as a separate document task that is not kept in the back history.
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_MULTIPLE_TASK or Intent.FLAG_ACTIVITY_NEW_DOCUMENT)
        startActivity(intent)
    }

    fun setClickListeners() {
        binding.appBarMain.setbtn.setOnClickListener { binding.drawerLayout.openDrawer(GravityCompat.START)  }
        binding.appBarMain.instabtn.setOnClickListener {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data =  Uri.parse("https://www.instagram.com/example_profile/?hl=en")
            startActivity(intent)
        }
        binding.feedbackView.setOnClickListener{
            giveFeedback()
        }
        binding.wechatView.setOnClickListener {
            showCommercialDialog("CODE_DIALOG",this,context)
        }

        binding.appBarMain.contentMain.learnView.setOnClickListener {
            startActivity(Intent(this, LearnQuestionsActivity::class.java))
        }
        binding.appBarMain.contentMain.examView.setOnClickListener {
            // Exam and nonstop modes, and favourites in the drawer, need at least one of
            // subscription, fullAccess or trialAccess; otherwise the subscription screen opens
            // instead.
            if (!subscription && !fullAccess && !trialAccess) {
                startActivity(Intent(this, SubscribtionActivity::class.java))
            } else {
                val intent = Intent(this, LearnQuestionsActivity::class.java)
                intent.putExtra("mode", "exam")
                startActivity(intent)
            }
        }
        binding.appBarMain.contentMain.nonstopView.setOnClickListener {
            if (!subscription && !fullAccess && !trialAccess) {
                startActivity(Intent(this, SubscribtionActivity::class.java))
            } else {
                val intent = Intent(this, LearnQuestionsActivity::class.java)
                intent.putExtra("mode", "nonstop")
                startActivity(intent)
            }
        }
        binding.appBarMain.contentMain.registrationView.setOnClickListener {
            startActivity(Intent(this, RegistrationActivity::class.java))
        }
        binding.appBarMain.contentMain.statisticsView.setOnClickListener {
            startActivity(Intent(this, StatisticsActivity::class.java))
        }
        binding.appBarMain.contentMain.bookView.setOnClickListener {
            showCommercialDialog("BOOK_DIALOG",this,context)
        }
        binding.appBarMain.contentMain.translationView.setOnClickListener {
            showCommercialDialog("DOC_DIALOG",this,context)
        }
    }

    /**
     * super is not called here, so the back key only closes an open drawer and does nothing else.
     */
    override fun onBackPressed() {
        if (binding.drawerLayout.isDrawerOpen(GravityCompat.START)) {
            binding.drawerLayout.closeDrawer(GravityCompat.START)
        }
    }

    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.nav_favorites -> {
                // Favourites react only when at least one question is selected; with none, the tap
                // just closes the drawer.
                if (userStatistics.selected.size > 0) {
                    if (!subscription && !fullAccess && !trialAccess) {
                        startActivity(Intent(this, SubscribtionActivity::class.java))
                    } else {
                        val intent = Intent(this, LearnQuestionsActivity::class.java)
                        intent.putExtra("mode", "selected")
                        startActivity(intent)
                    }
                }
            }
            R.id.nav_settings -> {
                startActivity(Intent(this, SettingsActivity::class.java))
            }
            R.id.nav_contact_us -> {
                val emailIntent = Intent(Intent.ACTION_SENDTO,
                        Uri.fromParts("mailto","feedback@mail.example", null))
                emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Feedback to version 100")
                emailIntent.putExtra(Intent.EXTRA_TEXT, "Hi dear developer!")
                startActivity(Intent.createChooser(emailIntent, "Send email..."))
            }
            R.id.nav_share -> {
                ShareCompat.IntentBuilder.from(this)
                        .setType("text/plain")
                        .setChooserTitle("Share app...")
                        .setSubject( " Laowaidrive: China Driving Test 2018")
                        .setText(appLink)
                        .startChooser();
            }
            R.id.nav_subscription -> {
                // Unlike the gated modes, an active trial does not hide the purchase screen here.
                if ((!subscription) && !fullAccess) {
                    startActivity(Intent(this, SubscribtionActivity::class.java))
                }
            }
        }
        // The drawer always closes, and returning true marks the item as handled.
        binding.drawerLayout.closeDrawer(GravityCompat.START)
        return true
    }

    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: MutableList<Purchase>?) {

    }

    companion object {
        fun updateLanguage(ctx: Context, lang: String) {
            var cfg = Configuration();
            if (!TextUtils.isEmpty(lang))
                cfg.setLocale(Locale(lang));
            else
                cfg.setLocale(
                    Locale.getDefault());
            ctx.createConfigurationContext(cfg);
        }
        fun updateResources(context: Context, language: String): Context {
            val locale = Locale(language)
            // The process-wide default locale also changes, not just the returned context.
            Locale.setDefault(locale)

            val res: Resources = context.resources
            // The current configuration is copied so that only the locale differs in the new
            // context.
            val config = Configuration(res.configuration)
            config.setLocale(locale)
            return context.createConfigurationContext(config)
        }
        /**
         * Only "ar" gets right-to-left.
         */
        fun semantic(view: View, language: String) {
            if (language == "ar") {
                view.setLayoutDirection(View.LAYOUT_DIRECTION_RTL)
            } else {
                view.setLayoutDirection(View.LAYOUT_DIRECTION_LTR)
            }
        }
        fun eraseDB(mRealm: Realm, activity: Activity) {
            // Every Realm object is removed in one transaction. The language chooser then starts
            // without ending the caller, and the empty database sends later MainActivity starts
            // there too.
            mRealm.beginTransaction()
            mRealm.deleteAll()
            mRealm.commitTransaction()
            activity.startActivity(Intent(activity, ChooseLanguageActivity::class.java))
        }
        const val appLink = "https://play.google.com/store/apps/details?id=com.mellanor.kosheliev.laowaidrive"
    }
}
