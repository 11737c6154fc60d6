/*
 * Drives the learning flow end to end under Robolectric. Each test reaches the main screen through
 * main(), which passes the first-run language chooser, and may then call paidMain(), which takes
 * the subscription screen's trial; lessons are then opened by tapping main-screen tiles. Inside a
 * lesson, answer() reads the shown question number to find the right text, because in this
 * question bank the right answer of question n is "Answer ((n - 1) % 4 + 1)". next() and swipe()
 * move between questions, and finishLesson() closes a lesson through the result dialog. Assertions
 * read views, answer-mark drawables, dialogs found by tag and the English UserStatistics row in
 * Realm, and most taps are followed by idle() before anything is read.
 */
package com.mellanor.kosheliev.laowaidrive

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.SeekBar
import android.widget.TextView
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.google.android.material.navigation.NavigationView
import com.mellanor.kosheliev.laowaidrive.ChooseLanguage.ChooseLanguageActivity
import com.mellanor.kosheliev.laowaidrive.LearnQuestions.LearnQuestionsActivity
import com.mellanor.kosheliev.laowaidrive.dialog.CommonDialogFragment
import com.mellanor.kosheliev.laowaidrive.dialog.Dialogs
import com.mellanor.kosheliev.laowaidrive.dialog.ResultDialogFragment
import com.mellanor.kosheliev.laowaidrive.model.UserStatistics
import com.mellanor.kosheliev.laowaidrive.statistics.StatisticsActivity
import com.mellanor.kosheliev.laowaidrive.subscribtion.SubscribtionActivity
import io.realm.Realm
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

@RunWith(RobolectricTestRunner::class)
class LearningTest {

    /** First run through the language chooser (English), then the app's main screen as a later start opens it. */
    private fun main(): ActivityController<MainActivity> {
        // On a first run, launching MainActivity starts the chooser. Tapping row 0 makes the
        // chooser start MainActivity in its turn.
        val chooser = follow(launch(MainActivity::class.java), ChooseLanguageActivity::class.java)
        tapRow(chooser.findViewById(R.id.languages_rv), 0)
        follow(chooser, MainActivity::class.java)
        idle()
        // Each nextStartedActivity call pops one intent, so this loop empties the queue and leaves
        // none of the first run's starts for later nextStartedActivity checks.
        while (shadowOf(chooser).nextStartedActivity != null) continue
        // setup() runs create, start and resume, so the returned controller holds a resumed screen
        // that tests can pause and resume around lessons.
        return Robolectric.buildActivity(MainActivity::class.java).setup()
    }

    /** The subscription screen's trial button, reached from the drawer; its back opens a new main screen. */
    private fun paidMain(main: MainActivity = main().get()): ActivityController<MainActivity> {
        // With no argument, a fresh main() is built first. Passing the test's current screen
        // reuses it instead.
        drawerItem(main, R.id.nav_subscription)
        val subscription = follow(main, SubscribtionActivity::class.java)
        subscription.findViewById<View>(R.id.trial).performClick()
        idle()
        // Back on the subscription screen starts the next main screen. Its intent is built into a
        // new resumed MainActivity, which callers use in place of the old one.
        subscription.onBackPressed()
        return Robolectric.buildActivity(MainActivity::class.java, shadowOf(subscription).nextStartedActivity).setup()
    }

    private fun drawerItem(main: MainActivity, id: Int) {
        // Opening without animation puts the drawer in its open state at once. The menu action is
        // then fired directly rather than by tapping the item view.
        main.findViewById<DrawerLayout>(R.id.drawer_layout).openDrawer(GravityCompat.START, false)
        main.findViewById<NavigationView>(R.id.nav_view).menu.performIdentifierAction(id, 0)
        idle()
    }

    /**
     * tile defaults to the learn tile. Callers also pass nonstop_view, or the statistics screen's
     * mistakes button, and each leads to the same lesson activity.
     */
    private fun learn(main: Activity, tile: Int = R.id.learn_view): LearnQuestionsActivity {
        main.findViewById<View>(tile).performClick()
        return follow(main, LearnQuestionsActivity::class.java)
    }

    private fun answers(l: LearnQuestionsActivity) = listOf(l.binding.answer1, l.binding.answer2, l.binding.answer3, l.binding.answer4)
    /**
     * Reads n back from a title of the form "Question n". A title in any other form makes toInt()
     * throw.
     */
    private fun number(l: LearnQuestionsActivity) = l.binding.question.text.toString().removePrefix("Question ").toInt()

