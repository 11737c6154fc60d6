/*
 * Supplies the language list for ChooseLanguageActivity. Each position takes an icon and a title
 * from two parallel arrays and binds them through LanguageRowView methods on a freshly inflated
 * LanguageHolder.
 */
package com.mellanor.kosheliev.laowaidrive.ChooseLanguage

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.mellanor.kosheliev.laowaidrive.R

class PlatformRecyclerAdapter() : RecyclerView.Adapter<LanguageHolder>() {
    /**
     * Must keep the same length and order as titles and ChooseLanguageActivity.ids, since one
     * position indexes all three; getItemCount counts only this array.
     */
    val icons = arrayOf(
            R.drawable.en,
            R.drawable.ru,
            R.drawable.zh,
            R.drawable.ko,
            R.drawable.uk,
            R.drawable.ar,
            R.drawable.fr,
            R.drawable.de,
            R.drawable.ja
    )
    val titles = arrayOf(
            "English",
            "Russian",
            "Chinese",
            "Korean",
            "Ukrainian",
            "Arabic",
            "French",
            "German",
            "Japan"
    )


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LanguageHolder =
            LanguageHolder(
                    LayoutInflater.from(parent.context)
                    .inflate(R.layout.language_item, parent, false)
            )

    override fun onBindViewHolder(holder: LanguageHolder, position: Int) {
        val icon = icons [position]
        val title = titles [position]

        holder.setIcon(icon)
        holder.setName(title)
    }

    override fun getItemCount() = icons.size
}
