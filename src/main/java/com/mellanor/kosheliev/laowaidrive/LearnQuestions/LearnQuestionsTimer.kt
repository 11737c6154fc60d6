/*
 * Drives the activity's countdown. Every tick stores the remaining time and shows it in
 * binding.timer, unless isTimerCanceled is set, in which case the timer cancels itself. Running
 * out of time opens the finish screen.
 */
package com.mellanor.kosheliev.laowaidrive.LearnQuestions

import android.os.CountDownTimer

class LearnQuestionsTimer(
        millisInFuture: Long,
        countDownInterval: Long,
        private val activity: LearnQuestionsActivity
) : CountDownTimer(millisInFuture, countDownInterval) {

    override fun onTick(millisUntilFinished: Long) {
        activity.currentTime = millisUntilFinished
        if (millisUntilFinished == 0L) {
            if (activity.learnMode == "exam") {
                // Exam pass mark is more than 89 correct, so 90 passes and 89 fails.
                if (activity.noCorrect > 89) {
                    activity.startFinishScreen(true)
                } else {
                    activity.startFinishScreen(false)
                }
            } else if (activity.learnMode == "nonstop") {
                activity.startFinishScreen(null)
            }
        }
        val sDuration = LearnQuestionsActivity.timeString(millisUntilFinished)
        if (activity.isTimerCanceled) {
            cancel()
        } else {
            activity.binding.timer.text = sDuration
        }
    }

    override fun onFinish() {
        activity.millisInFuture = 0
        activity.currentTime = 0
        // Unlike the tick path, finishing never checks the score: exam mode reports false and
        // every other mode passes null.
        if (!activity.isTimerCanceled) {
            activity.startFinishScreen(if (activity.learnMode == "exam") false else null)
        }
    }

}
