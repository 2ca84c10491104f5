/*
 * Groups the download listings into books that can be newly downloaded and books that can be
 * updated.
 */
package com.jalvovan.domain.data.book

data class BookDownloadItems(
    val downloadableItems: List<BookDownloadItem>,
    val updatableItems: List<BookDownloadItem>,
)
