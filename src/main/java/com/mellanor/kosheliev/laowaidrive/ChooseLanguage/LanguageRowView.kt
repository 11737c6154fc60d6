/*
 * Row contract the adapter uses to set a language's title and icon.
 */
package com.mellanor.kosheliev.laowaidrive.ChooseLanguage

interface LanguageRowView {
    fun setName(title: String)
    fun setIcon(icon: Int)
}
