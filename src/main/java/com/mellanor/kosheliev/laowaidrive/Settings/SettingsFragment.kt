/*
 * Builds the settings screen from an XML preference resource and loads its values from the host
 * SettingsActivity's shared preferences. Switch states and font size are written back on detach,
 * and switch taps are also saved at once. Picking a new language stores it, starts MainActivity
 * and seeds placeholder Question rows in the activity's Realm when that language has none. Reset
 * asks for confirmation and then overwrites that language's UserStatistics. Every `activity as
 * SettingsActivity` cast throws if the host is absent or of another type.
 */
package com.mellanor.kosheliev.laowaidrive.Settings

import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import androidx.preference.ListPreference
import androidx.preference.Preference
import androidx.preference.PreferenceCategory
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.SeekBarPreference
import androidx.preference.SwitchPreferenceCompat
import com.mellanor.kosheliev.laowaidrive.MainActivity
import com.mellanor.kosheliev.laowaidrive.R
import com.mellanor.kosheliev.laowaidrive.dialog.DialogProvider
import com.mellanor.kosheliev.laowaidrive.model.Question
import com.mellanor.kosheliev.laowaidrive.model.UserStatistics
import com.mellanor.kosheliev.laowaidrive.utils.CorrectAnswers
import io.realm.RealmList
import java.util.Locale

/**
 * Keeps references to the inflated preferences so onDetach can read their final state.
 */
class SettingsFragment : PreferenceFragmentCompat(), Preference.OnPreferenceChangeListener {

  /**
   * Set in onCreatePreferences; while it is null, every write in onDetach and reset's language
   * lookup are skipped.
   */
  var sharedPrefs: SharedPreferences? = null
  /**
   * The language last applied. The change listener compares new values with it, and saveToDB reads
   * it as the language of the rows it writes.
   */
  var currentLang: String? = null

  var seekBar: SeekBarPreference? = null
  var switchExit: SwitchPreferenceCompat? = null
  var switchMix: SwitchPreferenceCompat? = null

