package com.jalvovan.domain.data

/**
 * Holds an optional memo and an optional title; either may be null.
 */
data class MemoAndContents(
    val memo: Memo?,
    val title: String?,
)
