/*
 * Lets the user order a book: pick a language, a format and a part, fill in buyer details, and
 * send the order by email. The three index fields pick one drawable from the four parallel lists,
 * and loadBookImage shows it whenever a spinner or radio group changes. onOrderBookPressed checks
 * the form, disables the button, shows a progress dialog and sends the email on a background
 * thread. The thread then calls onActivityResult on the UI thread, which dismisses the dialog and
 * re-enables the button.
 */
package com.mellanor.kosheliev.laowaidrive.commercial

import android.app.ProgressDialog
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.telephony.PhoneNumberUtils
import android.text.InputFilter
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.AdapterView
import androidx.appcompat.app.AppCompatActivity
import com.bumptech.glide.Glide
import com.mellanor.kosheliev.laowaidrive.R
import com.mellanor.kosheliev.laowaidrive.databinding.ActivityBuyBookBinding
import com.mellanor.kosheliev.laowaidrive.dialog.DialogProvider
import com.mellanor.kosheliev.laowaidrive.utils.BuyerInfo
import com.mellanor.kosheliev.laowaidrive.utils.isValidEmail
import com.mellanor.kosheliev.laowaidrive.utils.sendEmail
import java.util.regex.Pattern

class BuyBookActivity : AppCompatActivity() {

    private lateinit var binding: ActivityBuyBookBinding
    /**
     * Set only while an order is being sent and dismissed in onActivityResult.
     */
    private var progressDialog: ProgressDialog? = null
    /**
     * Index into each of the four image lists, so 0 to 8; it is the language spinner position
     * minus one because position 0 is skipped.
     */
    var currentLanguage = 0
    /**
     * 0 picks the part-one lists, 1 the "Four" lists; set from the bookPart radio group.
     */
    var bookPartIdx = 0
    /**
     * 0 picks the colour lists, 1 the pdf lists; it starts at 1, so until the format radio group
     * changes the first image comes from pdfBooks.
     */
    var bookTypeIdx = 1

    /**
     * All four lists hold nine entries in the same language order, so one currentLanguage value
     * selects the same language in every list.
     */
    val colorBooks = listOf(
        R.drawable.book1_en,
        R.drawable.book1_ru,
        R.drawable.book1_zh,
        R.drawable.book1_de,
        R.drawable.book1_ja,
        R.drawable.book1_uk,
        R.drawable.book1_fr,
        R.drawable.book1_ko,
        R.drawable.book1_ar)

    val pdfBooks = listOf(
        R.drawable.pdfbook1_en,
        R.drawable.pdfbook1_ru,
        R.drawable.pdfbook1_zh,
        R.drawable.pdfbook1_de,
        R.drawable.pdfbook1_ja,
        R.drawable.pdfbook1_uk,
        R.drawable.pdfbook1_fr,
        R.drawable.pdfbook1_ko,
        R.drawable.pdfbook1_ar)

    val colorBooksFour = listOf(
        R.drawable.book4_en,
        R.drawable.book4_ru,
        R.drawable.book4_zh,
        R.drawable.book4_de,
        R.drawable.book4_ja,
        R.drawable.book4_uk,
        R.drawable.book4_fr,
        R.drawable.book4_ko,
        R.drawable.book4_ar)

    val pdfBooksFour = listOf(
        R.drawable.pdfbook4_en,
        R.drawable.pdfbook4_ru,
        R.drawable.pdfbook4_zh,
        R.drawable.pdfbook4_de,
        R.drawable.pdfbook4_ja,
        R.drawable.pdfbook4_uk,
        R.drawable.pdfbook4_fr,
        R.drawable.pdfbook4_ko,
        R.drawable.pdfbook4_ar)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBuyBookBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.bookToolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // Runs before any listener is attached, so it uses the default indices: pdfBooks[0].
        loadBookImage()

        // Accepts only digits, a few punctuation marks, spaces and CJK characters
        val filter = InputFilter { source, start, end, dest, dstart, dend ->
            if (!Pattern.compile("[0-9,.一-龥/ ]+").matcher(source.toString()).matches()) "" else null
        }

        binding.addressEdit.filters = arrayOf(filter)
        binding.cityEdit.filters = arrayOf(filter)

        binding.buyBookButton.setOnClickListener {
            onOrderBookPressed()
        }

        resources.getString(R.string.app_license)

