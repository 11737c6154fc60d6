/*
 * RecyclerView holder that caches the cell's number TextView, fills it through
 * CollectionRowView.setNumber, and can toggle a selected look tracked in isSelected.
 */
package com.mellanor.kosheliev.laowaidrive.LearnQuestions

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.mellanor.kosheliev.laowaidrive.R

class CollectionHolder constructor(itemView: View) : RecyclerView.ViewHolder(itemView), CollectionRowView {

    private var isSelected: Boolean = false
    val number: TextView = itemView.findViewById(R.id.number)

    fun isSelected(): Boolean {
        return isSelected
    }

    /**
     * setBackgroundColor replaces any background the view had, such as CollectionAdapter's rounded
     * stroked drawable, with a flat color.
     */
    fun setSelected(selected: Boolean) {
        isSelected = selected
        if (!selected) {
            number.setBackgroundColor(itemView.context.resources.getColor(android.R.color.white))
            number.setTextColor(itemView.context.resources.getColor(android.R.color.black))
        } else {
            number.setBackgroundColor(itemView.context.resources.getColor(R.color.number_selected))
            number.setTextColor(itemView.context.resources.getColor(android.R.color.white))
        }
    }

    override fun setNumber(number: String) {
        this.number.text = number
    }
}
