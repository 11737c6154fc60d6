/*
 * Singleton callback with an empty body, usable as a no-op action.
 */
package com.mellanor.kosheliev.laowaidrive.LearnQuestions

internal object ClickNoopSecond : () -> Unit {
    override fun invoke() {}
}
