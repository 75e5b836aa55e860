/*
 * Wraps a list of help items into one group value.
 */
package com.allavel.ayqr.data

data class HelpGroupData(val list: List<HelpItemData>)
