/*
 * Robolectric tests of the exam and nonstop modes of LearnQuestionsActivity and the ResultActivity
 * they open. paidMain walks a first run through language choice and the trial offer, and the tests
 * then start modes by tapping tiles on the main screen. answer chooses a right or wrong reply from
 * the question number, using the same 1, 2, 3, 4 cycle as CorrectAnswers. The timer is moved
 * forward with idle, and its mm:ss text is compared with a tolerance of about one second. After
 * each run the tests read the result screen's texts and image, the UserStatistics row for "en",
 * and the "nonstop" value in the "Defaults" preferences.
 */
package com.mellanor.kosheliev.laowaidrive

import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.mellanor.kosheliev.laowaidrive.ChooseLanguage.ChooseLanguageActivity
import com.mellanor.kosheliev.laowaidrive.LearnQuestions.LearnQuestionsActivity
import com.mellanor.kosheliev.laowaidrive.LearnQuestions.ResultActivity
import com.mellanor.kosheliev.laowaidrive.dialog.CommonDialogFragment
import com.mellanor.kosheliev.laowaidrive.dialog.Dialogs
import com.mellanor.kosheliev.laowaidrive.model.UserStatistics
import com.mellanor.kosheliev.laowaidrive.statistics.StatisticsActivity
import com.mellanor.kosheliev.laowaidrive.subscribtion.SubscribtionActivity
import io.realm.Realm
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** Exam, nonstop and the result screen. */
@RunWith(RobolectricTestRunner::class)
class ExamNonstopResultTest {

    /** First run on English, the exam tile (unpaid: subscription screen), its trial button, then main again. */
    private fun paidMain(): ActivityController<MainActivity> {
        // Row 0 of the language list is English, the language whose statistics row the tests read.
        val chooser = follow(launch(MainActivity::class.java), ChooseLanguageActivity::class.java)
        tapRow(chooser.findViewById<RecyclerView>(R.id.languages_rv), 0)
        follow(chooser, MainActivity::class.java)
        idle()
        val unpaid = launch(MainActivity::class.java)
        // While unpaid, the exam tile leads to the subscription screen, where the trial button is
        // tapped.
        unpaid.findViewById<View>(R.id.exam_view).performClick()
        follow(unpaid, SubscribtionActivity::class.java).findViewById<View>(R.id.trial).performClick()
        idle()
        while (shadowOf(unpaid).nextStartedActivity != null) Unit // forget the start-up's (main's recreate)
        // A new main activity is built after the trial, and its controller is returned so a test
        // can pause and resume it.
        return Robolectric.buildActivity(MainActivity::class.java).setup()
    }

    private fun open(main: MainActivity, tile: Int): LearnQuestionsActivity {
        main.findViewById<View>(tile).performClick()
        // follow is given the activity expected next, and idle lets its start-up, including the
        // description dialog, run.
        return follow(main, LearnQuestionsActivity::class.java).also { idle() }
    }

    /** Taps the right answer of the shown placeholder question, or the one after it. */
    private fun LearnQuestionsActivity.answer(right: Boolean, next: Boolean = true) {
        // Reads the number out of a question text such as "Question 6".
        val n = binding.question.text.toString().removePrefix("Question ").toInt()
        val views = listOf(binding.answer1, binding.answer2, binding.answer3, binding.answer4)
        // CorrectAnswers gives question n the answer (n-1)%4+1. For n=6 the right index is 1
        // (answer2) and the wrong one is 2 (answer3); for n=4 the wrong index wraps from 4 to 0
        // (answer1).
        views[((n - 1) % 4 + if (right) 0 else 1) % 4].performClick()
        idle()
        if (next) binding.nextQuestion.performClick().also { idle() }
    }

    /** Seconds of an "mm:ss" text. Robolectric's frames move the clock some ms a tap, so clock checks allow a second or so. */
    private fun secs(text: CharSequence) = text.split(":").let { it[0].toInt() * 60 + it[1].toInt() }

    /**
     * Returned as Double so assertEquals can take a delta.
     */
    private fun LearnQuestionsActivity.left() = secs(binding.timer.text).toDouble()

    private fun s(id: Int) = RuntimeEnvironment.getApplication().getString(id)

    /** Time, count, title, description, image and button text of the result screen. */
    private fun shown(result: ResultActivity): List<Any> {
        fun t(id: Int) = result.findViewById<TextView>(id).text.toString()
        // createdFromResId gives the drawable resource the result image was set from.
        val image = shadowOf(result.findViewById<ImageView>(R.id.result_image).drawable).createdFromResId
        return listOf(t(R.id.timePassed), t(R.id.numCorrect), t(R.id.result_text), t(R.id.result_description), image, t(R.id.repass))
    }

    /**
     * The !! makes a missing "en" row fail the test at this point.
     */
    private fun stats() = Realm.getDefaultInstance().where(UserStatistics::class.java).equalTo("id", "en").findFirst()!!

