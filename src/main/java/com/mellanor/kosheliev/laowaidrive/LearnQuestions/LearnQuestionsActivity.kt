/*
 * Runs a multiple-choice question session over Question rows loaded from Realm for the chosen
 * language, either as free learning or in the modes passed in the "mode" extra (exam, nonstop,
 * selected, statistic). onCreate loads the questions, narrows or reorders them by mode and access
 * status, fills noPassed with -1 for every position and shows the first question. setQuestion
 * draws whatever position currentQuestionPos points to, and checkAnswer records the choice in
 * noPassed and updates UserStatistics. Swipes, the dot strip and the next button all move through
 * currentQuestionPos and setQuestion. Exam and nonstop modes run a LearnQuestionsTimer from
 * currentTime and end in ResultActivity through startFinishScreen.
 */
package com.mellanor.kosheliev.laowaidrive.LearnQuestions

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.res.ColorStateList
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Point
import android.net.Uri
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.util.TypedValue
import android.view.Gravity
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.widget.ImageViewCompat
import androidx.recyclerview.widget.LinearLayoutManager

import com.bumptech.glide.Glide
import com.mellanor.kosheliev.laowaidrive.MainActivity
import com.mellanor.kosheliev.laowaidrive.R
import com.mellanor.kosheliev.laowaidrive.databinding.ActivityLearnQuestionsBinding
import com.mellanor.kosheliev.laowaidrive.dialog.DialogProvider
import com.mellanor.kosheliev.laowaidrive.model.Question
import com.mellanor.kosheliev.laowaidrive.model.UserStatistics
import com.mellanor.kosheliev.laowaidrive.statistics.StatisticsActivity
import com.mellanor.kosheliev.laowaidrive.subscribtion.SubscribtionActivity
import com.mellanor.kosheliev.laowaidrive.utils.CorrectAnswers
import com.mellanor.kosheliev.laowaidrive.utils.RecyclerItemClickListener

import io.realm.Realm
import io.realm.RealmList

import java.util.Collections
import java.util.Date
import java.util.Locale
import java.util.Random
import java.util.concurrent.TimeUnit

@Suppress("NAME_SHADOWING")
class LearnQuestionsActivity : AppCompatActivity() {
    /**
     * Stays null only if Realm.getDefaultInstance yields nothing. Every later database step checks
     * it first, so the screen still works without persistence.
     */
    var mRealm: Realm? = null
    private var mScaleGestureDetector: ScaleGestureDetector? = null
    /**
     * Zoom of the question image. ScaleListener keeps it between 0.1 and 6.0.
     */
    private var mScaleFactor = 1.0f
    var questions = mutableListOf<Question>()
    /**
     * Question names in the order Realm returned them, filled before any removal or shuffling. A
     * name's index here is the slot used in userStatistic.good and userStatistic.excellent,
     * whatever the question's current position.
     */
    private val orderedQuestions = mutableListOf<String>()
    /**
     * Counts setQuestion calls. An unpaid user is sent to the subscription screen when the count
     * reaches 20.
     */
    var trialNum = 0
    var language = "en"
    var mix = false // shuffle answers
    var learnMode = ""
    var questionsLimited = false
    var size = 902 // number of questions in the lesson
    var numberExam = 0 // first question after the exam range
    var randomExam = 0 // questions removed before the exam range
    var examFinished = false
    var explain = true
    var cvItems = mutableListOf<String>() // dots in collection view
    var wellKnownQuestions = mutableListOf<Question>() // Will be shown in the end of learning
    var noCorrect = 0
    var noFailed = 0
    /**
     * One entry per position holding the chosen answer index (0 to 3), or -1 while the position is
     * unanswered. checkAnswer, loadNextQuestion and setQuestion all read it to know what is
     * answered.
     */
    var noPassed: MutableList<Int> = mutableListOf()
    var isTimerCanceled = false
    /**
     * Starting countdown in ms for exam mode. onCreate and checkAnswer set it to 30000 in nonstop
     * mode.
     */
    var millisInFuture = 2700000L
    var countDownInterval: Long = 1000
    val correctPositions: MutableList<Int> = mutableListOf()
    val wrongPositions: MutableList<Int> = mutableListOf()
    /**
     * Distinct positions answered correctly at least once. correctPositions may repeat a position,
     * but this list never does. It is stored as userStatistic.numberPassed when the lesson is
     * closed.
     */
    private val numberOfPassed: MutableList<Int> = mutableListOf()

    /**
     * Remaining countdown time in ms. onResume restarts the timer from it, and startFinishScreen
     * turns it into elapsed time.
     */
    var currentTime: Long = 0
    var currentQuestionPos = 0
    lateinit var currentQuestion: Question

    lateinit var binding: ActivityLearnQuestionsBinding
    var linearLayoutManager: LinearLayoutManager? = null
    var adapter: CollectionAdapter? = null

    var sharedPrefs: SharedPreferences? = null
    lateinit var userStatistic: UserStatistics
    lateinit var cdTimer: CountDownTimer
    lateinit var res: Resources
    lateinit var collectionViewItem: TextView
    lateinit var context: Context
    var centeredPosition = 0
    var selectImageView: ImageView? = null
    var borderWidth: Float = 0f


