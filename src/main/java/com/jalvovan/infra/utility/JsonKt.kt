/*
 * Shared Json instance: it skips unknown keys and omits nulls when encoding.
 */
@file:JvmName("JsonKt")

package com.jalvovan.infra.utility

import kotlinx.serialization.json.Json

val json = Json {
    explicitNulls = false
    ignoreUnknownKeys = true
}