    @Test
    fun examTileRunsATimedBlockOfHundredToAPassAndStatisticsShowTheBestTime() {
        val main = paidMain().get()
        val exam = open(main, R.id.exam_view)
        val description = exam.supportFragmentManager.findFragmentByTag(Dialogs.COMMON_DIALOG) as CommonDialogFragment
        assertEquals(s(R.string.examDescription), description.message)
        // 2700 s is the 45-minute exam clock.
        assertEquals(2700.0, exam.left(), 1.0)
        assertEquals("1 / 100", exam.binding.progressText.text.toString())
        // The 100 questions are consecutive numbers, one block of 100 starting wherever the first
        // one does.
        val numbers = exam.questions.map { it.question.removePrefix("question").toInt() }.sorted()
        assertEquals((numbers[0]..numbers[0] + 99).toList(), numbers)
        idle(60000)
        assertEquals(2640.0, exam.left(), 1.0)

        // The first 10 answers are wrong and 90 are right, so ten mistakes still pass with
        // "90/100".
        repeat(100) { exam.answer(right = it >= 10) }
        val shown = shown(follow(exam, ResultActivity::class.java))
        assertEquals(listOf("90/100", s(R.string.examPassed), s(R.string.recordBrokenInfo), R.drawable.passed,
                s(R.string.continueFailed)), shown.drop(1))
        // 60 s of idle plus the few ms each of the 200 taps moves the clock, so the time passed is
        // checked as 62 s within 2.
        assertEquals(62.0, secs(shown[0] as String).toDouble(), 2.0)

        main.findViewById<View>(R.id.statistics_view).performClick()
        // The statistics screen shows the same best time text as the result screen.
        assertEquals(shown[0], follow(main, StatisticsActivity::class.java).findViewById<TextView>(R.id.time).text.toString())
    }

    @Test
    fun examFailsOnTheEleventhMistakeAndOnTimeOutAndKeepsOnlyTheFastestPass() {
        val main = paidMain().get()
        var exam = open(main, R.id.exam_view)
        // Ten mistakes do not end the exam; the eleventh does, without tapping next, and leaves
        // examTime at 0.
        repeat(10) { exam.answer(right = false) }
        assertNull(shadowOf(exam).nextStartedActivity)
        exam.answer(right = false, next = false)
        assertEquals(listOf("0/100", s(R.string.examFailed), s(R.string.notRecordInfo), R.drawable.fail, s(R.string.continueFailed)),
                shown(follow(exam, ResultActivity::class.java)).drop(1))
        assertEquals(0, stats().examTime)

        exam = open(main, R.id.exam_view)
        // After one right answer, 2698 s shows no result, and at 2700 s the time is up: "45:00",
        // "1/100", failed.
        exam.answer(right = true)
        idle(2698000)
        assertNull(shadowOf(exam).nextStartedActivity)
        idle(2000)
        assertEquals(listOf("45:00", "1/100", s(R.string.examFailed)), shown(follow(exam, ResultActivity::class.java)).take(3))
        assertEquals(0, stats().examTime)

        val best = mutableListOf<Int>()
        // Waits of 120, 60 and 180 s before each full pass. The stored value tracks time left:
        // about 2580 s after the 120 s wait, larger after 60 s, and not replaced by the slower 180
        // s run.
        for (seconds in listOf(120, 60, 180)) {
            exam = open(main, R.id.exam_view)
            idle(seconds * 1000L)
            repeat(100) { exam.answer(right = true) }
            assertEquals(s(R.string.examPassed), shown(follow(exam, ResultActivity::class.java))[2])
            best.add(stats().examTime)
        }
        assertEquals(2580.0, best[0] / 1000.0, 3.0)
        assertEquals(listOf(best[1], best[1]), best.drop(1))
        assertTrue(best[1] > best[0])
    }

