/*
 * Binds one testimonial card. Views are looked up once when the holder is built, the adapter fills
 * the text and calls setImage, and onSelected pulses the background container.
 */
package com.mellanor.kosheliev.laowaidrive.subscribtion

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.mellanor.kosheliev.laowaidrive.R

class LicensenHolder(itemView: View) : RecyclerView.ViewHolder(itemView), CollectionRowView {
    override fun setImage(image: Int) {
        // The Int is loaded as a drawable resource id. Glide ties the request to the ImageView, so
        // a recycled holder's earlier load is replaced.
        Glide.with(imageView.context).load(image).into(imageView)
    }

    val imageView = itemView.findViewById<ImageView>(R.id.license)
    val feedbackView: TextView = itemView.findViewById(R.id.feedbackLabel)
    val feedbackName: TextView = itemView.findViewById(R.id.nameLabel)
    val feedbackCountry: TextView = itemView.findViewById(R.id.countryLabel)
    val bgView = itemView.findViewById<ConstraintLayout>(R.id.bgView)

    // Pulses the background by scaling it up and back down
    override fun onSelected() {
        // Keyframes go 0.75, 1.8, 1, 0.8, 1, so the view overshoots and then rests at normal size.
        // Both axes share the values and the 600 ms set, which keeps the scale uniform.
        val scaleDown = ObjectAnimator.ofFloat(bgView, View.SCALE_X, 0.75f, 1.8f, 1f, 0.8f, 1f)
        val scaleDownY = ObjectAnimator.ofFloat(bgView, View.SCALE_Y, 0.75f, 1.8f, 1f, 0.8f, 1f)
        val scale = AnimatorSet()
        scale.playTogether(scaleDown, scaleDownY)
        scale.duration = 600
        scale.start()
    }

}