    /** Taps the answer whose text is the placeholder bank's right answer, or another one. */
    private fun answer(l: LearnQuestionsActivity, right: Boolean): Int {
        // Worked example: question 54 gives 53 % 4 + 1 = 2, so "Answer 2" is right; question 55
        // gives "Answer 3".
        val text = "Answer ${(number(l) - 1) % 4 + 1}"
        // With right true this finds the button showing the right text; with right false, it finds
        // the first button showing any other text. If nothing matches, i is -1 and the next line
        // throws. The index is returned so callers can check the mark at that position.
        val i = answers(l).indexOfFirst { (it.text.toString() == text) == right }
        answers(l)[i].performClick()
        idle()
        return i
    }

    private fun next(l: LearnQuestionsActivity) { l.binding.nextQuestion.performClick(); idle() }

    /**
     * Reads the statistics row with id "en", the language that main() picks; the !! fails the test
     * if that row was never created. Its arrays are indexed by question number minus one, so
     * good[53] belongs to question 54.
     */
    private fun stats(): UserStatistics = Realm.getDefaultInstance().where(UserStatistics::class.java).equalTo("id", "en").findFirst()!!

    private fun radios(l: LearnQuestionsActivity) =
        listOf(l.binding.radio1, l.binding.radio2, l.binding.radio3, l.binding.radio4).map { shadowOf(it.drawable).createdFromResId }

    @Suppress("UNCHECKED_CAST")
    private fun <T : DialogFragment> dialog(a: FragmentActivity, tag: String) = a.supportFragmentManager.findFragmentByTag(tag) as T?

    private fun accept(a: FragmentActivity, tag: String) {
        // Clicks the shared accept button inside the dialog's view. The dialog must exist, or the
        // !! fails.
        dialog<DialogFragment>(a, tag)!!.requireView().findViewById<View>(R.id.common_accept).performClick()
        idle()
    }

    /** Back, then the result dialog's button. */
    private fun finishLesson(l: LearnQuestionsActivity) {
        // This assumes the "exit" preference is off. With it on, back first shows a confirmation
        // dialog, as the last test checks.
        l.onBackPressed()
        idle()
        accept(l, Dialogs.RESULT_DIALOG)
        assertTrue(l.isFinishing)
    }

    @Test
    fun mainScreenShowsProgressAfterLessonsWithoutRestart() {
        var controller = main()
        // Both lessons start at question 54, so questions 54 to 63 are each answered right twice
        // and reach excellent. That gives 10 of 1000, shown as 1 %.
        repeat(2) {
            val l = learn(controller.get())
            // The main screen is paused while the lesson runs and resumed afterwards, as on a real
            // return. The same instance must then show the new counts.
            controller.pause()
            repeat(10) { answer(l, true); next(l) }
            finishLesson(l)
            controller.resume()
        }
        assertEquals("1 %", controller.get().findViewById<TextView>(R.id.learn_percent).text.toString())
        assertEquals("10/1000", controller.get().findViewById<TextView>(R.id.learn_number).text.toString())

        // The screen is replaced by the one the subscription screen starts, since the nonstop tile
        // is used with the paid state.
        controller = paidMain(controller.get())
        val nonstop = learn(controller.get(), R.id.nonstop_view)
        controller.pause()
        // Two right answers, each followed by idle(600) before the next tap, then one wrong
        // answer. This ends the run with a record of 2.
        repeat(2) { answer(nonstop, true); idle(600) }
        answer(nonstop, false)
        controller.resume()
        assertEquals("Record: 2", controller.get().findViewById<TextView>(R.id.nonstop_record).text.toString())
        // The nonstop block may hold a learned question, and its wrong answer then takes one off.
        assertEquals("${stats().excellent.count { it == 1 }}/1000", controller.get().findViewById<TextView>(R.id.learn_number).text.toString())
    }

