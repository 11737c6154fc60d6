/*
 * Single-method contract for a row that displays a number string.
 */
package com.mellanor.kosheliev.laowaidrive.LearnQuestions

interface CollectionRowView {
    fun setNumber(number: String)
}
