/*
 * Builds each dialog fragment through its newInstance factory and shows it on the activity's
 * support fragment manager under a fixed tag from Dialogs. Callers therefore need only the
 * activity and the dialog's inputs.
 */
package com.mellanor.kosheliev.laowaidrive.dialog

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity

open class DialogProvider(private val activity: FragmentActivity) {

    fun showCommonDialog(
        title: String,
        message: String,
        functionAccept: () -> Unit,
        functionDeny: () -> Unit,
        isDeniable: Boolean
    ) {
        showDialog(
            CommonDialogFragment.newInstance(title, message, functionAccept, functionDeny, isDeniable),
            Dialogs.COMMON_DIALOG
        )
    }

    fun showCodeDialog(title: String, codes: List<String>, functionAccept: () -> Unit) {
        showDialog(
            EnterCodeDialog.newInstance(title, codes, functionAccept),
            Dialogs.CODE_DIALOG
        )
    }

    fun showAdjustFontDialog(action: (fontSize: Int) -> Unit, initialProgress: Int) {
        showDialog(
            AdjustFontDialog.newInstance(action, initialProgress),
            Dialogs.ADJUST_FONT_DIALOG
        )
    }

    fun showResultDialog(title: String, message: String, functionAccept: () -> Unit) {
        showDialog(
            ResultDialogFragment.newInstance(title, message, functionAccept),
            Dialogs.RESULT_DIALOG
        )
    }

    /**
     * No check is made for a dialog already shown under the same tag, so repeated calls add
     * another dialog each time.
     */
    private fun showDialog(dialog: DialogFragment, tag: String) {
        dialog.show(activity.supportFragmentManager, tag)
    }
}
