/*
 * Groups a list of products under one non-null standard name.
 */
package com.jalvovan.domain.data.product.genericco

data class GenericcoSection(val standardName: String,
                            val products: List<GenericcoProduct>)