        binding.languagesSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parentView: AdapterView<*>, selectedItemView: View?, position: Int, id: Long) {
                // Position 0 is not a language, so it leaves the index unchanged; position 3, for
                // example, gives currentLanguage 2, the third entry of each list.
                if (position != 0) {
                    currentLanguage = position - 1
                    loadBookImage()
                }
            }
            override fun onNothingSelected(parentView: AdapterView<*>) {
            }
        }

        // Either format change sets the price label, whether the delivery fields show and
        // bookTypeIdx, then reloads the image so it matches the new format.
        binding.bookType.setOnCheckedChangeListener { radioGroup, i ->
            if(binding.originalBook.isChecked) {
                binding.priceLbl.text = "149 CNY"
                // The physical book needs the province, city, address and phone fields, which
                // onOrderBookPressed checks only in this case.
                hideTextInput(false)
                bookTypeIdx = 0
            } else {
                binding.priceLbl.text = "49 CNY"
                hideTextInput(true)
                bookTypeIdx = 1
            }
            loadBookImage()
        }

        binding.bookPart.setOnCheckedChangeListener { radioGroup, i ->
            if(binding.part1.isChecked) {
                bookPartIdx = 0
            } else {
                bookPartIdx = 1
            }
            loadBookImage()
        }

        binding.infoButton.setOnClickListener {
            // Joins the colour, pdf and contact strings with single spaces into one message for
            // the dialog.
            DialogProvider(this).showResultDialog("Info", SpannableStringBuilder()
                    .append(getString(R.string.colorBook), StyleSpan(Typeface.BOLD), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    .append(" ", StyleSpan(Typeface.NORMAL), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    .append(getString(R.string.colorBookDescription), StyleSpan(Typeface.NORMAL), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    .append(" ", StyleSpan(Typeface.NORMAL), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    .append(getString(R.string.pdfBook), StyleSpan(Typeface.BOLD), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    .append(" ", StyleSpan(Typeface.NORMAL), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    .append(getString(R.string.pdfBookDescription), StyleSpan(Typeface.NORMAL), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    .append(" ", StyleSpan(Typeface.NORMAL), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    .append(getString(R.string.wechatLaowaidrive), StyleSpan(Typeface.BOLD), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE).toString()) {}
        }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        // Returning true makes the inflated menu visible.
        menuInflater.inflate(R.menu.book_menu, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The showInfo item is marked as handled; other items go to the default handling.
        return if (item.itemId == R.id.showInfo) {
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    private fun hideTextInput(hide: Boolean) {
        // GONE takes the fields out of the layout, so no blank space is left where they were.
        var visibility = if (hide) View.GONE else View.VISIBLE
        binding.provincesSpinner.visibility = visibility
        binding.cityInput.visibility = visibility
        binding.addressInput.visibility = visibility
        binding.phoneInput.visibility = visibility
    }

    companion object {
        /**
         * Request code passed when onActivityResult is called directly after sending.
         */
        const val RC_REQUEST = 10001
        const val ORIGINAL_BOOK_PRODUCT = "original_book_product"
        const val PDF_BOOK_PRODUCT = "pdf_book_product"
    }

    private fun onOrderBookPressed() {

        // Clears old errors first, so only the field that fails this time shows a message.
        binding.nameInput.error = null
        binding.mailInput.error = null
        binding.cityInput.error = null
        binding.addressInput.error = null
        binding.phoneInput.error = null

        // Checks stop at the first failure; an unselected province shows no error text and simply
        // returns.
        if(binding.originalBook.isChecked) {
            if(binding.provincesSpinner.selectedItemPosition == 0) {
                return
            }
            if (binding.cityEdit.text.isEmpty()) {
                binding.cityInput.error = "Enter your city"
                return
            }
            if (binding.addressEdit.text.isEmpty()) {
                binding.addressInput.error = "Enter your address"
                return
            }
            if(!PhoneNumberUtils.isGlobalPhoneNumber(binding.phoneEdit.text.toString())) {
                binding.phoneInput.error = "Enter valid phone number"
                return
            }
        }

        // A name of three characters or fewer is rejected: "Ann" fails, "Anna" passes.
        if(binding.nameEdit.text.length <= 3) {
            binding.nameInput.error = "Enter your full name"
            return
        }

        if(!binding.mailEdit.text.isValidEmail) {
            binding.mailInput.error = "Invalid E-Mail"
            return
        }

        // An unselected language also returns without a message, after name and email have passed.
        if(binding.languagesSpinner.selectedItemPosition == 0) {
            return
        }

        binding.buyBookButton.isEnabled = false
        progressDialog = ProgressDialog.show(this, null, "Sending...")
        // All view text is read here on the UI thread, before the background thread starts. The
        // product field reads, for example, "<original book label>, <part-one label>".
        val buyerInfo = BuyerInfo(binding.nameEdit.text.toString(), binding.provincesSpinner.selectedItem.toString(),
                binding.cityEdit.text.toString(), binding.mailEdit.text.toString(), binding.phoneEdit.text.toString(),
                binding.addressEdit.text.toString(), binding.languagesSpinner.selectedItem.toString(),
                "${if (binding.originalBook.isChecked) binding.originalBook.text else binding.pdfBook.text}, ${if (binding.part1.isChecked) binding.part1.text else binding.part4.text}",
                binding.commentEdit.text.toString())
        Thread {
            // The send runs off the main thread; an exception is only printed, so the UI reset
            // below still runs whether or not the email went out.
            try { sendEmail(buyerInfo) } catch (e: Exception) { e.printStackTrace() }
            // Goes back to the UI thread, where alone the dialog and button may be touched.
            runOnUiThread { onActivityResult(RC_REQUEST, RESULT_OK, null) }
        }.start()
    }

    /**
     * Both indices are only ever 0 or 1, so exactly one branch loads, into the same ImageView.
     */
    private fun loadBookImage() {
        if(bookTypeIdx == 0 && bookPartIdx == 0) {
            Glide.with(binding.buyBookIv).load(colorBooks[currentLanguage]).into(binding.buyBookIv)
        } else if(bookTypeIdx == 0 && bookPartIdx == 1) {
            Glide.with(binding.buyBookIv).load(colorBooksFour[currentLanguage]).into(binding.buyBookIv)
        } else if(bookTypeIdx == 1 && bookPartIdx == 0) {
            Glide.with(binding.buyBookIv).load(pdfBooks[currentLanguage]).into(binding.buyBookIv)
        } else if(bookTypeIdx == 1 && bookPartIdx == 1) {
            Glide.with(binding.buyBookIv).load(pdfBooksFour[currentLanguage]).into(binding.buyBookIv)
        }
    }

    /**
     * The result arguments are ignored; this only undoes the busy state set in onOrderBookPressed.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        progressDialog?.dismiss()
        binding.buyBookButton.isEnabled = true
    }

    override fun onSupportNavigateUp(): Boolean {
        // Makes the toolbar's up arrow act like the back button.
        onBackPressed()
        return true
    }

}
