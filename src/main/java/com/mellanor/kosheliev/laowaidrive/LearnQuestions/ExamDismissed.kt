/*
 * No-argument function object whose invoke does nothing.
 */
package com.mellanor.kosheliev.laowaidrive.LearnQuestions

internal object ExamDismissed : () -> Unit {
    override fun invoke() {}
}
