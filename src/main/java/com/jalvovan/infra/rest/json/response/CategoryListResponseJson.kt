/*
 * Holds a JSON response body made of a list of store category groups.
 */
package com.jalvovan.infra.rest.json.response

import kotlinx.serialization.Serializable

/**
 * kotlinx.serialization decodes the "groups" key into this list.
 */
@Serializable
data class CategoryListResponseJson(
    val groups: List<StoreCategoryGroupJson>,
)
