/*
 * Shows a one-button message dialog. newInstance stores the title, message and action in fields,
 * and onViewCreated fills the shared dialog_common layout with them. It then hides that layout's
 * cancel button and re-anchors the accept button to the bottom centre. Tapping accept dismisses
 * the dialog and then runs the stored action.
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

class ResultDialogFragment : BaseDialogFragment() {
    var title: String = ""
    var message: String = ""
    var acceptAction: () -> Unit = {}
    private var commonTitle: TextView? = null
    private var commonMessage: TextView? = null
    private var commonAccept: ImageView? = null

    companion object {
        fun newInstance(title: String, message: String, acceptAction: ()-> Unit): ResultDialogFragment =
                ResultDialogFragment().apply {
                    setAttributes(title, message, acceptAction)
                }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Nothing writes the title, message or action to saved state, so without a retained
        // instance they would fall back to their defaults after a configuration change.
        retainInstance = true
        setStyle(DialogFragment.STYLE_NO_TITLE, android.R.style.Theme_Material_Dialog);
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dialog_common, container, false)
    }

    private fun setAttributes(title: String, message: String, acceptAction: ()-> Unit) {
        this.title = title
        this.message = message
        this.acceptAction = acceptAction
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
        commonTitle = view.findViewById(R.id.common_title)
        commonMessage = view.findViewById(R.id.common_message)
        commonAccept = view.findViewById(R.id.common_accept)
        val commonCancel = view.findViewById<ImageView>(R.id.common_cancel)

        commonTitle?.text = title
        commonMessage?.text = message
        // GONE removes the cancel button from layout entirely, which is why the accept button gets
        // new constraints below.
        commonCancel.visibility = View.GONE

        //set constraints for Accept button
        val mainLayout = view.findViewById<ConstraintLayout>(R.id.dialog_common)
        val constraintSet = ConstraintSet()
        // Cloning copies the layout's current constraints, so only the three connections set below
        // change.
        constraintSet.clone(mainLayout)

        // Connecting both START and END to the parent with zero margin centres the button
        // horizontally. If the accept view is missing, the elvis return exits early, so no
        // constraints are applied and no click listener is set.
        constraintSet.connect(
                commonAccept?.id ?: return, ConstraintSet.END,
                mainLayout.id, ConstraintSet.END, 0
        )
        constraintSet.connect(
                commonAccept?.id ?: return, ConstraintSet.START,
                mainLayout.id, ConstraintSet.START, 0
        )
        // BOTTOM pins the button to the parent's bottom edge.
        constraintSet.connect(
                commonAccept?.id ?: return, ConstraintSet.BOTTOM,
                mainLayout.id, ConstraintSet.BOTTOM, 0
        )

        // The edits live only in the ConstraintSet until applyTo writes them back onto the layout.
        constraintSet.applyTo(mainLayout)


        commonAccept?.setOnClickListener{
            // Dismissal is requested before the action runs, so the action executes after the
            // dialog has begun closing.
            dismiss()
            acceptAction()
        }

    }

}
