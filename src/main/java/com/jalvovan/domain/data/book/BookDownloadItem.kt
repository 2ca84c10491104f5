package com.jalvovan.domain.data.book

data class BookDownloadItem(
    val id: BookId,
    val name: String,
    val copyright: String,
)
