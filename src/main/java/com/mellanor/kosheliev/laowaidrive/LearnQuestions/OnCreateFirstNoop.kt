/*
 * Stateless empty action; calling it changes nothing.
 */
package com.mellanor.kosheliev.laowaidrive.LearnQuestions

internal object OnCreateFirstNoop : () -> Unit {
    override fun invoke() {}
}
