/*
 * Shows a dialog with a title, a message, an accept button and an optional cancel button, and each
 * button runs a callback supplied by the caller. newInstance copies the texts, callbacks and
 * deniable flag into fields before the dialog is shown. onViewCreated then binds them to the
 * inflated views. When the dialog is not deniable, it hides the cancel button and re-anchors the
 * accept button to the layout's start, end and bottom.
 */
package com.mellanor.kosheliev.laowaidrive.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.fragment.app.DialogFragment
import com.mellanor.kosheliev.laowaidrive.R
import com.mellanor.kosheliev.laowaidrive.utils.BaseDialogFragment

class CommonDialogFragment : BaseDialogFragment() {

    var title: String = ""
    var message: String = ""
    /**
     * Read only in onViewCreated, where it decides whether the cancel button is wired up or
     * hidden.
     */
    private var isDeniable: Boolean = false
    var acceptAction: () -> Unit = {}
    var denyAction: () -> Unit = {}

    private var commonTitle: TextView? = null
    private var commonMessage: TextView? = null
    private var commonAccept: ImageView? = null
    private var commonCancel: ImageView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Keeps the fields set by newInstance across configuration changes, since they are never
        // saved to a bundle.
        retainInstance = true
        setStyle(DialogFragment.STYLE_NO_TITLE, android.R.style.Theme_Material_Dialog)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.dialog_common, container, false)
    }

    private fun setAttributes(
        title: String,
        message: String,
        acceptAction: () -> Unit,
        denyAction: () -> Unit,
        isDeniable: Boolean
    ) {
        this.title = title
        this.message = message
        this.acceptAction = acceptAction
        this.denyAction = denyAction
        this.isDeniable = isDeniable
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Clears the window's default background so only the inflated layout is drawn.
        dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)

        commonTitle = view.findViewById(R.id.common_title)
        commonMessage = view.findViewById(R.id.common_message)
        commonAccept = view.findViewById(R.id.common_accept)
        commonCancel = view.findViewById(R.id.common_cancel)

        try {
            commonTitle?.text = title
            commonMessage?.text = message
        } catch (e: UninitializedPropertyAccessException) {
            e.printStackTrace()
        }

        commonAccept?.setOnClickListener {
            showsDialog = false
            // Dismissal is requested before the callback runs, for both buttons.
            dismiss()
            acceptAction()
        }
        if (isDeniable) {
            commonCancel?.setOnClickListener {
                dismiss()
                denyAction()
            }
        } else {
            // Without a cancel button, center the accept button at the bottom
            commonCancel?.visibility = View.GONE
            val commonLayout: ConstraintLayout = view.findViewById(R.id.dialog_common)
            val constraintSet = ConstraintSet()
            // Starts from a copy of the layout's current constraints, so applyTo changes only the
            // accept button's start, end and bottom connections.
            constraintSet.clone(commonLayout)
            commonAccept?.let { view ->
                constraintSet.connect(view.id, ConstraintSet.END, commonLayout.id, ConstraintSet.END, 0)
                constraintSet.connect(view.id, ConstraintSet.START, commonLayout.id, ConstraintSet.START, 0)
                constraintSet.connect(view.id, ConstraintSet.BOTTOM, commonLayout.id, ConstraintSet.BOTTOM, 0)
            }
            // Nothing changes on screen until the edited set is applied.
            constraintSet.applyTo(commonLayout)
        }
    }

    companion object {
        /**
         * A fragment recreated by the system through its no-argument constructor gets the defaults
         * instead: empty texts, no-op callbacks and no cancel button.
         */
        fun newInstance(
            title: String,
            message: String,
            acceptAction: () -> Unit,
            denyAction: () -> Unit,
            isDeniable: Boolean
        ): CommonDialogFragment {
            val dialog = CommonDialogFragment()
            dialog.setAttributes(title, message, acceptAction, denyAction, isDeniable)
            return dialog
        }
    }
}
