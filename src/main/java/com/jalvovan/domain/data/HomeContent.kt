/*
 * Wraps either a folder or a content item so one list holds both, and a `when` over the two cases
 * needs no else branch.
 */
package com.jalvovan.domain.data

sealed interface HomeContent {
    data class Folder(val folder: com.jalvovan.domain.data.Folder) : HomeContent
    data class Content(val content: com.jalvovan.domain.data.Content) : HomeContent
}
