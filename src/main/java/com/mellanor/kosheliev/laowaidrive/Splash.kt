/*
 * Shows the launcher icon through Glide and scales the title text from zero to full size with a
 * bounce over one second. When the animation ends, it starts MainActivity and finishes itself, so
 * Back does not return to the splash.
 */
package com.mellanor.kosheliev.laowaidrive

import android.animation.Animator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.animation.BounceInterpolator
import androidx.appcompat.app.AppCompatActivity
import com.bumptech.glide.Glide
import com.mellanor.kosheliev.laowaidrive.databinding.SplashLayoutBinding

class Splash : AppCompatActivity() {
    private lateinit var binding: SplashLayoutBinding
    private val ANIMATION_DURATION = 1000L


    @SuppressLint("CheckResult")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SplashLayoutBinding.inflate(layoutInflater)
        setContentView(binding.root)
        Glide.with(binding.splashImage.context)
                .load(R.drawable.launcher_icon)
                .into(binding.splashImage)
        startAnimation()

    }


    private fun startAnimation() {
        val animator = ValueAnimator.ofFloat(0f, 1f)
        // Each frame applies the animated fraction to both axes, so the text grows evenly; the
        // BounceInterpolator makes the scale dip and settle near the end.
        animator.addUpdateListener {
            val animatedValue = it.animatedValue as Float
            binding.textTitle.scaleX = animatedValue
            binding.textTitle.scaleY = animatedValue
        }
        animator.interpolator = BounceInterpolator()
        animator.duration = ANIMATION_DURATION

        val intent = Intent(this, MainActivity::class.java)

        animator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}

            // Navigation hangs only on the end callback, so it happens once the animation
            // completes.
            override fun onAnimationEnd(animation: Animator) {
                startActivity(intent)
                finish()
            }

            override fun onAnimationCancel(animation: Animator) {}

            override fun onAnimationRepeat(animation: Animator) {}
        })
        animator.start()
    }
}
