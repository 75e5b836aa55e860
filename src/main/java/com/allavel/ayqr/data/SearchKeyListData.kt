/*
 * Wraps the list of search-key results under the search_result field.
 */
package com.allavel.ayqr.data

data class SearchKeyListData(val search_result: List<SearchKeyData>)
