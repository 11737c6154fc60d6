/*
 * Shows a localized guide to registering for the driving exam, with a spinner that displays one
 * office address. onCreate reads the saved language, builds a context whose resources use that
 * language, and stores it in the context field. setText and the address spinner read all their
 * strings through that context rather than the activity's own resources. The click handlers and
 * onItemSelected do nothing while the context is null.
 */
package com.mellanor.kosheliev.laowaidrive.registration

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StyleSpan
import android.view.View
import android.widget.AdapterView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.mellanor.kosheliev.laowaidrive.MainActivity
import com.mellanor.kosheliev.laowaidrive.R
import com.mellanor.kosheliev.laowaidrive.databinding.ActivityRegistrationBinding
import com.mellanor.kosheliev.laowaidrive.dialog.showCommercialDialog

class RegistrationActivity: AppCompatActivity(), AdapterView.OnItemSelectedListener {
    private lateinit var binding: ActivityRegistrationBinding

    /**
     * Set once in onCreate from the stored language. While it stays null, onItemSelected returns
     * early and the translation click opens no dialog.
     */
    var context: Context? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityRegistrationBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.registrationToolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        supportActionBar?.setDisplayShowTitleEnabled(false)

        // The language comes from the "Defaults" preferences and falls back to "en" when the key
        // is absent.
        with(getSharedPreferences("Defaults", Context.MODE_PRIVATE)) {
            val language = getString("language", "en") ?: "en"
            context = MainActivity.updateResources(this@RegistrationActivity, language)
            context?.let { setText(it) }
            MainActivity.semantic(binding.registrationLayout, language)
        }

        // Android spinners also report their initial selection, so the address text is filled
        // without any user action.
        binding.citySpinner.onItemSelectedListener = this

        // Passes a maps search URL to whatever app handles ACTION_VIEW.
        binding.registrationToolbar.findViewById<TextView>(R.id.open_map).setOnClickListener {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://www.google.com/maps/search/%E8%BD%A6%E7%AE%A1%E6%89%80/@37.5023085,77.0001294,4z/data=!3m1!4b1")))
        }

        binding.registrationToolbar.findViewById<TextView>(R.id.open_map).visibility = View.GONE

        binding.translationView.setOnClickListener {
            context?.let { showCommercialDialog("DOC_DIALOG", this@RegistrationActivity, it) }
        }
    }

    /**
     * Each label is read from the given context so that it matches the stored language rather than
     * the device locale.
     */
    private fun setText(context: Context) {
        binding.registerTitle.text = context.resources.getString(R.string.registerTitle)
        binding.registerSubtitle.text = context.resources.getString(R.string.registerSubtitle)
        binding.prepareDocs.text = context.resources.getString(R.string.prepareDocs)
        binding.prepareDocsDescription.text = context.resources.getString(R.string.prepareDocsDescription)
        binding.translateQuestion.text = context.resources.getString(R.string.translateQuestion)
        binding.translateAnswer.text = context.resources.getString(R.string.translateAnswer)
        binding.translateTitle.text = context.resources.getString(R.string.documentTranslation)
        binding.registerQuestion.text = context.resources.getString(R.string.registerQuestion)
        binding.priceQuestion.text = context.resources.getString(R.string.priceQuestion)
        binding.priceAnswer.text = context.resources.getString(R.string.priceAnswer)
        binding.prepareToExam.text = context.resources.getString(R.string.prepareToExam)
        binding.prepareToExamDescription.text = context.resources.getString(R.string.prepareToExamDescription)
        binding.passingExam.text = context.resources.getString(R.string.passingExam)
        binding.passingExamDescription.text = context.resources.getString(R.string.passingExamDescription)
        binding.registerFooter.text = context.resources.getString(R.string.registerFooter)
    }

    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        // The spinner position indexes R.array.addresses directly, so that array needs one entry
        // per spinner item.
        val address = context?.resources?.getStringArray(R.array.addresses)?.get(position) ?: return
        val description = SpannableString(address)
        // Bold the labels that end with a colon on the first and second lines
        description.setSpan(StyleSpan(Typeface.BOLD), 0, address.indexOf(':'), Spannable.SPAN_EXCLUSIVE_INCLUSIVE)

        // Example: for "City: X\nAddr: Y", the first span ends exclusively at the colon at index
        // 4, so "City" is bold. The second span runs from the newline at index 7 to just past the
        // colon at index 12, found by searching from index 10. Both characters must be present,
        // because a -1 index makes setSpan throw.
        description.setSpan(StyleSpan(Typeface.BOLD), address.indexOf("\n"), address.indexOf(':', 10) + 1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
        binding.registerAddress.text = description
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {
    }

    /**
     * The toolbar's up arrow acts like the back button. Returning true marks the navigation as
     * handled.
     */
    override fun onSupportNavigateUp(): Boolean {
        super.onBackPressed()
        return true
    }
}
