package com.mellanor.kosheliev.laowaidrive.dialog

/**
 * Fragment tags. DOC_DIALOG and BOOK_DIALOG also serve as type values for showCommercialDialog.
 */
object Dialogs {
    const val COMMON_DIALOG = "COMMON_DIALOG"
    const val CODE_DIALOG = "CODE_DIALOG"
    const val RESULT_DIALOG = "RESULT_DIALOG"
    const val ADJUST_FONT_DIALOG = "ADJUST_FONT_DIALOG"
    const val DOC_DIALOG = "DOC_DIALOG"
    const val BOOK_DIALOG = "BOOK_DIALOG"
}