    @Test
    fun nonstopTileGivesThirtySecondsAQuestionUntilAMistakeAndMainShowsTheRecord() {
        val mainController = paidMain()
        val run = open(mainController.get(), R.id.nonstop_view)
        val description = run.supportFragmentManager.findFragmentByTag(Dialogs.COMMON_DIALOG) as CommonDialogFragment
        assertEquals(s(R.string.nonstopDescription), description.message)
        assertEquals(30.0, run.left(), 1.0)
        idle(20000)
        assertEquals(10.0, run.left(), 1.0)
        // A right answer restarts the clock at 30 s. The next question appears by itself after
        // about 500 ms, since next is not tapped.
        run.answer(right = true, next = false)
        assertEquals(30.0, run.left(), 1.0)
        assertEquals("1 / 100", run.binding.progressText.text.toString())
        idle(500)
        assertEquals("2 / 100", run.binding.progressText.text.toString())
        idle(20000) // 40 s since the start: only the fresh 30 s runs
        assertEquals(10.0, run.left(), 1.0)
        run.answer(right = true, next = false)
        // After 5 more seconds the mistake ends the run. The time shown is about those 5 s, and 2
        // correct answers beat the kept record of 0.
        idle(5000)
        assertNull(shadowOf(run).nextStartedActivity)
        run.answer(right = false, next = false)

        val shown = shown(follow(run, ResultActivity::class.java))
        assertEquals(listOf("2/100", s(R.string.recordBroken), s(R.string.recordBrokenInfo), R.drawable.horn, s(R.string.goAgain)),
                shown.drop(1))
        assertEquals(5.0, secs(shown[0] as String).toDouble(), 1.0)
        // The record is kept both in Realm and in the "Defaults" preferences.
        assertEquals(2, stats().nonstop)
        assertEquals(2, run.getSharedPreferences("Defaults", Context.MODE_PRIVATE).getInt("nonstop", 0))
        // Pausing and resuming main makes it show the new record.
        mainController.pause().resume()
        assertEquals(s(R.string.score) + " 2", mainController.get().findViewById<TextView>(R.id.nonstop_record).text.toString())

        // Arabic: main lays out right-to-left, and a right answer moves on to the next question too.
        val chooser = launch(ChooseLanguageActivity::class.java)
        // Row 5 is Arabic.
        tapRow(chooser.findViewById<RecyclerView>(R.id.languages_rv), 5)
        val arabicMain = follow(chooser, MainActivity::class.java)
        assertEquals(View.LAYOUT_DIRECTION_RTL, arabicMain.findViewById<View>(R.id.drawer_layout).layoutDirection)
        val arabic = open(arabicMain, R.id.nonstop_view)
        // Two right answers, each followed by the 500 ms move to the next question, bring the
        // progress from 1 to 3.
        repeat(2) { arabic.answer(right = true, next = false); idle(500) }
        assertEquals("3 / 100", arabic.binding.progressText.text.toString())
    }

    @Test
    fun nonstopEndsOnTimeOutAndARecordMustBeatTheKeptOne() {
        val main = paidMain().get()
        var run = open(main, R.id.nonstop_view)
        // After one right answer, 29 s show no result and the 30th second ends the run, which
        // counts as a record over the kept 0.
        run.answer(right = true, next = false)
        idle(29000)
        assertNull(shadowOf(run).nextStartedActivity)
        idle(1000)
        assertEquals(listOf("00:30", "1/100", s(R.string.recordBroken)), shown(follow(run, ResultActivity::class.java)).take(3))

        run = open(main, R.id.nonstop_view)
        // The description dialog appears only on the first nonstop run.
        assertNull(run.supportFragmentManager.findFragmentByTag(Dialogs.COMMON_DIALOG))
        run.answer(right = true, next = false)
        idle(500)
        run.answer(right = false, next = false)
        // One correct answer only equals the kept record of 1, so the run is not a record, the
        // go_eat image shows and the stored value stays 1.
        assertEquals(listOf("1/100", s(R.string.notRecord), s(R.string.notRecordInfo), R.drawable.go_eat),
                shown(follow(run, ResultActivity::class.java)).subList(1, 5))
        assertEquals(1, stats().nonstop)

        // After a short interruption (pause, resume) only one countdown runs: a right answer still gives a fresh 30 s.
        main.findViewById<View>(R.id.nonstop_view).performClick()
        val interrupted = Robolectric.buildActivity(LearnQuestionsActivity::class.java, shadowOf(main).nextStartedActivity).setup()
        interrupted.pause().resume()
        idle(20000)
        interrupted.get().answer(right = true, next = false)
        // 35 s after the start but only 15 s after the right answer, so a second countdown left
        // over from the resume would have ended the run here.
        idle(15000)
        assertNull(shadowOf(interrupted.get()).nextStartedActivity)
    }

    @Test
    fun resultButtonReturnsAndStartsANonstopRunAgainButNotAnExam() {
        val main = paidMain().get()
        // Nonstop ends on the first mistake and the exam on the eleventh; next is tapped after
        // every mistake but the last.
        for (mode in listOf("nonstop", "exam")) {
            val run = open(main, if (mode == "exam") R.id.exam_view else R.id.nonstop_view)
            val mistakes = if (mode == "exam") 11 else 1
            repeat(mistakes) { run.answer(right = false, next = it < mistakes - 1) }
            val asked = shadowOf(run).nextStartedActivityForResult
            val result = follow(run, ResultActivity::class.java)
            assertEquals(asked.intent.component, result.componentName)
            // The repass button finishes ResultActivity with RESULT_CANCELED.
            result.findViewById<View>(R.id.repass).performClick()
            assertTrue(result.isFinishing)
            assertEquals(Activity.RESULT_CANCELED, shadowOf(result).resultCode)

            // Delivering that result back starts a new nonstop run and finishes the old one, while
            // the exam stays open and starts nothing.
            shadowOf(run).receiveResult(asked.intent, shadowOf(result).resultCode, shadowOf(result).resultIntent)
            if (mode == "nonstop") {
                assertTrue(run.isFinishing)
                assertEquals("nonstop", follow(run, LearnQuestionsActivity::class.java).learnMode)
            } else {
                assertFalse(run.isFinishing)
                assertNull(shadowOf(run).nextStartedActivity)
            }
        }
    }
}
