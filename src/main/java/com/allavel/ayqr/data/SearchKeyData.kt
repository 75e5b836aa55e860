/*
 * Describes one search-key result, whose checks treat a null and an empty alias or search_word
 * alike.
 */
package com.allavel.ayqr.data

data class SearchKeyData(
    val id: Int,
    val name: String,
    val alias: String?,
    val search_word: String?,
) {
    /**
     * Declared in the class body, so equals, hashCode and copy ignore it; it starts empty.
     */
    var nameSpannable: CharSequence = ""
    fun showAlias() = !alias.isNullOrEmpty()
    fun showReadNow() = !search_word.isNullOrEmpty()

}
