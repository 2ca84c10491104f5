/*
 * Immutable pair of a display title and an integer icon value.
 */
package common.util

data class AdvancedFunctions(val title: String, val icon: Int)
