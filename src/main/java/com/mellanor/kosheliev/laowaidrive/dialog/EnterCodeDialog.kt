/*
 * Shows a code-entry dialog that accepts the typed input only if it matches one of the supplied
 * codes or the built-in admin code. On a match it closes, runs the caller's action and deletes the
 * matching numbered document from the Firestore "codes" collection. newInstance keeps the title,
 * codes and action in plain fields rather than fragment arguments. onViewCreated binds the views,
 * adds the admin code, formats the title and wires both buttons.
 */
package com.mellanor.kosheliev.laowaidrive.dialog

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.google.firebase.firestore.FirebaseFirestore
import com.mellanor.kosheliev.laowaidrive.R
import com.mellanor.kosheliev.laowaidrive.utils.BaseDialogFragment

class EnterCodeDialog : BaseDialogFragment() {
    var acceptAction: ()-> Unit = {}
    /**
     * Holds a fresh mutable copy of the caller's list, so adding the admin code leaves the
     * caller's list unchanged.
     */
    var codes: MutableList<String> = mutableListOf()
    var title: String = ""
    private var codeAccept: ImageView? = null
    private var codeCancel: ImageView? = null
    private var codeEdit: EditText? = null
    private var codeError: TextView? = null
    private var codeTitle: TextView? = null

    companion object {
        const val ADMIN_CODE = "ADMIN_CODE_PLACEHOLDER"
        fun newInstance(
                title: String,
                codes: List<String>,
                acceptAction: ()-> Unit): EnterCodeDialog =
                EnterCodeDialog().apply {
                    setAttributes(title, codes, acceptAction)
                }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The fields set by newInstance are never written to a Bundle, so keeping the instance is
        // what preserves them when the activity is recreated.
        retainInstance = true
        setStyle(DialogFragment.STYLE_NO_TITLE, android.R.style.Theme_Material_Dialog);
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dialog_enter_code, container, false)
    }

    private fun setAttributes (title: String, codes: List<String>, acceptAction: ()-> Unit){
        this.codes = codes.toMutableList()
        this.acceptAction = acceptAction
        this.title = title
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)

        //add admin code
        codes.add(ADMIN_CODE)

        codeTitle = view.findViewById(R.id.code_title)
        codeEdit = view.findViewById(R.id.code_edit)
        codeAccept = view.findViewById(R.id.code_accept)
        codeCancel = view.findViewById(R.id.code_cancel)
        codeError = view.findViewById(R.id.code_error)

        makeSectionOfTextBold(title, "")

        codeTitle?.text = title

        // When the title contains that word, it is rebuilt with the word bold and tappable;
        // LinkMovementMethod makes the span respond to taps.
        if (title.contains("WhatsApp")){
            codeTitle?.text = makeSectionOfTextBoldAndClickable(
                    title,
                    "WhatsApp" to {
                        requireActivity().startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://wa.me/10000000000")))
                    }
            )
            codeTitle?.movementMethod = LinkMovementMethod.getInstance()
        }

        codeAccept?.setOnClickListener{
            // Input is trimmed and then matched exactly and case-sensitively against the list.
            if (codes.contains(codeEdit?.text.toString().trim())){
                // yes
                showsDialog = false
                dismiss()
                super.onDestroy()
                acceptAction()

                //clean codes db
                val codeIndex = codes.indexOf(codeEdit?.text.toString().trim()) +1
                val db = FirebaseFirestore.getInstance()
                // This name shadows the codes field inside this block and refers to the
                // collection, not the list.
                val codes = db.collection("codes")
                codes.document("code$codeIndex").delete()

            } else {
                // no
                view.findViewById<TextView>(R.id.code_error).visibility = View.VISIBLE
            }
        }

        codeCancel?.setOnClickListener {
            dismiss()
        }
    }

}
