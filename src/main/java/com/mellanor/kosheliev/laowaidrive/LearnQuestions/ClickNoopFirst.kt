/*
 * Empty no-argument function object; invoking it has no visible effect.
 */
package com.mellanor.kosheliev.laowaidrive.LearnQuestions

internal object ClickNoopFirst : () -> Unit {
    override fun invoke() {}
}
