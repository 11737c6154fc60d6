/*
 * Shows a seek bar for picking a font size from 14 to 24. Each new size goes to a callback and is
 * saved under "fontSize" in the "Defaults" preferences. newInstance stores the callback and the
 * starting size before the dialog is shown. onViewCreated turns that size into a seek position and
 * attaches a listener that turns positions back into sizes.
 */
package com.mellanor.kosheliev.laowaidrive.dialog

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import androidx.fragment.app.DialogFragment
import com.mellanor.kosheliev.laowaidrive.R
import com.mellanor.kosheliev.laowaidrive.utils.BaseDialogFragment

class AdjustFontDialog : BaseDialogFragment() {

    // A no-op until newInstance sets it; a dialog the system restores has only the stored size.
    var action: (fontSize: Int) -> Unit = {}
    private var seekbar: SeekBar? = null
    /**
     * Holds a font size, not a seek position; onViewCreated converts it.
     */
    var initialProgress: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Keeps this instance, and with it the callback and starting size, across configuration
        // changes, since neither is put in an arguments bundle.
        retainInstance = true
        setStyle(DialogFragment.STYLE_NO_TITLE, android.R.style.Theme_Material_Dialog)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.dialog_adjust_font, container, false)
    }

    private fun setAttributes(action: (fontSize: Int) -> Unit, initialProgress: Int) {
        this.action = action
        this.initialProgress = initialProgress
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        dialog?.setCanceledOnTouchOutside(true)

        seekbar = view.findViewById(R.id.fontSeek)
        seekbar?.max = 100
        // Inverse of the progress-to-font-size mapping below
        seekbar?.progress = ((initialProgress - 9) * 10 - 50)
        // The listener is attached after the starting position is set, so that first position
        // neither calls the callback nor writes preferences.
        seekbar?.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // Integer division maps positions 0 to 100 onto sizes 14 to 24. For example, a
                // starting size of 16 gives (16 - 9) * 10 - 50 = 20, and position 20 gives 70 / 10
                // + 9 = 16.
                val textSize = (progress + 50) / 10 + 9
                action(textSize)
                // This runs for programmatic changes too, since fromUser is not checked; apply
                // writes the value asynchronously.
                context?.getSharedPreferences("Defaults", Context.MODE_PRIVATE)
                    ?.edit()
                    ?.putInt("fontSize", textSize)
                    ?.apply()
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
            }
        })
    }

    companion object {
        fun newInstance(action: (fontSize: Int) -> Unit, initialProgress: Int): AdjustFontDialog {
            val dialog = AdjustFontDialog()
            dialog.setAttributes(action, initialProgress)
            return dialog
        }
    }
}
