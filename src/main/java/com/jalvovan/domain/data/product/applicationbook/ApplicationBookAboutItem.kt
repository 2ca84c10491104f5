/*
 * Models the rows of an about or settings list as a closed set of immutable data types, each
 * holding a nullable icon type and title plus at most one extra flag, text, file name or Uri.
 */
package com.jalvovan.domain.data.product.applicationbook

import android.net.Uri

/**
 * Because the interface is sealed, a when expression over these items can be exhaustive, and
 * adding a subtype makes such expressions fail to compile until they handle it.
 */
sealed interface ApplicationBookAboutItem {

    data class List(
        val icon: ApplicationBookAboutIconType?,
        val title: String?
    ) : ApplicationBookAboutItem

    data class Version(
        val icon: ApplicationBookAboutIconType?,
        val title: String?,
        val fileName: String?
    ) : ApplicationBookAboutItem

    data class Reset(
        val icon: ApplicationBookAboutIconType?,
        val title: String?
    ) : ApplicationBookAboutItem

    data class Category(
        val icon: ApplicationBookAboutIconType?,
        val title: String?,
        val shouldShowCategoriesOnLaunch: Boolean
    ) : ApplicationBookAboutItem

    /**
     * Incremental and DrugIncremental have identical fields but remain distinct types, so
     * consumers tell them apart only by type.
     */
    data class Incremental(
        val icon: ApplicationBookAboutIconType?,
        val title: String?,
        val isIncrementalSearchEnabled: Boolean
    ) : ApplicationBookAboutItem

    data class DrugIncremental(
        val icon: ApplicationBookAboutIconType?,
        val title: String?,
        val isIncrementalSearchEnabled: Boolean
    ) : ApplicationBookAboutItem

    data class Import(
        val icon: ApplicationBookAboutIconType?,
        val title: String?,
        val text: String?
    ) : ApplicationBookAboutItem

    data class AdoptDrugImport(
        val icon: ApplicationBookAboutIconType?,
        val title: String?,
        val text: String?
    ) : ApplicationBookAboutItem

    data class Html(
        val icon: ApplicationBookAboutIconType?,
        val title: String?,
        val url: Uri?
    ) : ApplicationBookAboutItem
}