  var langPref: ListPreference? = null
  var langCategory: PreferenceCategory? = null
  var fontCategory: PreferenceCategory? = null
  var resetCategory: PreferenceCategory? = null
  var resetPref: Preference? = null

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // Hides the default dividers between preferences.
    setDivider(ColorDrawable(Color.TRANSPARENT))
    setDividerHeight(0)
  }

  override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
    sharedPrefs = (activity as SettingsActivity).sharedPrefs
    addPreferencesFromResource(R.xml.preferences)

    // The `!!` throws if the key is missing from R.xml.preferences.
    seekBar = findPreference("pref_seek")!!
    seekBar?.min = 50
    seekBar?.max = 150
    // Inverse of onDetach's value / 10 + 9: font size 14..24 opens at 50..150, e.g. 19 -> 100.
    seekBar?.value = ((sharedPrefs?.getInt("fontSize", 19) ?: 10) - 9) * 10

    switchExit = findPreference("pref_exit")!!
    switchMix = findPreference("pref_mix")!!
    switchExit?.isChecked = (activity as SettingsActivity).sharedPrefs?.getBoolean("exit", false)?:false
    switchMix?.isChecked = (activity as SettingsActivity).sharedPrefs?.getBoolean("mix", false)?:false

    langPref = findPreference("pref_language")!!
    langCategory = findPreference("pref_lang_category")!!
    fontCategory = findPreference("pref_font")!!
    resetCategory = findPreference("pref_stats")!!
    resetPref = findPreference("pref_reset")!!

    currentLang = (activity as SettingsActivity).sharedPrefs?.getString("language", "en") ?: "en"

    val res = context?.resources
    val dm = res?.displayMetrics
    val conf = res?.configuration
    // Applies the stored language to this context's resources so the screen's strings resolve in
    // it.
    conf?.setLocale(Locale(currentLang))
    res?.updateConfiguration(conf, dm)

    val myPref = preferenceManager.findPreference<Preference>("pref_language")
    myPref?.onPreferenceChangeListener = Preference.OnPreferenceChangeListener { _, newValue ->
      if (newValue != currentLang) {
        (activity as SettingsActivity).progress?.visibility = View.VISIBLE
        (activity as SettingsActivity).sharedPrefs?.edit()?.putString("language", newValue.toString())?.apply()
        val refresh = Intent(activity, MainActivity::class.java)
        startActivity(refresh)
        // The same count table appears in reset. saveToDB maps these counts back to answer arrays,
        // so each count must stay distinct.
        val questionsNumber = when (newValue.toString()) {
          "en" -> 1000
          "ko" -> 897
          "zh" -> 1325
          else -> 902
        }
        // Must come before saveToDB, which reads currentLang for the seeded rows.
        currentLang = newValue.toString()
        saveToDB(questionsNumber)
      }
      // Returning true lets the ListPreference save the chosen value.
      true
    }
    (activity as SettingsActivity).setTextLocalized()
  }

  private fun saveToDB(size: Int) {
    // Picks the answer key by question count, so 897 selects the Korean array and any unlisted
    // count selects the shared one.
    val correctArray = when (size) {
      1000 -> CorrectAnswers.correctAnswersEn
      897 -> CorrectAnswers.correctAnswersKo
      1325 -> CorrectAnswers.correctAnswersZh
      else -> CorrectAnswers.correctAnswersRest
    }
    (activity as SettingsActivity).sharedPrefs?.edit()?.putInt("questionCount", size)?.apply()
    // Seeds only when no Question row has this language, so choosing a language again keeps its
    // existing rows.
    if ((activity as SettingsActivity).mRealm?.where(Question::class.java)?.equalTo("lang", currentLang)?.findAll()?.isEmpty() == true) {
      (activity as SettingsActivity).mRealm?.executeTransactionAsync({
        for (i in 1..size) {
          val answers = RealmList<String>()
          // Placeholder keys, so i = 3 gives "answer31" to "answer34".
          answers.addAll(listOf("answer$i" + "1", "answer$i" + "2", "answer$i" + "3", "answer$i" + "4"))
          // The stored answers are 1-based, so a value of 2 becomes index 1. The id joins language
          // and number, for example "ko5". correctArray needs at least size entries.
          val realmQuestion = Question(currentLang ?: "en", answers, correctArray[i - 1] - 1, "$currentLang$i", "question$i")
          it.insertOrUpdate(realmQuestion)
        }
      }, {})
    }
  }

  override fun onDetach() {
    if (switchMix != null) {
      sharedPrefs?.edit()?.putBoolean("mix", switchMix!!.isChecked)?.apply()
    }
    if (switchExit != null) {
      sharedPrefs?.edit()?.putBoolean("exit", switchExit!!.isChecked)?.apply()
    }
    if (seekBar != null) {
      // Integer division maps 100 to 19 and 105 also to 19; 150 gives 24.
      sharedPrefs?.edit()?.putInt("fontSize", (seekBar!!.value.div(10) + 9))?.apply()
    }
    super.onDetach()
  }

  fun reset() {
    val lang = sharedPrefs?.getString("language", "en") ?: "en"
    val results = RealmList<Int>()
    val size = when (lang) {
      "en" -> 1000
      "ko" -> 897
      "zh" -> 1325
      else -> 902
    }
    // One -1 per question, for example 897 entries for "ko".
    val list = MutableList(size) { -1 }
    results.addAll(list)
    val mRealm = (activity as SettingsActivity).mRealm
    mRealm?.beginTransaction()
    // Writes zero counters and empty lists, and passes the same results list for all three result
    // fields.
    mRealm?.insertOrUpdate(UserStatistics(lang, RealmList(), RealmList(), RealmList(), 0, 0, results, results, results))
    mRealm?.commitTransaction()
  }

  override fun onPreferenceTreeClick(preference: Preference): Boolean {
    return when (preference.key) {
      getString(R.string.pref_mix) -> {
        (activity as SettingsActivity).sharedPrefs?.edit()?.putBoolean("mix", (preference as SwitchPreferenceCompat).isChecked)?.apply()
        true
      }
      getString(R.string.pref_exit) -> {
        (activity as SettingsActivity).sharedPrefs?.edit()?.putBoolean("exit", (preference as SwitchPreferenceCompat).isChecked)?.apply()
        true
      }
      getString(R.string.pref_language) -> {
        // Consumes the click; the value change itself is handled by the listener set in
        // onCreatePreferences.
        true
      }
      getString(R.string.pref_reset) -> {
        // Passes reset() to the dialog as its action, together with a second lambda that does
        // nothing.
        DialogProvider(activity as SettingsActivity).showCommonDialog("", getString(R.string.sureReset), { reset() }, {}, true)
        true
      }
      else -> super.onPreferenceTreeClick(preference)
    }
  }

  override fun onPreferenceChange(preference: Preference?, newValue: Any?) = true
}