    @Test
    fun unpaidLessonMarksAnswersAndMovesByNextStripAndSwipe() {
        val l = learn(main().get())
        // Unpaid lessons start at question 54.
        assertEquals("Question 54", l.binding.question.text.toString())
        val right = answer(l, true)
        // "Answer 2" is right for question 54. The tapped button is marked correct and good[53]
        // becomes 1.
        assertEquals(R.drawable.correct, radios(l)[right])
        assertEquals(1, stats().good[53])
        next(l)
        assertEquals("Question 55", l.binding.question.text.toString())
        val wrong = answer(l, false)
        assertEquals(R.drawable.wrong, radios(l)[wrong])
        // (55 - 1) % 4 = 2: in the unshuffled order, question 55's right answer "Answer 3" sits at
        // index 2. It is marked correct beside the wrong tap.
        assertEquals(R.drawable.correct, radios(l)[(55 - 1) % 4])
        // Only the wrongly answered question is listed, keyed as "question" plus its number.
        assertEquals(listOf("question55"), stats().statistic.toList())

        // Row 5 of the strip is question 59, five after the lesson's first question 54.
        tapRow(l.binding.collectionView, 5)
        assertEquals("Question 59", l.binding.question.text.toString())
        // A leftward swipe (negative dx) moves to the next question, and a rightward one moves
        // back.
        swipe(l, -250f)
        assertEquals("Question 60", l.binding.question.text.toString())
        swipe(l, 250f)
        assertEquals("Question 59", l.binding.question.text.toString())
    }

    @Test
    fun unpaidLessonIsTwentyFixedQuestionsPaidIsTheWholeSetWithTheFiftyLimit() {
        val main = main().get()
        val l = learn(main)
        val seen = mutableListOf<Int>()
        repeat(20) {
            seen.add(number(l))
            // Nothing may be started during the 20 questions, so the subscription gate can open
            // only after the last one.
            assertNull(shadowOf(l).nextStartedActivity)
            answer(l, true)
            next(l)
        }
        assertEquals((54..73).toList(), seen)
        // After the twentieth next, the subscription screen is started instead of a 21st question.
        assertEquals(SubscribtionActivity::class.java.name, shadowOf(l).nextStartedActivity.component!!.className)

        // The same main screen is given paid status through paidMain. A paid lesson holds all 1000
        // questions.
        val paid = learn(paidMain(main).get())
        assertEquals("1 / 1000", paid.binding.progressText.text.toString())
        // The limit button narrows the lesson to 50 questions and shows a common dialog, which is
        // accepted before answering.
        paid.binding.questionLimitButton.performClick()
        idle()
        assertEquals("1 / 50", paid.binding.progressText.text.toString())
        assertEquals(50, paid.binding.collectionView.adapter!!.itemCount)
        accept(paid, Dialogs.COMMON_DIALOG)
        // After 49 answers the result dialog is still absent. Only next after the 50th answer ends
        // the lesson, with one failed answer counted.
        repeat(49) { answer(paid, true); next(paid) }
        assertNull(dialog(paid, Dialogs.RESULT_DIALOG))
        answer(paid, false)
        next(paid)
        assertEquals("Answered 50, failed - 1", dialog<ResultDialogFragment>(paid, Dialogs.RESULT_DIALOG)!!.message)
    }

    @Test
    fun levelsStepUpToExcellentAndWrongAnswersStepDown() {
        val main = main().get()
        // Each entry is (right, (good, excellent)) for question 54 after one more lesson. A right
        // answer sets good, a second sets excellent, a wrong one drops excellent first and then
        // good, and a later right answer sets good again.
        val steps = listOf(true to (1 to -1), true to (1 to 1), false to (1 to -1), false to (-1 to -1), true to (1 to -1))
        for ((right, levels) in steps) {
            val l = learn(main)
            answer(l, right)
            finishLesson(l)
            assertEquals(levels, stats().good[53] to stats().excellent[53])
        }
        // Two wrong answers to question 54 still list it only once, and the right answer in the
        // last lesson does not remove it.
        assertEquals(listOf("question54"), stats().statistic.toList())
    }

