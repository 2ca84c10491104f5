/*
 * Serializable JSON shape that carries only an integer id for a receivers result.
 */
package com.jalvovan.infra.rest.json.response

import kotlinx.serialization.Serializable

@Serializable
data class ReceiversResultJson(
    val id: Int,
)
