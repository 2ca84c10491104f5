/*
 * Gives each kind of about item a lazy list key and content type through the LazyListScopeItemType
 * interface. Each subclass takes the matching ApplicationBookAboutItem subtype and builds both
 * strings in its constructor, keeping only the strings and not the item.
 */
package com.jalvovan.feature.product.applicationbook.about.view

import com.jalvovan.domain.data.product.applicationbook.ApplicationBookAboutItem
import com.jalvovan.feature.common.ext.compose.LazyListScopeItemType

/**
 * The key is a kind prefix plus the title, so it is unique only while no two items of one kind
 * share a title. For example, an Html item titled Help gets key html_Help and content type html. A
 * null title is rendered by the string template as html_null.
 */
internal sealed class ItemType(
    override val key: String,
    override val contentType: String,
) : LazyListScopeItemType {
    class AdoptDrugImport(item: ApplicationBookAboutItem.AdoptDrugImport) : ItemType(
        key = "adopt_drug_import_${item.title}",
        contentType = "adopt_drug_import",
    )

    class Category(item: ApplicationBookAboutItem.Category) : ItemType(
        key = "category_${item.title}",
        contentType = "category",
    )

    class DrugIncremental(item: ApplicationBookAboutItem.DrugIncremental) : ItemType(
        key = "drug_incremental_${item.title}",
        contentType = "drug_incremental",
    )

    class Html(item: ApplicationBookAboutItem.Html) : ItemType(
        key = "html_${item.title}",
        contentType = "html",
    )

    class Import(item: ApplicationBookAboutItem.Import) : ItemType(
        key = "import_${item.title}",
        contentType = "import",
    )

    class Incremental(item: ApplicationBookAboutItem.Incremental) : ItemType(
        key = "incremental_${item.title}",
        contentType = "incremental",
    )

    class List(item: ApplicationBookAboutItem.List) : ItemType(
        key = "list_${item.title}",
        contentType = "list",
    )

    class Reset(item: ApplicationBookAboutItem.Reset) : ItemType(
        key = "reset_${item.title}",
        contentType = "reset",
    )

    class Version(item: ApplicationBookAboutItem.Version) : ItemType(
        key = "version_${item.title}",
        contentType = "version",
    )
}
