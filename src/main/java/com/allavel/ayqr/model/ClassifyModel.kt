/*
 * Pairs a name string with a Fragment instance in one value.
 */
package com.allavel.ayqr.model

import androidx.fragment.app.Fragment

data class ClassifyModel(val name: String, val fragment: Fragment)
