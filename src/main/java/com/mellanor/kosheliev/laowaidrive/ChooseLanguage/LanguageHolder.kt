/*
 * Binds one language row: the title TextView and icon ImageView are looked up once in the
 * constructor, and the LanguageRowView methods set their text and drawable resource.
 */
package com.mellanor.kosheliev.laowaidrive.ChooseLanguage

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.mellanor.kosheliev.laowaidrive.R

class LanguageHolder(itemView: View) : RecyclerView.ViewHolder(itemView), LanguageRowView {

    val language = itemView.findViewById<TextView>(R.id.language_title)
    val languageIcon = itemView.findViewById<ImageView>(R.id.language_icon)
    override fun setName(title: String) {
        language.text = title
    }

    override fun setIcon(icon: Int) {
        languageIcon.setImageResource(icon)
    }
}
