package com.jalvovan.infra.database.userinfo.entity

import com.jalvovan.domain.data.ProductKey
import com.jalvovan.domain.data.Sticky
import com.jalvovan.domain.data.StickyId

data class StickyEntity(
    val id: Int?,
    val productKey: String?,
    val page: String?,
    val nombre: String?,
    val name: String?,
    val title: String?,
    val text: String?,
    val color: String?,
    val x: String?,
    val y: String?,
    val cDate: String?,
    val uDate: String?,
    val stickyOrder: Int?
) {
    /**
     * A null id or productKey stays null instead of being wrapped; every other field, including x
     * and y, is passed through unchanged.
     */
    fun toModel() = Sticky(
        id = id?.let { StickyId(it) },
        productKey = productKey?.let { ProductKey(it) },
        page = page,
        nombre = nombre,
        name = name,
        title = title,
        text = text,
        color = color,
        x = x,
        y = y,
        cDate = cDate,
        uDate = uDate,
        stickyOrder = stickyOrder
    )
}
