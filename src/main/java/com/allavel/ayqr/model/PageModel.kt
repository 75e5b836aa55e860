/*
 * One page of results, with a flag for whether more exist.
 */
package com.allavel.ayqr.model

data class PageModel<T>(val hasMore: Boolean, val models: List<T>)
