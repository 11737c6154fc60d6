/*
 * Holds the tag strings used for dialogs and builds a plain Dialog offering a book or a document
 * translation. It shows two images loaded by Glide and WhatsApp contact links. The type chooses
 * the picture, title and description; any other value hides the description block and shows the QR
 * image instead. For every type, the word "WhatsApp" in the description is then made bold and
 * clickable, and both it and the show-QR button open the same link.
 */
package com.mellanor.kosheliev.laowaidrive.dialog

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.text.method.LinkMovementMethod
import android.view.View
import com.bumptech.glide.Glide
import com.mellanor.kosheliev.laowaidrive.R
import com.mellanor.kosheliev.laowaidrive.databinding.DialogTranslationBinding
import com.mellanor.kosheliev.laowaidrive.utils.BaseDialogFragment

object Dialogs {
    const val COMMON_DIALOG = "COMMON_DIALOG"
    const val CODE_DIALOG = "CODE_DIALOG"
    const val RESULT_DIALOG = "RESULT_DIALOG"
    const val ADJUST_FONT_DIALOG = "ADJUST_FONT_DIALOG"
    /**
     * This tag and the next are read by showCommercialDialog rather than used as fragment tags by
     * DialogProvider.
     */
    const val DOC_DIALOG = "DOC_DIALOG"
    const val BOOK_DIALOG = "BOOK_DIALOG"
}

/**
 * type has a default but comes before parameters that have none, so a caller that leaves it out
 * must pass the others by name.
 */
fun showCommercialDialog(type: String = Dialogs.BOOK_DIALOG, activity: Activity, context: Context) {
    val dialog = Dialog(activity)
    dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    val binding = DialogTranslationBinding.inflate(activity.layoutInflater)
    dialog.setContentView(binding.root)

    Glide.with(binding.showQrImage)
        .load(R.drawable.whatsapp).into(binding.showQrImage)
    Glide.with(binding.qrImage)
        .load(R.drawable.translation_qr).into(binding.qrImage)

    when (type) {
        Dialogs.BOOK_DIALOG -> {
            Glide.with(binding.documentImage).load(R.drawable.document_book).into(binding.documentImage)
            // Prices are shown only for the book type; other types leave this view as the layout
            // sets it.
            binding.bookPricesView.visibility = View.VISIBLE
            binding.documentTitle.text = context.resources.getString(R.string.buyBookTitle)
            binding.documentDescription.text = context.resources.getString(R.string.bookCodeDescription)
        }
        Dialogs.DOC_DIALOG -> {
            Glide.with(binding.documentImage).load(R.drawable.passport).into(binding.documentImage)
            binding.documentTitle.text = context.resources.getString(R.string.docTranslationTitle)
            binding.documentDescription.text = context.resources.getString(R.string.translationCodeDescription)
        }
        else -> {
            binding.descriptionQrLayout.visibility = View.GONE
            binding.qrImage.visibility = View.VISIBLE
        }
    }

    // The text is read back as a plain string and restyled; in the else branch it is whatever text
    // the layout gave the view.
    binding.documentDescription.text = BaseDialogFragment.makeSectionOfTextBoldAndClickable(
        binding.documentDescription.text.toString(),
        "WhatsApp" to { activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://wa.me/10000000000"))) }
    )
    // Clickable spans in a TextView receive taps only with this movement method set.
    binding.documentDescription.movementMethod = LinkMovementMethod.getInstance()

    binding.showQrButton.setOnClickListener {
        activity
            .startActivity(Intent(
                Intent.ACTION_VIEW, Uri.parse("https://wa.me/10000000000")
            ))
    }
    dialog.show()
}
