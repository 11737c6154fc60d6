/*
 * Callback that returns at once unless shouldFinish is set; then nonstop mode saves a new best and
 * closes the activity, and any other mode sets examFinished.
 */
package com.mellanor.kosheliev.laowaidrive.LearnQuestions

import io.realm.Realm

internal class ExamFinishAction(
    private val shouldFinish: Boolean,
    private val activity: LearnQuestionsActivity,
    private val realm: Realm,
) : () -> Unit {
    override fun invoke() {
        if (!shouldFinish) return
        for (passed in activity.noPassed) {
            passed.toInt()
        }
        if (activity.learnMode == "nonstop") {
            // Only a higher score is stored: with nonstop 12 and noCorrect 15, 15 goes to Realm
            // and to the "nonstop" preference. The guards avoid calling beginTransaction inside an
            // open transaction.
            if (activity.userStatistic.nonstop < activity.noCorrect) {
                if (!realm.isInTransaction) realm.beginTransaction()
                activity.userStatistic.nonstop = activity.noCorrect
                if (realm.isInTransaction) realm.commitTransaction()
                activity.sharedPrefs?.edit()?.putInt("nonstop", activity.noCorrect)?.apply()
            }
            activity.onBackPressed()
            activity.finish()
        } else {
            activity.examFinished = true
        }
    }
}
