/*
 * Walks the first run end to end under Robolectric. Splash hands over to a MainActivity that
 * finishes at once and sends the user to the language chooser. Tapping the first row writes
 * English settings to the Defaults preferences and questions and per-language statistics to Realm,
 * and then starts MainActivity once more. The last checks read the warning dialog, the learn
 * counter and the one-time rebuild flag. Each hop goes through follow, which fails unless the
 * previous screen started exactly the expected activity.
 */
package com.mellanor.kosheliev.laowaidrive

import android.content.Context
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.mellanor.kosheliev.laowaidrive.ChooseLanguage.ChooseLanguageActivity
import com.mellanor.kosheliev.laowaidrive.dialog.CommonDialogFragment
import com.mellanor.kosheliev.laowaidrive.dialog.Dialogs
import com.mellanor.kosheliev.laowaidrive.model.Question
import com.mellanor.kosheliev.laowaidrive.model.UserStatistics
import io.realm.Realm
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class StartTest {

    @Test
    fun splashLeadsThroughTheLanguageChooserToMainWithTheWarning() {
        val splash = Robolectric.buildActivity(Splash::class.java).setup().get()
        // Two seconds of main-looper time let whatever Splash posts with a delay run before its
        // started intent is read.
        idle(2000)
        val firstMain = follow(splash, MainActivity::class.java)
        // Before a language is chosen, this first MainActivity finishes, and launch stops such an
        // activity after create.
        assertTrue(firstMain.isFinishing)
        val chooser = follow(firstMain, ChooseLanguageActivity::class.java)
        val rows = chooser.findViewById<RecyclerView>(R.id.languages_rv)
        // Position 4 must already have a bound view holder, so the chooser lays out at least five
        // rows; the !! fails the test otherwise.
        assertEquals("Ukrainian", rows.findViewHolderForAdapterPosition(4)!!.itemView.findViewById<TextView>(R.id.language_title).text)

        tapRow(rows, 0)
        val prefs = chooser.getSharedPreferences("Defaults", Context.MODE_PRIVATE)
        assertEquals("en", prefs.getString("language", null))
        // Row 0 is English: the stored question count and the Realm questions tagged en both come
        // to 1000.
        assertEquals(1000, prefs.getInt("questionCount", 0))
        val realm = Realm.getDefaultInstance()
        assertEquals(1000, realm.where(Question::class.java).equalTo("lang", "en").findAll().size)
        // Each language id has one statistics record whose excellent array is as long as that
        // language's question list.
        assertEquals(listOf(1000, 897, 1325, 902), listOf("en", "ko", "zh", "fr").map {
            realm.where(UserStatistics::class.java).equalTo("id", it).findFirst()!!.excellent.size
        })

        val main = follow(chooser, MainActivity::class.java)
        idle()
        assertNull(shadowOf(chooser).nextStartedActivity) // main is started once, after the questions are stored
        val warning = main.supportFragmentManager.findFragmentByTag(Dialogs.COMMON_DIALOG) as CommonDialogFragment
        assertEquals(main.getString(R.string.firstAlert), warning.message)
        // Reads learned over total: 0 of the 1000 stored questions.
        assertEquals("0/1000", main.findViewById<android.widget.TextView>(R.id.learn_number).text.toString())
        // the one-time rebuild of the language's questions ran and replaced them
        assertTrue(prefs.getBoolean("update66", false))
        assertEquals(1000, realm.where(Question::class.java).equalTo("lang", "en").findAll().size)
    }
}
