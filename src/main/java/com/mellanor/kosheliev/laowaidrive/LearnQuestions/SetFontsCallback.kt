/*
 * Adapts the activity's setFonts to a function taking the font size.
 */
package com.mellanor.kosheliev.laowaidrive.LearnQuestions

internal class SetFontsCallback(private val activity: LearnQuestionsActivity) : (Int) -> Unit {
    override fun invoke(fontSize: Int) {
        activity.setFonts(fontSize)
    }
}
