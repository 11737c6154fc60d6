/*
 * Stateless singleton that does nothing when invoked; fits any no-argument callback.
 */
package com.mellanor.kosheliev.laowaidrive.LearnQuestions

internal object AreYouSureDismissed : () -> Unit {
    override fun invoke() {}
}