    @Test
    fun mixShufflesUnansweredAnswersAndTheRightOneStillScores() {
        val main = main().get()
        // Mixing is switched on through the "mix" key of the "Defaults" preferences before the
        // lesson opens.
        main.getSharedPreferences("Defaults", Context.MODE_PRIVATE).edit().putBoolean("mix", true).apply()
        val l = learn(main)
        val original = (1..4).map { "Answer $it" }
        val last = mutableListOf<Int>()
        repeat(8) {
            val texts = answers(l).map { it.text.toString() }
            // Every question shows the four texts once each, and never in the order "Answer 1" to
            // "Answer 4".
            assertEquals(original, texts.sorted())
            assertNotEquals(original, texts)
            // Even steps answer right and odd steps answer wrong, so after step it the right count
            // is it / 2 + 1: steps 0 and 1 show 1, and step 7 shows 4.
            val right = it % 2 == 0
            val i = answer(l, right)
            val marks = radios(l)
            assertEquals(if (right) R.drawable.correct else R.drawable.wrong, marks[i])
            // The right answer is found by its text, not its position, because the buttons are
            // shuffled.
            assertEquals(R.drawable.correct, marks[texts.indexOf("Answer ${(number(l) - 1) % 4 + 1}")])
            assertEquals("${it / 2 + 1}", l.binding.correctCount.text.toString())
            // At the last step the marks and the order of the answer digits are recorded, to
            // compare after swiping back.
            if (it == 7) last.addAll(marks + texts.map { t -> t.last().digitToInt() })
            next(l)
        }
        // Swiping back to the answered eighth question must show the same marks and the same
        // shuffled order, not a new shuffle.
        swipe(l, 250f)
        assertEquals(last, radios(l) + answers(l).map { it.text.last().digitToInt() })
        assertEquals("4", l.binding.wrongCount.text.toString())
        // Question 54, answered right at step 0, is now at good.
        assertEquals(1, stats().good[53])
    }

    @Test
    fun starredQuestionsAreKeptAndTheFavoritesItemOpensOnlyThem() {
        val main = paidMain().get()
        drawerItem(main, R.id.nav_favorites)
        // With no starred questions yet, the favorites item starts no lesson.
        assertNull(shadowOf(main).nextStartedActivity)

        val l = learn(main)
        val starred = mutableListOf<String>()
        repeat(3) {
            l.binding.select.performClick()
            // The first two questions stay starred. The third is starred and then unstarred, so it
            // must not be kept.
            if (it < 2) starred.add(l.binding.question.text.toString()) else l.binding.select.performClick()
            answer(l, true)
            next(l)
        }
        finishLesson(l)

        drawerItem(main, R.id.nav_favorites)
        val favorites = follow(main, LearnQuestionsActivity::class.java)
        // The favorites lesson is made of just the two starred questions, each showing its star
        // selected.
        assertEquals("1 / 2", favorites.binding.progressText.text.toString())
        val shown = mutableListOf<String>()
        repeat(2) {
            assertTrue(favorites.binding.select.isSelected)
            shown.add(favorites.binding.question.text.toString())
            answer(favorites, true)
            next(favorites)
        }
        // The lists are compared sorted, since the order of favorites is not asserted.
        assertEquals(starred.sorted(), shown.sorted())
    }

    @Test
    fun mistakesReviewHoldsOnlyWrongAnswersAndARightAnswerTakesOneOff() {
        val main = paidMain().get()
        val l = learn(main)
        val wrong = mutableListOf<String>()
        for (right in listOf(false, true, false)) {
            // Only the first and third questions are answered wrong, so only they are collected,
            // in the order answered.
            if (!right) wrong.add("question${number(l)}")
            answer(l, right)
            next(l)
        }
        finishLesson(l)
        // statistic holds exactly those two questions, in answer order, once the lesson closes.
        assertEquals(wrong, stats().statistic.toList())

        main.findViewById<View>(R.id.statistics_view).performClick()
        val statistics = follow(main, StatisticsActivity::class.java)
        // The statistics screen's mistakes button opens a lesson made of just those two questions.
        val review = learn(statistics, R.id.mistakes)
        assertEquals("1 / 2", review.binding.progressText.text.toString())
        val first = "question${number(review)}"
        answer(review, true)
        next(review)
        val second = "question${number(review)}"
        answer(review, false)
        assertEquals(wrong.sorted(), listOf(first, second).sorted())
        // A right answer in the review removes its question from statistic at once, before the
        // lesson closes, while the wrong one stays.
        assertEquals(listOf(second), stats().statistic.toList())
        finishLesson(review)

        val again = learn(statistics, R.id.mistakes)
        // The next review holds only the question that is still wrong.
        assertEquals("1 / 1", again.binding.progressText.text.toString())
        assertEquals(second, "question${number(again)}")
    }

