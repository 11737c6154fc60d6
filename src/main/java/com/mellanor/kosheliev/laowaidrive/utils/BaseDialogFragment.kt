/*
 * Base dialog that sizes its window to 80% of the screen width once started, ignores taps outside
 * it, and skips showing when a fragment with the same tag is already in the manager. Its companion
 * builds spannable text that bolds the first case-insensitive match of each given phrase. A second
 * helper also makes those matches clickable.
 */
package com.mellanor.kosheliev.laowaidrive.utils

import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ClickableSpan
import android.text.style.StyleSpan
import android.view.View
import android.widget.LinearLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import java.util.Locale

open class BaseDialogFragment : DialogFragment() {
    override fun onStart() {
        super.onStart()
        val dialog = dialog
        // For example, a 1080 px wide screen gives 864 px, and the height wraps the content. This
        // is done in onStart because the dialog's window exists by then.
        val width = resources.displayMetrics.widthPixels * 0.8f
        dialog?.window?.setLayout(width.toInt(), LinearLayout.LayoutParams.WRAP_CONTENT)
        dialog?.setCanceledOnTouchOutside(false)
    }

    override fun show(manager: FragmentManager, tag: String?) {
        // Prevents stacking a second copy of the dialog when show is called again with the same
        // tag.
        if (manager.findFragmentByTag(tag) == null) {
            super.show(manager, tag)
        }
    }

    companion object {
        fun makeSectionOfTextBold(text: String, vararg textToBold: String): SpannableStringBuilder {
            val builder = SpannableStringBuilder(text)

            textToBold.forEach {
                if (it.trim { it <= ' ' } != "") {
                    // Both strings are lowercased with Locale.US, so the match ignores case
                    // without locale-specific rules, and only the first occurrence is styled. For
                    // example, text "Pay Now" with phrase "now" gives the range 4 to 7. Blank
                    // phrases are skipped, and a phrase that is not found (index -1) leaves the
                    // text untouched.
                    val startIndex = text.lowercase(Locale.US).indexOf(it.lowercase(Locale.US))
                    val endIndex = startIndex + it.lowercase(Locale.US).length
                    if (startIndex >= 0 && endIndex >= 0) {
                        builder.setSpan(
                            StyleSpan(Typeface.BOLD),
                            startIndex,
                            endIndex,
                            0
                        )
                    }
                }
            }

            return builder
        }

        fun makeSectionOfTextBoldAndClickable(text: String, vararg textWithActions: Pair<String, () -> Unit>): SpannableStringBuilder {

            val builder = SpannableStringBuilder(text)

            textWithActions.forEach { (word, action) ->
                if (word.trim { it <= ' ' } != "") {
                    val startIndex = text.lowercase(Locale.US).indexOf(word.lowercase(Locale.US))
                    val endIndex = startIndex + word.lowercase(Locale.US).length
                    if (startIndex >= 0 && endIndex >= 0) {
                        builder.setSpan(
                            StyleSpan(Typeface.BOLD),
                            startIndex,
                            endIndex,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )

                        // The clickable span covers the same range as the bold one. Taps reach
                        // action only if the TextView showing the text uses a LinkMovementMethod.
                        builder.setSpan(
                            object : ClickableSpan() {
                                override fun onClick(widget: View) {
                                    action()
                                }
                            },
                            startIndex,
                            endIndex,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }
                }
            }

            return builder
        }
    }
}
