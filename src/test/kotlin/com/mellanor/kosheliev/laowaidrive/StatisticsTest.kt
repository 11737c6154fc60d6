/*
 * Checks the statistics screen against the levels kept in the English UserStatistics record in
 * Realm. The first test answers two questions on the learn screen, then reads the counts, pie
 * values, mark and exam time as reached from the chart button, the info button and the main tile.
 * The second test writes the level arrays directly through edit and checks how overlapping levels
 * are counted and which mark each excellent count gives. Both tests start from englishMain, so the
 * English record exists with 1000 entries.
 */
package com.mellanor.kosheliev.laowaidrive

import android.view.View
import android.widget.TextView
import com.github.mikephil.charting.charts.PieChart
import com.mellanor.kosheliev.laowaidrive.LearnQuestions.LearnQuestionsActivity
import com.mellanor.kosheliev.laowaidrive.model.UserStatistics
import com.mellanor.kosheliev.laowaidrive.statistics.StatisticsActivity
import io.realm.Realm
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Statistics from the main tile and from the learn screen's chart and info buttons. */
@RunWith(RobolectricTestRunner::class)
class StatisticsTest {

    @Test
    fun learnChartAndInfoAndMainTileShowTheKeptLevels() {
        val main = englishMain()
        main.findViewById<View>(R.id.learn_view).performClick()
        val learn = follow(main, LearnQuestionsActivity::class.java)
        idle()
        // The unpaid lesson opens on question 54 (right answer 2), then question 55 (right answer 3).
        learn.findViewById<View>(R.id.answer2).performClick()
        learn.findViewById<View>(R.id.nextQuestion).performClick()
        // Answer 1 on question 55, whose right answer is 3, is the wrong one.
        learn.findViewById<View>(R.id.answer1).performClick()
        idle()

        learn.findViewById<View>(R.id.chart).performClick()
        val stats = follow(learn, StatisticsActivity::class.java)
        idle()
        // The counts run don't know, know, know well, know perfectly: the one right answer put a
        // question in know well, and the other 999, the wrongly answered one included, stay
        // unknown.
        assertEquals(listOf("999", "0", "1", "0"), counts(stats))
        // The pie holds the same levels in reverse order, from know perfectly down to don't know.
        assertEquals(listOf(0f, 1f, 0f, 999f), pie(stats))
        assertEquals(stats.getString(R.string.tooFew), text(stats, R.id.mark))
        assertEquals("00:00", text(stats, R.id.time))
        stats.findViewById<View>(R.id.mistakes).performClick()
        // After one wrong answer, the mistakes button starts an activity in statistic mode.
        assertEquals("statistic", shadowOf(stats).nextStartedActivity.getStringExtra("mode"))

        learn.findViewById<View>(R.id.info).performClick()
        val info = follow(learn, StatisticsActivity::class.java)
        idle()
        assertEquals(View.VISIBLE, info.findViewById<View>(R.id.content).visibility)
        assertEquals(View.GONE, info.findViewById<View>(R.id.main_content).visibility)
        val panel = info.fragment!!
        assertTrue(panel.isAdded)
        assertEquals(info.getString(R.string.infoText), panel.binding!!.titleFragment.text.toString())
        assertEquals(info.getString(R.string.iKnowPerfectlyInfo), panel.binding!!.iknowperfectlyDesc.text.toString())
        // The first back press only closes the info panel and keeps the screen; the second one
        // finishes it.
        info.onBackPressed()
        idle()
        assertEquals(View.GONE, info.findViewById<View>(R.id.content).visibility)
        assertEquals(View.VISIBLE, info.findViewById<View>(R.id.main_content).visibility)
        assertFalse(info.isFinishing)
        info.onBackPressed()
        assertTrue(info.isFinishing)

        main.findViewById<View>(R.id.statistics_view).performClick()
        assertEquals(listOf("999", "0", "1", "0"), counts(follow(main, StatisticsActivity::class.java)))
    }

    @Test
    fun levelsFollowPrecedenceAndTheMarkFollowsTheExcellentCount() {
        val main = englishMain()
        edit {
            // Question 0 is set in all three arrays and question 1 in good and know, so the
            // expected counts show which level wins.
            for (j in listOf(0, 10, 11, 12)) it.excellent[j] = 1
            for (j in listOf(0, 1, 20)) it.good[j] = 1
            for (j in 0..4) it.know[j] = 1
            it.examTime = 600000
        }
        main.findViewById<View>(R.id.statistics_view).performClick()
        val stats = follow(main, StatisticsActivity::class.java)
        // Excellent wins over good, and good over know: excellent 4 (0, 10, 11, 12), good 2 (1,
        // 20), know 3 (2, 3, 4), unknown 1000 − 9 = 991.
        assertEquals(listOf("991", "3", "2", "4"), counts(stats))
        assertEquals(listOf(4f, 2f, 3f, 991f), pie(stats))
        // The clock is not examTime printed as is: 600000 ms would read 10:00, yet 35:00 is
        // expected.
        assertEquals("35:00", text(stats, R.id.time))
        stats.findViewById<View>(R.id.mistakes).performClick()
        // No answer was wrong here, so the mistakes button starts nothing.
        assertNull(shadowOf(stats).nextStartedActivity)

        // Each mark from its lowest excellent count, and the last count before "ready".
        val marks = mapOf(49 to R.string.tooFew, 50 to R.string.few, 100 to R.string.notEnough,
            200 to R.string.youCanBetter, 300 to R.string.average, 400 to R.string.good, 500 to R.string.excellent,
            600 to R.string.awesome, 700 to R.string.unbelievable, 899 to R.string.almostReady, 900 to R.string.ready)
        for ((excellent, mark) in marks) {
            // The first n entries are set to 1 and the rest to -1, so exactly n count as
            // excellent; for example 49 gives tooFew and 50 gives few.
            edit { s -> for (j in 0 until 1000) s.excellent[j] = if (j < excellent) 1 else -1 }
            // Each step builds a new screen, so it reads the record just edited; the assertion
            // message names the count that failed.
            assertEquals("$excellent", main.getString(mark), text(launch(StatisticsActivity::class.java), R.id.mark))
        }
    }

    /**
     * Applies change inside one Realm write transaction to the English record; the !! fails the
     * test if englishMain did not create that record.
     */
    private fun edit(change: (UserStatistics) -> Unit) {
        val realm = Realm.getDefaultInstance()
        realm.beginTransaction()
        change(realm.where(UserStatistics::class.java).equalTo("id", "en").findFirst()!!)
        realm.commitTransaction()
    }

    private fun text(stats: StatisticsActivity, id: Int) = stats.findViewById<TextView>(id).text.toString()

    private fun counts(stats: StatisticsActivity) =
        listOf(R.id.idontknow_count, R.id.iknow_count, R.id.iknowwell_count, R.id.iknowperfectly_count).map { text(stats, it) }

    /**
     * Reads the entry values of the chart's single data set, in the order the screen added them.
     */
    private fun pie(stats: StatisticsActivity) =
        stats.findViewById<PieChart>(R.id.statistic_chart).data.dataSet.values.map { it.value }
}
