/*
 * Lets the user pick a language, then resets the app's stored state for it. A tap on a row writes
 * default settings and the chosen code to the "Defaults" preferences. It then rebuilds the Realm
 * data in three steps: wipe everything, insert one UserStatistics per supported language, and
 * insert placeholder questions for the chosen language in an async transaction. MainActivity opens
 * only from that transaction's success callback. The tapped position indexes ids, and so must line
 * up with the adapter's icon and title arrays.
 */
package com.mellanor.kosheliev.laowaidrive.ChooseLanguage

import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Point
import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.mellanor.kosheliev.laowaidrive.MainActivity
import com.mellanor.kosheliev.laowaidrive.R
import com.mellanor.kosheliev.laowaidrive.model.Question
import com.mellanor.kosheliev.laowaidrive.model.UserStatistics
import com.mellanor.kosheliev.laowaidrive.utils.CorrectAnswers
import com.mellanor.kosheliev.laowaidrive.utils.RecyclerItemClickListener
import io.realm.Realm
import io.realm.RealmList

class ChooseLanguageActivity : AppCompatActivity() {
    var language: String = "en"
    lateinit var mRealm: Realm

    lateinit var adapter: PlatformRecyclerAdapter
    lateinit var sharedPrefs: SharedPreferences.Editor

    companion object {
        /**
         * Language codes in the adapter's row order; a click position is used directly as an index
         * here.
         */
        val ids = arrayOf("en", "ru", "zh", "ko", "uk", "ar", "fr", "de", "ja")
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_choose_language)
        // Realm.init has to run before the default configuration and instance are read below.
        Realm.init(this)

        val config = Realm.getDefaultConfiguration()!!
        Realm.setDefaultConfiguration(config)

        mRealm = Realm.getDefaultInstance()
        // Keeps an editor rather than the preferences, so each put below is followed by its own
        // apply.
        sharedPrefs = this.getSharedPreferences("Defaults", MODE_PRIVATE).edit()

        setUpViews()


    }

    private fun setUpViews() {
        adapter = PlatformRecyclerAdapter()
        val languageRV = findViewById<RecyclerView>(R.id.languages_rv)
        languageRV.adapter = adapter
        languageRV.layoutManager = LinearLayoutManager(
                this, RecyclerView.VERTICAL, false
        )

        languageRV.addOnItemTouchListener(
                RecyclerItemClickListener(
                        this,
                        object : RecyclerItemClickListener.OnItemClickListener {
                            override fun onItemClick(view: View, position: Int) {
                                findViewById<ProgressBar>(R.id.progress_choosing).visibility = View.VISIBLE
                                sharedPrefs.putBoolean("visited", true).apply()
                                sharedPrefs.putBoolean("explain", false).apply()
                                sharedPrefs.putBoolean("mix", false).apply()
                                sharedPrefs.putBoolean("exit", false).apply()
                                sharedPrefs.putInt("fontSize", 19).apply()
                                sharedPrefs.putString("language", ids[position]).apply()
                                sharedPrefs.putBoolean("subscription", false).apply()
                                language = ids[position]
                                // Per-language question count. For example, "zh" gives 1325 and
                                // "ru" falls to else with 902; saveToDB uses the same number to
                                // pick the answer key.
                                val questionCount = when (ids[position]) {
                                    "en" -> {
                                        1000
                                    }
                                    "ko" -> {
                                        897
                                    }
                                    "zh" -> {
                                        1325
                                    }
                                    else -> {
                                        902
                                    }
                                }
                                saveToDB(questionCount)

                            }


                            override fun onItemLongClick(childView: View, position: Int, point: Point) {
                            }
                        }
                )
        )

    }

    /**
     * Left empty, so Back does nothing and the user cannot leave this screen without choosing a
     * language.
     */
    override fun onBackPressed() {

    }

    /**
     * Replaces all stored data for a fresh start in the chosen language; the language field set by
     * the click listener names the questions it writes.
     */
    private fun saveToDB(questionCount: Int) {
        mRealm = Realm.getDefaultInstance()
        mRealm.beginTransaction()
        // deleteAll clears every Realm table, removing questions and statistics for all languages;
        // it runs in its own transaction before the inserts.
        mRealm.deleteAll()
        mRealm.commitTransaction()
        mRealm.beginTransaction()
        // Fresh statistics for every language, one -1 slot per question
        for (language in ids) {
            val size = when (language) {
                "en" -> 1000
                "ko" -> 897
                "zh" -> 1325
                else -> 902
            }
            // Holds one -1 per question, e.g. 897 entries for "ko"; this one list object is passed
            // for all three trailing list arguments.
            val corr = RealmList<Int>()
            corr.addAll(Array(size) { -1 })
            mRealm.insertOrUpdate(
                    UserStatistics(
                            language,
                            RealmList(),
                            RealmList(),
                            RealmList(),
                            0,
                            0,
                            corr, corr, corr
                    )
            )
        }
        mRealm.commitTransaction()




        // Chooses the answer key by count, not by language code; any count other than 1000, 897 or
        // 1325 gets the shared table.
        val correct = when (questionCount) {
            1000 -> {
                CorrectAnswers.correctAnswersEn
            }
            897 -> {
                CorrectAnswers.correctAnswersKo
            }
            1325 -> {
                CorrectAnswers.correctAnswersZh
            }
            else -> {
                CorrectAnswers.correctAnswersRest
            }
        }
        sharedPrefs.putInt("questionCount", questionCount).apply()



        // The first lambda runs on a background Realm passed as it and inserts ids built as
        // language + counter, e.g. "en1" to "en1000"; the second lambda runs on success.
        mRealm.executeTransactionAsync(
                {
                    for (counter in 1..questionCount) {
                        val answers = RealmList<String>()
                        answers.addAll(
                                arrayOf(
                                        "answer" + counter + "1",
                                        "answer" + counter + "2",
                                        "answer" + counter + "3",
                                        "answer" + counter + "4"
                                )
                        )
                        it.insert(
                                Question(
                                        language,
                                        answers,
                                        correct[counter - 1] - 1,
                                        language + counter,
                                        "question" + counter
                                )
                        )
                    }
                }, {
            val intent = Intent(this@ChooseLanguageActivity, MainActivity::class.java)
            intent.putExtra("warning", "warning")
            startActivity(intent)
        })
        mRealm.close()
    }


}
