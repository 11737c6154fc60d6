/*
 * Shows the outcome of a finished question run from values passed in the launching Intent: the
 * elapsed time, the correct count, the mode and a record flag. Text comes from a context localized
 * to the saved language and is looked up by name through LearnQuestionsActivity. The retry button
 * hands control back to the caller with RESULT_CANCELED, while back and toolbar up open
 * MainActivity instead.
 */
package com.mellanor.kosheliev.laowaidrive.LearnQuestions

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.mellanor.kosheliev.laowaidrive.MainActivity
import com.mellanor.kosheliev.laowaidrive.R
import com.mellanor.kosheliev.laowaidrive.databinding.ActivityResultBinding

class ResultActivity : AppCompatActivity() {
    private lateinit var binding: ActivityResultBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityResultBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setSupportActionBar(binding.appToolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        supportActionBar?.setDisplayShowTitleEnabled(false)

        //Init app language
        val shared = getSharedPreferences("Defaults", Context.MODE_PRIVATE)
        // Falls back to "en" both when the key is missing and when getString yields null, so lang
        // is never null.
        val lang = shared.getString("language", "en") ?: "en"
        // Strings are read through this localized context rather than the activity itself, so the
        // screen follows the in-app language choice instead of the device locale.
        var context = MainActivity.updateResources(this, lang)

        val time:String? = intent?.getStringExtra("time")
        val correct:String? = intent?.getStringExtra("correct")
        val mode:String = intent?.getStringExtra("mode") ?: ""
        // record is true only when the extra was put as true; a missing extra gives false, so the
        // not-record or failed branch is shown.
        val record:Boolean? = intent?.getBooleanExtra("record",false)

        binding.timePassed.text = time
        // The denominator is always shown as 100; only the correct count comes from the Intent.
        binding.numCorrect.text = "$correct/100"

        // Any mode other than "nonstop" or "exam", including the empty default, leaves the
        // heading, description, image and button text as the layout defines them.
        if (mode == "nonstop") {
            if (record == true){
                binding.resultText.text = LearnQuestionsActivity.getStringByName("recordBroken",context)
                binding.resultDescription.text = LearnQuestionsActivity.getStringByName("recordBrokenInfo",context)
                binding.resultImage.setImageResource(R.drawable.horn)
            } else {
                binding.resultText.text = LearnQuestionsActivity.getStringByName("notRecord",context)
                binding.resultDescription.text = LearnQuestionsActivity.getStringByName("notRecordInfo",context)
                binding.resultImage.setImageResource(R.drawable.go_eat)
            }
            binding.repass.text = LearnQuestionsActivity.getStringByName("goAgain",context)
        } else if (mode == "exam"){
            if (record == true){
                binding.resultText.text = LearnQuestionsActivity.getStringByName("examPassed",context)
                binding.resultDescription.text = LearnQuestionsActivity.getStringByName("recordBrokenInfo",context)
                binding.resultImage.setImageResource(R.drawable.passed)
            } else {
                binding.resultText.text = LearnQuestionsActivity.getStringByName("examFailed",context)
                binding.resultDescription.text = LearnQuestionsActivity.getStringByName("notRecordInfo",context)
                binding.resultImage.setImageResource(R.drawable.fail)
            }
            binding.repass.text = LearnQuestionsActivity.getStringByName("continueFailed", context)
        }

        binding.repass.setOnClickListener {
            // Ends this screen with RESULT_CANCELED, so a caller that started it for a result can
            // react.
            setResult(Activity.RESULT_CANCELED)
            finish()
        }
    }

    override fun onBackPressed() {
        // Starts MainActivity without calling finish or the default back handling, so this
        // activity is not closed here.
        startActivity(Intent(this, MainActivity::class.java))
    }

    override fun onSupportNavigateUp(): Boolean {
        // Toolbar up behaves exactly like back and routes to MainActivity.
        onBackPressed()
        return true
    }
}
