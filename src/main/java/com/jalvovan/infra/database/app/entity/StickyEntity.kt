/*
 * Holds one stored sticky row, with every value but the integer id kept as a string, and turns it
 * into the domain Sticky.
 */
package com.jalvovan.infra.database.app.entity

import com.jalvovan.domain.data.Sticky
import com.jalvovan.domain.data.StickyId
import com.jalvovan.domain.data.book.BookId
import com.jalvovan.infra.ext.domain.data.book.of

data class StickyEntity(
  val id: Int = 0,
  val systemCode: String,
  val productKey: String,
  val page: String,
  val nombre: String,
  val name: String,
  val title: String,
  val text: String,
  val color: String,
  val x: String,
  val y: String,
  val cDate: String,
  val uDate: String
) {
  /**
   * Wraps id in StickyId and builds bookId from productKey through BookId.of; name, title and text
   * become productName, pageTitle and stickyText, and systemCode is left out.
   */
  fun toModel(): Sticky = Sticky(
    id = StickyId(value = id),
    bookId = BookId.of(productKey),
    page = page,
    nombre = nombre,
    productName = name,
    pageTitle = title,
    stickyText = text,
    color = color,
    x = x,
    y = y,
    cDate = cDate,
    uDate = uDate
  )
}
