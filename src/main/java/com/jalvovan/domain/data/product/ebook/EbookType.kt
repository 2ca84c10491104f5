/*
 * Lists the two formats an ebook can take: image-based or PDF.
 */
package com.jalvovan.domain.data.product.ebook

enum class EbookType {
    IMAGE,
    PDF
}
