/*
 * Immutable value pairing a drug's optional line number with its name.
 */
package com.jalvovan.domain.data.product.genericco

data class GenericcoDrug(val lineNumber: Int?,
                         val name: String?)
