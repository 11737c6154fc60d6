/*
 * Feeds a RecyclerView with numbered cells, one per string in cvItems. Each cell is styled on bind
 * from state read on LearnQuestionsActivity: the answer lists and currentQuestionPos pick the
 * fill, and whatLevelLearned picks the border. questionsLimited and learnMode can cap the item
 * count.
 */
package com.mellanor.kosheliev.laowaidrive.LearnQuestions

import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.mellanor.kosheliev.laowaidrive.R

class CollectionAdapter(var cvItems: List<String>, var activity: LearnQuestionsActivity): RecyclerView.Adapter<CollectionHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CollectionHolder {
        val v = LayoutInflater.from(parent.context).inflate(R.layout.collection_item, parent, false)
        return CollectionHolder(v)
    }

    override fun onBindViewHolder(holder: CollectionHolder, position: Int) {
        var myShapeDrawable = GradientDrawable()
        myShapeDrawable.apply {
            cornerRadius = 8f
        }
        // Text is reset to white on every bind because holders are recycled; only the plain branch
        // below turns it black.
        holder.itemView.findViewById<TextView>(R.id.number).setTextColor(activity.resources.getColor(android.R.color.white))
        holder.setNumber(cvItems[position])
        if (position == 0) {
            activity.collectionViewItem = holder.itemView.findViewById<TextView>(R.id.number)
        }

        // Checks run in this order, so a position in both wrongPositions and correctPositions gets
        // number_incorrect, and number_selected shows only when the position is in neither list.
        if (activity.wrongPositions.contains(position)) {
            myShapeDrawable.setColor(activity.resources.getColor(R.color.number_incorrect))
        } else if (activity.correctPositions.contains(position)) {
            myShapeDrawable.setColor(activity.resources.getColor(R.color.number_correct))
        }  else if (activity.currentQuestionPos == position) {
            myShapeDrawable.setColor(activity.resources.getColor(R.color.number_selected))
        } else {
            myShapeDrawable.setColor(activity.resources.getColor(R.color.white))
            holder.itemView.findViewById<TextView>(R.id.number).setTextColor(activity.resources.getColor(android.R.color.black))
        }

        // whatLevelLearned supplies a color resource id, which is resolved here for the border.
        myShapeDrawable.setStroke(activity.borderWidth.toInt(), activity.resources.getColor(activity.whatLevelLearned(position)))

        holder.itemView.findViewById<TextView>(R.id.number).background = myShapeDrawable
    }

    override fun getItemCount(): Int {
        // With questionsLimited set and learnMode empty, exactly 50 cells are shown, and cvItems
        // is indexed by position, so it must then hold at least 50 entries.
        if (activity.questionsLimited && activity.learnMode.equals("")) {
            return 50
        } else {
            return cvItems.size
        }
    }


}