    /**
     * Indexed by whatLevelLearned: 0 means not learned, 2 means good and 3 means excellent.
     */
    val levelColors = listOf(
            R.color.dark_grey,
            R.color.light_orange,
            R.color.light_yellow,
            R.color.light_green
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        // Preferences are read before super.onCreate because the language they give is passed to
        // the MainActivity locale calls just below.
        sharedPrefs = getSharedPreferences("Defaults", Context.MODE_PRIVATE)
        size = sharedPrefs?.getInt("questionCount", 902) ?: 902
        language = sharedPrefs?.getString("language", "en") ?: "en"
        explain = sharedPrefs?.getBoolean("explain", true) ?: true
        mix = sharedPrefs?.getBoolean("mix", false) ?: false
        MainActivity.updateLanguage(this@LearnQuestionsActivity, language)
        context = MainActivity.updateResources(this@LearnQuestionsActivity, language)
        super.onCreate(savedInstanceState)
        binding = ActivityLearnQuestionsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.appToolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true) // show back button
        supportActionBar?.setDisplayShowHomeEnabled(true)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        // 1.5 dp converted to pixels for this screen's density.
        borderWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1.5f, resources.displayMetrics)
        MainActivity.semantic(binding.learnQuestions, language)

        if (intent != null)
            learnMode = intent?.getStringExtra("mode") ?: ""

        // A separate Resources object for the chosen locale. It is built from a copied
        // configuration, so the activity's own configuration is left as it is.
        res = getLocalizedResources(this@LearnQuestionsActivity, Locale(language))

        Realm.init(this@LearnQuestionsActivity)
        val config = Realm.getDefaultConfiguration()!!
        Realm.setDefaultConfiguration(config)
        mRealm = Realm.getDefaultInstance()
        if (mRealm != null) {
            // Every Question row whose lang equals the chosen language. The result is replaced by
            // detached copies a few lines below.
            questions = mRealm?.where<Question>(Question::class.java)?.equalTo("lang", language)?.findAll()?.toMutableList()!!
            // For any language other than en, ko and zh, the row at index 654 of that language's
            // results has correctAnswer forced to 2 inside a transaction whenever it holds
            // anything else.
            if (language != "en" && language != "ko" && language != "zh") {
                val currentQuestion = mRealm?.where<Question>(Question::class.java)?.equalTo("lang", language)?.findAll()?.get(654)
                if (currentQuestion?.correctAnswer == null || currentQuestion.correctAnswer != 2) {
                    mRealm?.beginTransaction()
                    mRealm?.where<Question>(Question::class.java)?.equalTo("lang", language)?.findAll()?.get(654)?.correctAnswer = 2
                    mRealm?.commitTransaction()
                }
            }
            // copyFromRealm returns unmanaged copies. Later changes to answers and correctAnswer
            // made by shuffling therefore touch only memory and need no transaction.
            questions = mRealm?.copyFromRealm(questions)!!

            // An empty result for the language leads to MainActivity.eraseDB on this Realm.
            if (questions.size == 0) {
                MainActivity.eraseDB(mRealm!!, this)
            }

            // With no stored row for this language, a new UserStatistics with this language's id
            // is used. onPause persists it through insertOrUpdate.
            userStatistic = (mRealm?.where<UserStatistics>(UserStatistics::class.java)?.equalTo("id", language)?.findFirst()?: UserStatistics(language))
        }

        // Built from the full language list before the exam cut below, so indices still match the
        // statistic arrays.
        questions.forEach { orderedQuestions.add(it.question) }

        // If examMode
        if (learnMode == "exam" || learnMode == "nonstop") {
            // Picks one block of 100 questions. Example: random 2 gives examEnd 300, randomExam
            // 201 and numberExam 301. Removing 201 items from the front, then 601 items at index
            // 100 (301 until 902), leaves the 100 questions that sat at indices 201 to 300. This
            // relies on size matching the list length.
            val examEnd = ((0..7).random()+1)*100
            randomExam = examEnd-99
            numberExam = examEnd+1
            for (i in 0 until randomExam) questions.removeAt(0) // remove questions before start position
            for (i in numberExam until size) questions.removeAt(100) // remove after end position
            size = 100
        }

        enableViews(true)
        handleSwipes()
        mScaleGestureDetector = ScaleGestureDetector(this@LearnQuestionsActivity, ScaleListener())
        enableViews(false)
        binding.progress.progress = 0
        binding.progress.max = size
        // In every named mode the question order is shuffled. Free learning keeps the stored order
        // until the access check below.
        if (learnMode != "") Collections.shuffle(questions)
        if (sharedPrefs != null) {
            if (learnMode == "") {
                binding.questionLimitButton.visibility = View.VISIBLE

                if (sharedPrefs?.getBoolean("show_info", false) == false) {
                    val dialogProvider = DialogProvider(this)
                    dialogProvider.showCommonDialog("", getStringByName("learn_info", context), {}, {},  false)
                    val editor: SharedPreferences.Editor? = sharedPrefs?.edit()
                    editor?.putBoolean("show_info", true)
                    editor?.apply()
                }


                // Access counts as paid when there is a subscription, when fewer than 259200000 ms
                // have passed since the stored trialDays time, or when fullAccess is set. Paid
                // users get questions marked excellent moved to the end.
                if (sharedPrefs!!.getBoolean("subscription", false) || (Date().time - sharedPrefs!!.getLong("trialDays", 0)) < 259200000 || sharedPrefs!!.getBoolean("fullAccess", false)) {
                    excellentToEnd()
                    questions = questions.shuffleArray()
                    questions.addAll(wellKnownQuestions)
                } else {
                    // Unpaid free learning copies the questions at indices 53 to 72 over positions
                    // 0 to 19. Those 20 are the ones seen before trialNum reaches 20.
                    var i = 0
                    for (question in questions.subList(53, 73)) {
                        questions[i] = question
                        i++
                    }
                }
            } else questions = questions.shuffleArray()
        }

        // Each call filters only when learnMode matches its mode and the stored name list is not
        // empty, so at most one of the two changes the list.
        prepareQuestions(userStatistic.selected, "selected")
        prepareQuestions(userStatistic.statistic, "statistic")

        // Every branch sizes noPassed with -1 entries and numbers the dots 1..size. Selected and
        // statistic size noPassed from the stored name lists, which equal size when every stored
        // name was found.
        when (learnMode) {
            "selected" -> {
                noPassed = mutableListOf()
                noPassed.addAll(Array(userStatistic.selected.size) { -1 })
                for (i in 1..size)
                    cvItems.add("$i")
            }
            "exam" -> {
                noPassed = mutableListOf()
                noPassed.addAll(Array(size) { -1 })
                for (i in 1..size)
                    cvItems.add("$i")
            }
            "statistic" -> {
                noPassed = mutableListOf()
                noPassed.addAll(Array(userStatistic.statistic.size) { -1 })
                for (i in 1..size)
                    cvItems.add("$i")
            }
            else -> {
                noPassed = mutableListOf()
                noPassed.addAll(Array(size) { -1 })
                for (i in 1..size)
                    cvItems.add("$i")
            }
        }
        setUpRecycler()
        currentQuestionPos = 0
        // Needs at least one question. An empty list here throws on index 0.
        currentQuestion = questions[0]
        setQuestion()
        setFonts(sharedPrefs?.getInt("fontSize", 15) ?: 15)

        if (learnMode == "exam") {
            // Starts at 2700000 ms. onResume, which runs after onCreate, builds the timer from
            // this value.
            currentTime = millisInFuture // onResume starts the countdown from here
            exam("startExam", "examDescription", false)
        } else if (learnMode == "nonstop") {
            millisInFuture = 30000
            currentTime = millisInFuture
            // The nonstop description is shown only while no nonstop record has been stored.
            if (userStatistic.nonstop == 0) {
                exam("startNonstop", "nonstopDescription", false)
            }
        }

        setClickListeners()
        binding.nextQuestion.text = getStringByName("nextQuestion", context)
        binding.foundMistake.text = getStringByName("foundMistake", context)
        // For Arabic the toolbar select icon is moved to the end edge.
        if (language == "ar") arabicSelect()
    }

    private fun setClickListeners() {
        selectImageView = binding.appToolbar.findViewById(R.id.select)
        // Toggles whether the current question is bookmarked in userStatistic.selected. The icon
        // and the list change together, and the list is changed inside a transaction that is
        // opened only if none is already open.
        selectImageView?.setOnClickListener {
            val realm = mRealm
            val selectImageView = selectImageView
            if (realm != null && selectImageView != null) {
                if (!realm.isInTransaction) {
                    realm.beginTransaction()
                }
                if (!selectImageView.isSelected) {
                    selectImageView.isSelected = true
                    selectImageView.setImageResource(R.drawable.selected)
                    userStatistic.selected.add(currentQuestion.question)
                } else {
                    selectImageView.isSelected = false
                    selectImageView.setImageResource(R.drawable.unselected)
                    // Removes only the first matching name. The add branch does not check for an
                    // existing entry.
                    val index = userStatistic.selected.indexOf(currentQuestion.question)
                    if (index != -1)
                        userStatistic.selected.removeAt(index)
                }
                if (realm.isInTransaction) {
                    realm.commitTransaction()
                }
            }
        }
        binding.answer1.setOnClickListener { checkAnswer(0) }
        binding.answer2.setOnClickListener { checkAnswer(1) }
        binding.answer3.setOnClickListener { checkAnswer(2) }
        binding.answer4.setOnClickListener { checkAnswer(3) }



        binding.nextQuestion.setOnClickListener {
            loadNextQuestion()
        }

        binding.chart.setOnClickListener {
            startActivity(Intent(this@LearnQuestionsActivity, StatisticsActivity::class.java))
        }

        binding.info.setOnClickListener {
            startActivity(Intent(this@LearnQuestionsActivity, StatisticsActivity::class.java).putExtra("info", true))
        }

        binding.foundMistake.setOnClickListener {
            val emailIntent = Intent(
                Intent.ACTION_SENDTO,
                Uri.fromParts(
                    "mailto", "support@example.com", null
                )
            )
            // The subject holds the question's resource name and the language code, so the report
            // can point to the exact row.
            emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Found mistake at ${currentQuestion.question} with language: $language")
            emailIntent.putExtra(Intent.EXTRA_TEXT, "Please text us what’s kind of mistake in this question?")
            startActivity(Intent.createChooser(emailIntent, "Send email..."))
        }

        binding.adjustFontButton.setOnClickListener {
            DialogProvider(this).showAdjustFontDialog({ fontSize: Int -> setFonts(fontSize) }, sharedPrefs?.getInt("fontSize", 15) ?: 15)
        }

        // Have question counter limit only for trial
        if (sharedPrefs == null) return
        // Unpaid users reach this branch, flip questionsLimited, see a /25 counter and return
        // before the limit button gets a handler.
        if (isNotPaid()) {
            questionsLimited = !questionsLimited
            binding.progressText.text = "${currentQuestionPos +1} / 25"
            adapter?.notifyDataSetChanged()
            return
        }

        binding.questionLimitButton.setOnClickListener {
            questionsLimited = !questionsLimited
            if (questionsLimited) {
                binding.questionLimitButton.setImageTint(resources.getColor(R.color.lightRedColor, theme))
                binding.progressText.text = "${currentQuestionPos + 1} / 50"
                // Counts how often the limit has been turned on. The info dialog appears only the
                // first three times (counter 0, 1, 2).
                var number = sharedPrefs!!.getInt("QuestionLimit", 0)
                if (number < 3) {
                    DialogProvider(this).showCommonDialog("Info", "You limited question number to 50 in this lesson", {}, {}, false)
                    sharedPrefs!!.edit().putInt("QuestionLimit", number + 1).apply()
                }
            } else {
                binding.questionLimitButton.setImageTint(resources.getColor(R.color.iconGrayTint, theme))
                binding.progressText.text = "${currentQuestionPos + 1} / ${questions.size}"
            }
            adapter?.notifyDataSetChanged()
        }

    }

    /**
     * True unless there is a subscription or fullAccess, or the stored trialDays time is at most
     * 259200000 ms ago.
     */
    private fun isNotPaid(): Boolean {
        return !(sharedPrefs!!.getBoolean("subscription", false) || sharedPrefs!!.getBoolean("fullAccess", false) ||
                Date().time - sharedPrefs!!.getLong("trialDays", 0) <= 259200000)
    }

    fun ImageView.setImageTint(color: Int) = ImageViewCompat.setImageTintList(binding.questionLimitButton, ColorStateList.valueOf(color))


    /**
     * Records the chosen index for the current position, moves the question one level up or down
     * in the statistics, and colours the radio icons. Afterwards the answers are disabled and the
     * next button is shown.
     */
    private fun checkAnswer(idx: Int) {
        if (learnMode == "nonstop") {
            // In nonstop mode each answer cancels the running timer and starts a fresh 30000 ms
            // one.
            millisInFuture = 30000
            cdTimer.cancel()
            cdTimer = LearnQuestionsTimer(millisInFuture, countDownInterval, this)
            cdTimer.start()
        }
        binding.progress.progress = currentQuestionPos
        noPassed[currentQuestionPos] = idx

        // Maps the current question to its slot in the statistic arrays. A name that is not found
        // falls back to slot 0.
        var questionNum = orderedQuestions.indexOf(questions[currentQuestionPos].question)
        if (questionNum == -1) questionNum = 0
        val realm = mRealm
        if (realm != null) {
            if (!realm.isInTransaction) {
                realm.beginTransaction()
            }


            // Correct answers raise the level one step: unset or not-good becomes good (1), and a
            // question already good becomes excellent (1).
            if (idx == getCorrectAnswerBy(currentQuestion)) {
                if (userStatistic.good[questionNum] == null || userStatistic.good[questionNum] != 1) {
                    userStatistic.good[questionNum] = 1
                } else if (userStatistic.excellent[questionNum] == null || userStatistic.excellent[questionNum] != 1) {
                    userStatistic.excellent[questionNum] = 1
                }

                if (learnMode == "statistic") {
                    // Answering correctly in statistic mode takes the question off the stored list
                    // of missed questions.
                    userStatistic.statistic.remove(currentQuestion.question)
                }
                correctPositions.add(currentQuestionPos)
                binding.correctCount.text = correctPositions.size.toString()
                noCorrect++
                if (!numberOfPassed.contains(currentQuestionPos)) {
                    numberOfPassed.add(currentQuestionPos)
                }
                when (getCorrectAnswerBy(currentQuestion)) {
                    0 -> binding.radio1.setImageResource(R.drawable.correct)
                    1 -> binding.radio2.setImageResource(R.drawable.correct)
                    2 -> binding.radio3.setImageResource(R.drawable.correct)
                    else -> binding.radio4.setImageResource(R.drawable.correct)
                }
                // Nonstop moves on by itself 500 ms after a correct answer, stepping forward in
                // every language (Arabic too) and stopping at the last position.
                if (learnMode == "nonstop") {
                    val handler = Handler()
                    handler.postDelayed({
                        if (currentQuestionPos != size - 1) {
                            swipe(-1)
                        }
                    }, 500)
                }
            } else {
                // A wrong answer lowers the level one step. Example: good 1 and excellent 1
                // becomes good -1 from the first check, then good is restored to 1 and excellent
                // set to -1 by the second. The net result is good.
                if (userStatistic.good[questionNum] != null && userStatistic.good[questionNum] == 1)
                    userStatistic.good[questionNum] = -1
                if (userStatistic.excellent[questionNum] != null && userStatistic.excellent[questionNum] == 1) {
                    userStatistic.good[questionNum] = 1
                    userStatistic.excellent[questionNum] = -1
                }

                // In nonstop mode one wrong answer ends the run with the nonstop result screen.
                if (learnMode == "nonstop") {
                    startFinishScreen(null)
                }
                // Every missed question is added once to userStatistic.statistic, except in
                // statistic mode, whose list the session is working through.
                if (learnMode != "statistic" && !userStatistic.statistic.contains(currentQuestion.question)) {
                    if (!realm.isInTransaction) {
                        realm.beginTransaction()
                    }
                    userStatistic.statistic.add(currentQuestion.question)
                    if (realm.isInTransaction) {
                        realm.commitTransaction()
                    }
                }

                wrongPositions.add(currentQuestionPos)
                binding.wrongCount.text = (wrongPositions.size).toString()
                noFailed++
                if (noFailed == 11 && learnMode == "exam") {
                    startFinishScreen(false)
                }

                when (idx) {
                    0 -> binding.radio1.setImageResource(R.drawable.wrong)
                    1 -> binding.radio2.setImageResource(R.drawable.wrong)
                    2 -> binding.radio3.setImageResource(R.drawable.wrong)
                    else -> binding.radio4.setImageResource(R.drawable.wrong)
                }
            }

            if (realm.isInTransaction) {
                realm.commitTransaction()
            }
            // Outside exam mode the correct answer is revealed after any answer. In exam mode only
            // the chosen icon is coloured.
            if (learnMode != "exam") {
                when (getCorrectAnswerBy(currentQuestion)) {
                    0 -> binding.radio1.setImageResource(R.drawable.correct)
                    1 -> binding.radio2.setImageResource(R.drawable.correct)
                    2 -> binding.radio3.setImageResource(R.drawable.correct)
                    else -> binding.radio4.setImageResource(R.drawable.correct)
                }
            }

            if (!noPassed.contains(-1)) { //if all questions were answered
                binding.nextQuestion.text = getStringByName("finish", context)
            }
        }

        enableViews(false)
        binding.nextQuestion.visibility = View.VISIBLE
        adapter?.notifyDataSetChanged()
    }

    /**
     * Picks the next position. The one right after the current position is used when it is
     * unanswered; otherwise the first unanswered position overall. Example: noPassed [-1, 2, -1,
     * -1] with current 2 gives 3, not 0. With nothing left, the mode decides how the lesson ends.
     */
    private fun loadNextQuestion() {
        var nextQuestionPos = noPassed.indexOf(-1)
        // With the 50-question limit on, reaching 50 answered positions opens the end-of-lesson
        // dialog.
        if (questionsLimited && noPassed.count { it != -1 } >= 50) showAlert()
        if (nextQuestionPos == -1) {
            for (number in noPassed) if (number == -1) continue
            // An exam passes with more than 89 correct answers (at least 90 of 100) while
            // millisInFuture is above 0.
            if (learnMode == "exam") startFinishScreen(noCorrect > 89 && millisInFuture > 0)
            else if (learnMode == "nonstop") startFinishScreen(null)
            else showAlert()
        } else {
            enableViews(true)
            binding.select.isSelected = false
            binding.select.setImageResource(R.drawable.unselected)
            if (currentQuestionPos+1 != noPassed.size) if (noPassed[currentQuestionPos + 1] == -1) nextQuestionPos = currentQuestionPos + 1
            currentQuestionPos = nextQuestionPos
            currentQuestion = questions[currentQuestionPos]
            setQuestion()
        }
    }

    /**
     * Shows answered and failed counts. On confirm it stores a better nonstop count, saves
     * numberOfPassed as userStatistic.numberPassed, then calls super.onBackPressed. Calling super
     * avoids this class's override, which would open the dialog again.
     */
    private fun showAlert() {
        val dialogProvider = DialogProvider(this)
        dialogProvider.showResultDialog(
                getStringByName("finishLesson", context), getStringByName("answered", context) + " " + (correctPositions.size + wrongPositions.size) + ", " + getStringByName("failed", context) + " - " + (wrongPositions.size), {
            if (mRealm != null) {
                val realm = mRealm
                if (realm?.isInTransaction == false)
                    realm.beginTransaction()
                if (learnMode == "nonstop") {
                    if (userStatistic.nonstop < noCorrect)
                        userStatistic.nonstop = noCorrect
                    finish()
                }
                val list = RealmList<Int>()
                list.addAll(numberOfPassed)
                userStatistic.numberPassed = list
                if (realm?.isInTransaction == true) {
                    realm.commitTransaction()
                }
                super.onBackPressed()
            }
        }
        )
    }

    /**
     * msg1 and msg2 are string resource names. With finish true, confirming saves userStatistic
     * and closes the activity; with false, the dialog only informs. The last dialog argument is
     * true only for the "11failed" text.
     */
    fun exam(msg1: String, msg2: String, finish: Boolean) {
        val realm = mRealm
        if (realm != null) {
            val dialogProvider = DialogProvider(this)
            dialogProvider.showCommonDialog(getStringByName(msg1, context), getStringByName(msg2, context), {
                if (finish) {
                    if (!realm.isInTransaction) {
                        realm.beginTransaction()
                    }
                    realm.insertOrUpdate(userStatistic)
                    if (realm.isInTransaction) {
                        realm.commitTransaction()
                    }
                    this@LearnQuestionsActivity.finish()
                }
            }, {}, msg2 == "11failed")
        }
    }

    /**
     * Keeps the questions whose names appear in the stored list, in the current question order,
     * and sets size to the new count. Stored names with no matching question are dropped.
     */
    private fun prepareQuestions(array: RealmList<String>, mode: String) {
        if (array.isNotEmpty() && learnMode == mode) {
            val newQuestions = mutableListOf<Question>()
            questions.forEach { question ->
                for (questionName in array) {
                    if (question.question == questionName) {
                        newQuestions.add(question)
                        break
                    }
                }
            }
            questions = newQuestions
            size = questions.size
        }
    }

    private fun setUpRecycler() {
        adapter = CollectionAdapter(cvItems, this)
        binding.collectionView.adapter = adapter
        binding.collectionView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.collectionView.addOnItemTouchListener(
                RecyclerItemClickListener(this, object : RecyclerItemClickListener.OnItemClickListener {
                    override fun onItemClick(view: View, position: Int) {
                        // Tapping a dot jumps straight to that position, answered or not.
                        currentQuestionPos = position
                        currentQuestion = questions[position]
                        setQuestion()
                    }

                    override fun onItemLongClick(childView: View, position: Int, point: Point) {
                    }
                })
        )

    }

    /**
     * Arabic swaps gesture meanings to match right-to-left reading. The bounds checks keep
     * currentQuestionPos within 0 and size - 1.
     */
    private fun handleSwipes() {
        binding.learnQuestions.setOnTouchListener(OnSwipeTouchListener(this@LearnQuestionsActivity) {
            if (language == "ar") {
                when {
                    it == "prev" -> if (currentQuestionPos != size - 1) swipe(-1)
                    it == "next" -> if (currentQuestionPos != 0) swipe(1)
                }
            } else {
                when {
                    it == "prev" -> if (currentQuestionPos != 0) swipe(1)
                    it == "next" -> if (currentQuestionPos != size - 1) swipe(-1)
                }
            }
        })
    }

    /**
     * Positive i moves back and negative i moves forward, so swipe(-1) goes from position 4 to 5.
     */
    private fun swipe(i: Int) {
        currentQuestionPos -= i
        currentQuestion = questions[currentQuestionPos]
        setQuestion()
    }

    private fun enableViews(enable: Boolean) {
        // Once examFinished is true, the answer buttons keep whatever state they had.
        if (!examFinished) {
            binding.answer1.isEnabled = enable
            binding.answer2.isEnabled = enable
            binding.answer3.isEnabled = enable
            binding.answer4.isEnabled = enable
        }
    }

    /**
     * Every touch on the activity is handed to the pinch detector and reported as consumed.
     */
    override fun onTouchEvent(motionEvent: MotionEvent): Boolean {
        val mScaleGestureDetector = mScaleGestureDetector
        if (mScaleGestureDetector != null) {
            mScaleGestureDetector.onTouchEvent(motionEvent)
        }
        return true
    }

    private inner class ScaleListener : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScale(scaleGestureDetector: ScaleGestureDetector): Boolean {
            // Zoom is cumulative and clamped. Example: 5.0 times a scale of 1.5 gives 7.5, which
            // becomes 6.0.
            mScaleFactor *= scaleGestureDetector.scaleFactor
            mScaleFactor = Math.max(0.1f, Math.min(mScaleFactor, 6.0f))
            binding.questionImage.scaleX = mScaleFactor
            binding.questionImage.scaleY = mScaleFactor
            return true
        }
    }

    /**
     * Shuffles in place by swapping each index with a random lower index. For a four-item list,
     * each swap that moves the slot holding currentQuestion.correctAnswer also moves that value
     * with it. Example: correctAnswer 3, index 3, j 1 makes correctAnswer 1.
     */
    private fun <T> MutableList<T>.shuffleArray(): MutableList<T> {
        if (!::currentQuestion.isInitialized) return this // nothing is shuffled before the first question is set
        var index: Int
        var temp: T
        var j: Int
        index = this.size - 1
        // four answers: keep the correct answer index in step with the swaps
        if (this.size == 4) while (index > 0) {
            j = (0 until index).random()
            if (currentQuestion.correctAnswer == index) {
                currentQuestion.correctAnswer = j
            } else if (currentQuestion.correctAnswer == j) {
                currentQuestion.correctAnswer = index
            }
            temp = this[j]
            this[j] = this[index]
            this[index] = temp
            index--
        }
        while (index > 0) {
            j = (0 until index).random()
            temp = this[j]
            this[j] = this[index]
            this[index] = temp
            index--
        }
        return this
    }

    /**
     * Walks userStatistic.excellent in step with the current list, using k for the position after
     * earlier removals. Example: excellent [0, 1, 1] removes the items at 1 and then again at 1,
     * moving both to wellKnownQuestions. This needs questions in the stored order, and every
     * excellent entry must be non-null.
     */
    private fun excellentToEnd() {
        wellKnownQuestions = ArrayList()
        var k = -1
        for (i in 0 until userStatistic.excellent.size) {
            k++
            if (userStatistic.excellent[i]!! > 0) {
                wellKnownQuestions.add(questions[k])
                questions.removeAt(k)
                k--
            }
        }
    }

    /**
     * Draws the position at currentQuestionPos: optional answer shuffle, dot scrolling, text,
     * image, bookmark icon, visibility of a two-answer layout, colouring of any earlier answer,
     * and the counter. Every navigation path ends here.
     */
    fun setQuestion() {

        // make sure that not paid users come to subscription activity
        if (isNotPaid() && (trialNum == 20 || learnMode != "")) startActivity(Intent(this, SubscribtionActivity::class.java))
        trialNum++
        adapter?.notifyDataSetChanged()

        // shuffle answers
        if (mix && noPassed[currentQuestionPos] == -1) {
            // Answers are shuffled only for unanswered positions with a non-empty fourth answer.
            // Answered ones keep the order that noPassed refers to.
            if (getStringByName(questions[currentQuestionPos].answers[3]!!, context) != "") {
                val shuffledAnswers = RealmList<String>()
                shuffledAnswers.addAll(questions[currentQuestionPos].answers.shuffleArray())
                questions[currentQuestionPos].answers = shuffledAnswers
            }
        }

        // scroll down collection view
        linearLayoutManager = binding.collectionView.layoutManager as LinearLayoutManager
        if (linearLayoutManager != null) {
            // centeredPosition is half the visible dot count. Example: first 10 and last 20 give
            // 5, so at position 17 (17 - 10 >= 5) the strip scrolls to put 12 first, which leaves
            // 17 near the middle.
            centeredPosition = (linearLayoutManager?.findLastVisibleItemPosition()!! - linearLayoutManager?.findFirstVisibleItemPosition()!!) / 2
            if (currentQuestionPos - linearLayoutManager?.findFirstVisibleItemPosition()!! >= centeredPosition) linearLayoutManager?.scrollToPositionWithOffset(currentQuestionPos - centeredPosition, 0)
        }

        binding.question.text = getStringByName(currentQuestion.question, context)

        // Load an image
        val id = when (language) {
            "ar", "en", "ko", "zh" -> {
                // For ar, en, ko and zh the image name is used as is. Other languages replace its
                // first two characters with "de".
                resources.getIdentifier(currentQuestion.image, "drawable", packageName)
            }
            else -> resources.getIdentifier("de${currentQuestion.image.substring(2)}", "drawable", packageName)
        }

        binding.select.isSelected = false
        binding.select.setImageResource(R.drawable.unselected)

        if (userStatistic.selected.contains(currentQuestion.question)) {
            binding.select.isSelected = true
            binding.select.setImageResource(R.drawable.selected)
        }

        // set radio buttons as initial state
        binding.radio1.setImageResource(R.drawable.radio_a)
        binding.radio2.setImageResource(R.drawable.radio_b)
        binding.radio3.setImageResource(R.drawable.radio_c)
        binding.radio4.setImageResource(R.drawable.radio_d)

        Glide.with(binding.questionImage.context).load(id).into(binding.questionImage)
        binding.answer1.text = getStringByName(currentQuestion.answers[0]!!, context)
        binding.answer2.text = getStringByName(currentQuestion.answers[1]!!, context)
        binding.answer3.text = getStringByName(currentQuestion.answers[2]!!, context)
        binding.answer4.text = getStringByName(currentQuestion.answers[3]!!, context)


        // hide answers 3 and 4 if answer 4 is blank
        if (binding.answer4.text == "") {
            binding.radio3.visibility = View.GONE
            binding.answer3.visibility = View.GONE
            binding.radio4.visibility = View.GONE
            binding.answer4.visibility = View.GONE
            if (language == "ar") {
                binding.answer1.gravity = Gravity.END
                binding.answer2.gravity = Gravity.END
            }
        } else {
            binding.answer4.visibility = View.VISIBLE
            binding.radio4.visibility = View.VISIBLE
            binding.answer3.visibility = View.VISIBLE
            binding.radio3.visibility = View.VISIBLE
            if (language == "ar") {
                binding.answer1.gravity = Gravity.START
                binding.answer2.gravity = Gravity.START
            }
        }

        // draw current position and answer color
        if (noPassed[currentQuestionPos] != -1) {
            enableViews(false)
            var color = R.drawable.wrong
            // Reopening an answered position redraws the saved choice, green if it matches the
            // correct index and red otherwise, with the answers left disabled.
            if (getCorrectAnswerBy(questions[currentQuestionPos]) == noPassed[currentQuestionPos]) color = R.drawable.correct
            when (noPassed[currentQuestionPos]) {
                0 -> binding.radio1.setImageResource(color)
                1 -> binding.radio2.setImageResource(color)
                2 -> binding.radio3.setImageResource(color)
                else -> binding.radio4.setImageResource(color)
            }

            if (learnMode != "exam") {
                color = R.drawable.correct
                when (getCorrectAnswerBy(currentQuestion)) {
                    0 -> binding.radio1.setImageResource(color)
                    1 -> binding.radio2.setImageResource(color)
                    2 -> binding.radio3.setImageResource(color)
                    else -> binding.radio4.setImageResource(color)
                }
            }

        } else {
            enableViews(true)
            binding.nextQuestion.visibility = View.GONE
        }

        if (!questionsLimited)
            binding.progressText.text = "${currentQuestionPos + 1} / ${questions.size}"
        else
            binding.progressText.text = "${currentQuestionPos + 1} / 50"
    }

    /**
     * Uniform pick from start to endInclusive. Example: (0..7).random() returns one of 8 values.
     */
    fun IntRange.random(): Int =
            Random().nextInt((endInclusive + 1) - start) + start


    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    /**
     * Answer texts are 6.5 sp below the chosen size, the question and next button 4 sp below. The
     * default 15 gives 8.5 and 11.
     */
    internal fun setFonts(fontSize: Int) {
        binding.answer1.textSize = (fontSize.toFloat() - 6.5).toFloat()
        binding.answer2.textSize = (fontSize.toFloat() - 6.5).toFloat()
        binding.answer3.textSize = (fontSize.toFloat() - 6.5).toFloat()
        binding.answer4.textSize = (fontSize.toFloat() - 6.5).toFloat()

        binding.nextQuestion.textSize = (fontSize.toFloat() - 4)
        binding.question.textSize = (fontSize.toFloat() - 4)
    }

    /**
     * Saves userStatistic on every pause and cancels any running timer, so leaving the screen
     * keeps progress and stops the countdown.
     */
    override fun onPause() {
        val realm = mRealm
        if (realm != null) {
            if (!realm.isInTransaction) {
                realm.beginTransaction()
            }
            realm.insertOrUpdate(userStatistic)

            if (realm.isInTransaction) {
                realm.commitTransaction()
            }
        }
        isTimerCanceled = true
        if (::cdTimer.isInitialized) cdTimer.cancel()
        super.onPause()
    }

    /**
     * A null isPassed means a nonstop result: elapsed time is 30000 - currentTime, and a record is
     * flagged when noCorrect beats the stored count. Otherwise it is an exam result, where the
     * largest remaining time among passed exams is kept as examTime. Example: currentTime 1500000
     * shows "20:00".
     */
    internal fun startFinishScreen(isPassed: Boolean?) {
        val intent = Intent(this, ResultActivity::class.java)
        val realm = mRealm
        if (realm != null) {
            if (!realm.isInTransaction) {
                realm.beginTransaction()
            }
            if (isPassed == null) {
                intent.putExtra("time", timeString(30000 - currentTime))
                intent.putExtra("correct", noCorrect.toString())
                intent.putExtra("mode", "nonstop")
                if (userStatistic.nonstop < noCorrect) {
                    intent.putExtra("record", true)
                    sharedPrefs?.edit()?.putInt("nonstop", noCorrect)?.apply()
                    userStatistic.nonstop = noCorrect
                } else {
                    intent.putExtra("record", false)
                }
            } else {
                if (currentTime > userStatistic.examTime && isPassed) {
                    userStatistic.examTime = currentTime.toInt()
                }
                intent.putExtra("mode", "exam")
                intent.putExtra("time", timeString((2700000 - currentTime)))
                intent.putExtra("record", isPassed)
                intent.putExtra("correct", noCorrect.toString())
            }

            if (realm.isInTransaction) {
                realm.commitTransaction()
            }
        }
        isTimerCanceled = true
        startActivityForResult(intent, 1)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == 1) {
            // Outside exam mode the activity restarts with its original intent.
            if (resultCode == RESULT_CANCELED) {
                if (learnMode != "exam") {
                    finish()
                    startActivity(intent)
                    println("oko")
                }
            }
        }
    }

    /**
     * Shown instead of the lesson dialog when the "exit" preference is true. Confirming leads on
     * to showAlert.
     */
    private fun createAreYouSure() {
        val dialogProvider = DialogProvider(this)
        dialogProvider.showCommonDialog("", getStringByName("areYouSure", context), {
            println("olo")
            showAlert()
        }, {}, true)
    }

    override fun onResume() {
        if (learnMode == "exam" || learnMode == "nonstop") {
            // Resumes from currentTime: the full time set in onCreate, then the remaining time
            // last recorded by onTick.
            cdTimer = LearnQuestionsTimer(currentTime, countDownInterval, this)
            cdTimer.start()
            isTimerCanceled = false
        }
        super.onResume()
    }

    override fun onBackPressed() {
        if (sharedPrefs != null && sharedPrefs!!.getBoolean("exit", false))
            createAreYouSure()
        else
            showAlert()

    }

    /**
     * About 35 dp square, with density truncated to an integer first. Example: density 2.75 gives
     * 70 px.
     */
    private fun arabicSelect() {
        val size = resources.displayMetrics.density.toInt() * 35
        val params = Toolbar.LayoutParams(size, size)
        params.gravity = Gravity.END
        selectImageView?.layoutParams = params
    }

    /**
     * For rows named "question" plus a number, while shuffling is off, the fixed per-language
     * tables are used. They are 1-based, so "question12" reads entry 11, and a value of 3 returns
     * 2. With mix on, the stored correctAnswer is used, because shuffling keeps it updated.
     */
    private fun getCorrectAnswerBy(question: Question): Int {
        return if (question.question.contains("question") && !mix) {
            val number = Integer.parseInt(question.question.replace("question", "")) - 1
            (when (language) {
                "en" -> CorrectAnswers.correctAnswersEn[number]
                "ko" -> CorrectAnswers.correctAnswersKo[number]
                "zh" -> CorrectAnswers.correctAnswersZh[number]
                else -> CorrectAnswers.correctAnswersRest[number]
            }) - 1
        } else {
            question.correctAnswer
        }
    }

    /**
     * Chooses the dot colour for position i from that question's statistic slot. Excellent takes
     * precedence over good, and a name that is not found gets the not-learned colour.
     */
    fun whatLevelLearned(i: Int): Int {
        val questionNum = orderedQuestions.indexOf(questions[i].question)
        if (questionNum != -1) {
            if (userStatistic.excellent[questionNum] != null && userStatistic.excellent[questionNum] == 1)
                return levelColors[3]
            if (userStatistic.good[questionNum] != null && userStatistic.good[questionNum] == 1)
                return levelColors[2]
        }
        return levelColors[0]
    }

    companion object {
        /**
         * Formats a duration as mm:ss. Example: 125000 ms gives "02:05".
         */
        fun timeString(millis: Long): String {
            val minutes = TimeUnit.MILLISECONDS.toMinutes(millis)
            val seconds = TimeUnit.MILLISECONDS.toSeconds(millis - TimeUnit.MINUTES.toMillis(minutes))
            return String.format(Locale.getDefault(), "%02d:%02d", minutes, seconds)
        }

        /**
         * aString must name an existing string resource. getIdentifier returns 0 for an unknown
         * name, and getString then throws Resources.NotFoundException.
         */
        fun getStringByName(aString: String, context: Context): String {
            val ident = context.resources.getIdentifier(aString, "string", context.packageName)
            return context.resources.getString(ident)
        }

        fun getLocalizedResources(context: Context, desiredLocale: Locale): Resources {
            // The configuration is copied before setLocale, so the context's own configuration
            // object is not changed.
            var conf = context.resources.configuration
            conf = Configuration(conf)
            conf.setLocale(desiredLocale)
            val localizedContext = context.createConfigurationContext(conf)
            return localizedContext.resources
        }
    }
}
