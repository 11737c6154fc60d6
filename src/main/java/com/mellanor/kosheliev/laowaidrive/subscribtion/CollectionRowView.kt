/*
 * Contract for a row that can show an image resource and react to being selected.
 */
package com.mellanor.kosheliev.laowaidrive.subscribtion

interface CollectionRowView {
    fun setImage(image: Int)
    fun onSelected()
}
