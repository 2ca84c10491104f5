/*
 * Row data naming a product key under a system code, with nothing else.
 */
package com.jalvovan.infra.database.app.entity

data class CategoryDisplayOnBookOpenEntity(
    val systemCode: String,
    val productKey: String
)
