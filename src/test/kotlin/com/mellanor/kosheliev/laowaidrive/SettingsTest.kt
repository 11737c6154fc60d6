/*
 * Tests the settings screen against the "Defaults" preferences and the Realm data. The exit and
 * mix switches and the font slider must be kept when the screen is left, and choosing a language
 * seeds questions and restarts the main screen. Reset must clear one language's levels, and only
 * after a confirmation. Settings screens come either from the drawer's intent or from open(),
 * which builds SettingsActivity without one; choose() clicks the language preference and picks a
 * row in the list dialog it shows.
 */
package com.mellanor.kosheliev.laowaidrive

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.DialogFragment
import com.google.android.material.navigation.NavigationView
import com.mellanor.kosheliev.laowaidrive.Settings.SettingsActivity
import com.mellanor.kosheliev.laowaidrive.Settings.SettingsFragment
import com.mellanor.kosheliev.laowaidrive.dialog.CommonDialogFragment
import com.mellanor.kosheliev.laowaidrive.dialog.Dialogs
import com.mellanor.kosheliev.laowaidrive.model.Question
import com.mellanor.kosheliev.laowaidrive.model.UserStatistics
import io.realm.Realm
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** Settings from the drawer. */
@RunWith(RobolectricTestRunner::class)
class SettingsTest {

    @Test
    fun drawerSettingsKeepSwitchesAndFontWhenLeft() {
        val main = englishMain()
        main.findViewById<DrawerLayout>(R.id.drawer_layout).openDrawer(GravityCompat.START, false)
        main.findViewById<NavigationView>(R.id.nav_view).menu.performIdentifierAction(R.id.nav_settings, 0)
        // The drawer item only starts an intent, so the screen is built from that intent by hand.
        val settings = Robolectric.buildActivity(SettingsActivity::class.java, shadowOf(main).nextStartedActivity).setup()
        idle()
        val fragment = settings.get().fragment!!
        fragment.switchExit!!.performClick()
        fragment.switchMix!!.performClick()
        // The slider value maps to fontSize as value / 10 + 9, so 130 gives 22.
        fragment.seekBar!!.value = 130
        shadowOf(settings.get()).clickMenuItem(android.R.id.home) // the up arrow
        assertTrue(settings.get().isFinishing)
        // The preferences are read only after the screen is fully torn down.
        settings.pause().stop().destroy()
        val prefs = main.getSharedPreferences("Defaults", Context.MODE_PRIVATE)
        assertEquals(listOf(true, true, 22), listOf(prefs.getBoolean("exit", false), prefs.getBoolean("mix", false), prefs.getInt("fontSize", 0)))
    }

    @Test
    fun fontSliderOpensAtTheValueThatStoresTheSameSizeBack() {
        val main = englishMain()
        val prefs = main.getSharedPreferences("Defaults", Context.MODE_PRIVATE)
        // Each pair is (moved, kept). null leaves the slider as opened, which stores 19; 150
        // stores 24; 55 stores 14, with the tenths dropped.
        for ((moved, kept) in listOf(null to 19, 150 to 24, 55 to 14)) {
            val settings = open()
            moved?.let { settings.get().fragment!!.seekBar!!.value = it }
            settings.pause().stop().destroy()
            assertEquals(kept, prefs.getInt("fontSize", 0))
            // Reopening sets the slider to (kept - 9) * 10, so 55 comes back as 50, a value that
            // stores the same 14 again.
            assertEquals((kept - 9) * 10, open().get().fragment!!.seekBar!!.value)
        }
    }

    @Test
    fun languageChoiceRestartsMainOnItSeedingOnlyALanguageWithoutQuestions() {
        val main = englishMain()
        val prefs = main.getSharedPreferences("Defaults", Context.MODE_PRIVATE)
        val settings = open().get()
        val fragment = settings.fragment!!
        // The exit switch clicked on and off is kept off, though this screen outlives the change.
        fragment.switchExit!!.performClick()
        fragment.switchExit!!.performClick()
        // Row 3 of the language list selects "ko", which seeds its 897 questions and starts a new
        // main screen.
        choose(settings, fragment, 3)
        assertEquals(listOf("ko", 897), listOf(prefs.getString("language", null), prefs.getInt("questionCount", 0)))
        assertEquals(false, prefs.getBoolean("exit", true))
        val korean = follow(settings, MainActivity::class.java)
        assertEquals("0/897", korean.findViewById<TextView>(R.id.learn_number).text.toString())
        assertEquals(897, questions("ko"))

        // Row 0 returns to English. Its 1000 questions are already there, and the 897 Korean ones
        // are left as they are rather than added again.
        choose(settings, fragment, 0)
        assertEquals(1000, prefs.getInt("questionCount", 0))
        assertEquals(1000, questions("en"))
        assertEquals(897, questions("ko"))
    }

    @Test
    fun resetAsksFirstAndSetsBackOnlyTheCurrentLanguageLevels() {
        englishMain()
        val realm = Realm.getDefaultInstance()
        val stats = { lang: String -> realm.where(UserStatistics::class.java).equalTo("id", lang).findFirst()!! }
        realm.beginTransaction()
        // Both languages get the same marked levels, so the test can see that reset touches only
        // English.
        for (lang in listOf("en", "ko")) stats(lang).apply { know[0] = 1; good[1] = 1; excellent[2] = 1 }
        realm.commitTransaction()
        val settings = open().get()
        // Cancel comes first, then accept: excellent[2] is still 1 after cancel and -1 after
        // accept. The button id serves as the assertion message.
        for (button in listOf(R.id.common_cancel, R.id.common_accept)) {
            settings.fragment!!.resetPref!!.performClick()
            idle()
            val dialog = settings.supportFragmentManager.findFragmentByTag(Dialogs.COMMON_DIALOG) as CommonDialogFragment
            assertEquals(settings.getString(R.string.sureReset), dialog.message)
            dialog.requireView().findViewById<View>(button).performClick()
            idle()
            assertEquals("$button", if (button == R.id.common_cancel) 1 else -1, stats("en").excellent[2])
        }
        val en = stats("en")
        // After reset, all three English arrays hold 1000 entries of -1, while the Korean values
        // stay at 1.
        assertTrue(listOf(en.know, en.good, en.excellent).all { it.size == 1000 && it.all { v -> v == -1 } })
        assertEquals(listOf(1, 1, 1), stats("ko").run { listOf(know[0], good[1], excellent[2]) })
    }

    private fun open(): ActivityController<SettingsActivity> {
        // Built with no intent, unlike the screen the drawer opens.
        val settings = Robolectric.buildActivity(SettingsActivity::class.java).setup()
        idle()
        return settings
    }

    private fun choose(settings: SettingsActivity, fragment: SettingsFragment, row: Int) {
        fragment.langPref!!.performClick()
        idle()
        // The preference screen shows its list dialog under this fixed tag, and the row is clicked
        // in that AlertDialog's list.
        val dialog = settings.supportFragmentManager.findFragmentByTag("androidx.preference.PreferenceFragment.DIALOG") as DialogFragment
        (dialog.dialog as AlertDialog).listView.performItemClick(null, row, 0)
        idle()
    }

    /**
     * Counts the Question rows stored for one language.
     */
    private fun questions(lang: String) = Realm.getDefaultInstance().where(Question::class.java).equalTo("lang", lang).findAll().size
}