    @Test
    fun fontDialogChangesTextSizesAtOnceAndTheNextLessonKeepsThem() {
        val main = main().get()
        val l = learn(main)
        // Questions open at size 15, and the font dialog's slider starts at 50.
        assertEquals(15f, l.binding.question.textSize)
        l.binding.adjustFontButton.performClick()
        idle()
        val seek = dialog<DialogFragment>(l, Dialogs.ADJUST_FONT_DIALOG)!!.requireView().findViewById<SeekBar>(R.id.fontSeek)
        assertEquals(50, seek.progress)
        // Moving the slider to 100 resizes the open lesson's texts at once: 20 for questions and
        // 17.5 for answers.
        seek.progress = 100
        assertEquals(20f, l.binding.question.textSize)
        assertEquals(17.5f, l.binding.answer1.textSize)
        finishLesson(l)

        // A new lesson from the same main screen opens at the sizes that were set.
        val next = learn(main)
        assertEquals(20f, next.binding.question.textSize)
        assertEquals(17.5f, next.binding.answer4.textSize)

        // The process ends with the dialog open; the system restores the lesson and the dialog.
        val lesson = Robolectric.buildActivity(LearnQuestionsActivity::class.java, next.intent).setup()
        lesson.get().binding.adjustFontButton.performClick()
        idle()
        val state = Bundle().also { lesson.saveInstanceState(it) }
        // The state saved with the dialog open is passed to a new activity built from the same
        // intent, which must recreate the dialog under its tag.
        val restored = Robolectric.buildActivity(LearnQuestionsActivity::class.java, next.intent).setup(state).get()
        // Moving the restored dialog's slider to 0 still writes fontSize 14 to the "Defaults"
        // preferences.
        dialog<DialogFragment>(restored, Dialogs.ADJUST_FONT_DIALOG)!!.requireView().findViewById<SeekBar>(R.id.fontSeek).progress = 0
        assertEquals(14, main.getSharedPreferences("Defaults", Context.MODE_PRIVATE).getInt("fontSize", 0))
    }

    @Test
    fun backOrUpShowsTheResultAndItsButtonSavesAndCloses() {
        val main = main().get()
        val l = learn(main)
        answer(l, true)
        next(l)
        answer(l, false)
        // The toolbar's up item (android.R.id.home) ends the lesson the same way back does.
        shadowOf(l).clickMenuItem(android.R.id.home)
        idle()
        assertEquals("Answered 2, failed - 1", dialog<ResultDialogFragment>(l, Dialogs.RESULT_DIALOG)!!.message)
        accept(l, Dialogs.RESULT_DIALOG)
        assertTrue(l.isFinishing)
        // Closing through the result button stores the lesson, leaving a single entry of 0 in
        // numberPassed.
        assertEquals(listOf(0), stats().numberPassed.toList())

        // With "exit" on, back asks for confirmation before the result is shown.
        main.getSharedPreferences("Defaults", Context.MODE_PRIVATE).edit().putBoolean("exit", true).apply()
        val asked = learn(main)
        asked.onBackPressed()
        idle()
        assertNull(dialog(asked, Dialogs.RESULT_DIALOG))
        assertEquals(main.getString(R.string.areYouSure), dialog<CommonDialogFragment>(asked, Dialogs.COMMON_DIALOG)!!.message)
        accept(asked, Dialogs.COMMON_DIALOG)
        // Accepting the question does not close the lesson yet. It opens the result dialog, and
        // that dialog's button closes the lesson.
        assertFalse(asked.isFinishing)
        accept(asked, Dialogs.RESULT_DIALOG)
        assertTrue(asked.isFinishing)
        assertNull(dialog(asked, Dialogs.COMMON_DIALOG)) // not asked again while it closes
    }

    private fun swipe(l: LearnQuestionsActivity, dx: Float) {
        val v = l.binding.learnQuestions
        val q = l.binding.question
        // y is the middle of the question view in learnQuestions' coordinates: the question's own
        // top plus its parent's top.
        val y = q.top + q.height / 2f + (q.parent as View).top
        // x centres the gesture on 160. For example, dx -250 starts at 285, passes 160 and ends at
        // 35.
        val x = 160f - dx / 2
        val t = SystemClock.uptimeMillis()
        // Down, move and up events are sent 20 ms apart to the lesson's root view as one short
        // horizontal drag.
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0))
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, x + dx / 2, y, 0))
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_UP, x + dx, y, 0))
        idle()
    }
}
