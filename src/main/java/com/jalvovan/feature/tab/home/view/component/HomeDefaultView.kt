/*
 * Renders the home tab as one lazy grid whose columns are at least 104 dp wide, stacking optional
 * sections from top to bottom: announcement, customize area banner, points banner, empty-contents
 * notice, recent books, bestsellers, campaigns and store category groups. Each section is emitted
 * only when its input is non-null or non-empty. Every item except the recent and bestseller book
 * cells spans the full row through maxLineSpan, so only those book cells share a row. User actions
 * leave through the callback parameters, and a progress indicator is drawn over the grid while
 * isLoading is true.
 */
package com.jalvovan.feature.tab.home.view.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.jalvovan.domain.data.Announcement
import com.jalvovan.domain.data.book.Book
import com.jalvovan.domain.data.book.BookId
import com.jalvovan.domain.data.bookstore.BestsellerBook
import com.jalvovan.domain.data.bookstore.StoreBookId
import com.jalvovan.domain.data.bookstore.StoreCategoryGroup
import com.jalvovan.domain.data.customizearea.CustomizeArea
import com.jalvovan.domain.data.customizearea.CustomizeAreaCategoryId
import com.jalvovan.domain.data.customizearea.CustomizeAreaGroupId
import com.jalvovan.domain.data.point.UserPoints
import com.jalvovan.feature.common.compose.modifier.onAppear
import com.jalvovan.feature.common.ext.compose.colors
import com.jalvovan.feature.common.ext.compose.horizontalNegativeMarginLayout
import com.jalvovan.feature.common.ext.compose.itemsIndexed
import com.jalvovan.feature.tab.tabcommon.view.AnnouncementBanner

/**
 * isContentsEmpty is passed separately from the lists, so the empty-contents item can show even
 * when some content sections below it are non-empty.
 */
@Composable
internal fun HomeDefaultView(
    announcement: Announcement?,
    points: UserPoints?,
    customizeAreaBanner: CustomizeArea?,
    customizeAreaCampaigns: List<CustomizeArea>,
    isContentsEmpty: Boolean,
    recentAccessBooks: List<Book>,
    bestsellerBooks: List<BestsellerBook>,
    storeCategoryGroups: List<StoreCategoryGroup>,
    isLoading: Boolean,
    modifier: Modifier = Modifier,
    onClickAnnouncementClose: () -> Unit,
    onAppearCustomizeAreaBanner: () -> Unit,
    onClickCustomizeAreaBanner: () -> Unit,
    onClickPointsBanner: () -> Unit,
    onClickRecentAccessBook: (BookId) -> Unit,
    onClickBestsellerBook: (StoreBookId) -> Unit,
    onAppearCampaign: (CustomizeAreaGroupId, CustomizeAreaCategoryId) -> Unit,
    onClickCampaign: (CustomizeAreaGroupId, CustomizeAreaCategoryId) -> Unit,
    onClickCategory: (categoryId: String, categoryName: String) -> Unit,
) {
    // The Box lets the loading indicator sit centred on top of the grid instead of being a grid
    // item that scrolls with the content.
    Box {
        // Adaptive columns fit as many as possible into the width left after the 20 dp padding on
        // each side. A 360 dp screen leaves 320 dp, and (320 + 16) / (104 + 16) truncates to 2
        // book columns.
        LazyVerticalGrid(
            columns = GridCells.Adaptive(minSize = 104.dp),
            modifier = modifier
                .fillMaxSize(),
            contentPadding = PaddingValues(horizontal = 20.dp),
            horizontalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            if (announcement != null) {
                item(
                    span = { GridItemSpan(maxLineSpan) },
                ) {
                    // The modifier gets the same 20 dp as the grid's horizontal content padding.
                    AnnouncementBanner(
                        announcement = announcement,
                        modifier = Modifier.horizontalNegativeMarginLayout(20.dp),
                        onClickClose = onClickAnnouncementClose,
                    )
                }
            }

            if (customizeAreaBanner != null) {
                item(
                    span = { GridItemSpan(maxLineSpan) },
                ) {
                    // The gap is 4 dp when this banner is the first item in the grid and 20 dp
                    // when it follows the announcement.
                    Spacer(modifier = Modifier.height(if (announcement == null) 4.dp else 20.dp))
                }
                item(
                    span = { GridItemSpan(maxLineSpan) },
                ) {
                    CustomizeAreaBanner(
                        customizeArea = customizeAreaBanner,
                        modifier = Modifier
                            .onAppear(onAppear = { onAppearCustomizeAreaBanner() }),
                        onClick = onClickCustomizeAreaBanner,
                    )
                }
            }

            if (points != null) {
                item(
                    span = { GridItemSpan(maxLineSpan) },
                ) {
                    // Same rule as above, relative to both the announcement and the customize
                    // area banner.
                    Spacer(modifier = Modifier.height(if (announcement == null && customizeAreaBanner == null) 4.dp else 20.dp))
                }
                item(
                    span = { GridItemSpan(maxLineSpan) },
                ) {
                    PointsBanner(
                        points = points,
                        onClick = onClickPointsBanner,
                    )
                }
            }

            // Because isContentsEmpty is checked on its own, this notice can appear together with
            // any of the sections below.
            if (isContentsEmpty) {
                item(
                    span = { GridItemSpan(maxLineSpan) },
                    content = EmptyContentsItem,
                )
            }

            if (recentAccessBooks.isNotEmpty()) {
                item(
                    span = { GridItemSpan(maxLineSpan) },
                    content = RecentAccessBooksHeader,
                )

                // The item lambda ignores the element and passes only the index to
                // BookItemContent, which is given the whole list. No span is set, so each book
                // takes a single adaptive cell, for example two per row on the 360 dp case above.
                itemsIndexed(
                    items = recentAccessBooks,
                    type = { _, book -> ItemType.RecentAccessBook(book) },
                ) { index, _ ->
                    BookItemContent(recentAccessBooks, onClickRecentAccessBook)(this, index)
                }

                item(
                    span = { GridItemSpan(maxLineSpan) },
                    content = RecentAccessBottomSpacer,
                )
            }

            if (bestsellerBooks.isNotEmpty()) {
                item(
                    span = { GridItemSpan(maxLineSpan) },
                    content = BestsellerBooksHeader,
                )

                // The index gives the rank shown on each book.
                itemsIndexed(
                    items = bestsellerBooks,
                    type = { _, book -> ItemType.BestsellerBookItem(book) },
                ) { index, _ ->
                    HomeDefaultIndexedItemContent(bestsellerBooks, onClickBestsellerBook)(this, index)
                }

                // This spacer closes the bestseller section only when that section was emitted.
                item(
                    span = { GridItemSpan(maxLineSpan) },
                    content = BestsellerSpacer,
                )
            }

            // Each campaign spans the full row. Its appear and click callbacks receive a group id
            // and a category id, both taken inside CampaignItemContent from the list at that
            // index.
            if (customizeAreaCampaigns.isNotEmpty()) {
                item(
                    span = { GridItemSpan(maxLineSpan) },
                    content = CampaignHeader,
                )

                itemsIndexed(
                    items = customizeAreaCampaigns,
                    type = { _, campaign -> ItemType.Campaign(campaign) },
                    span = { scope, _, _ -> GridItemSpan(scope.maxLineSpan) },
                ) { index, _ ->
                    CampaignItemContent(
                        customizeAreaCampaigns,
                        onAppearCampaign,
                        onClickCampaign,
                    )(this, index)
                }

                item(
                    span = { GridItemSpan(maxLineSpan) },
                    content = CampaignSpacer,
                )
            }

            if (storeCategoryGroups.isNotEmpty()) {
                item(
                    span = { GridItemSpan(maxLineSpan) },
                    content = CategoryHeader,
                )

                // Each group adds a spacer, a header with the group's name, then its category
                // rows. Two groups of 7 categories therefore add 2 × (1 + 1 + 3) = 10 items.
                storeCategoryGroups.forEach { group ->
                    item(
                        span = { GridItemSpan(maxLineSpan) },
                        content = CategorySpacer,
                    )
                    item(
                        span = { GridItemSpan(maxLineSpan) },
                    ) {
                        CategoryHeader(text = group.name)
                    }

                    // Categories are split into rows of three.
                    val categoryCountInRow = 3
                    // Chunking 7 categories gives rows of 3, 3 and 1, so the last chunk can be
                    // shorter than categoryCountInRow. A group with no categories yields no rows,
                    // only its spacer and header.
                    val categoriesInChunk = group.categories.chunked(categoryCountInRow)
                    // Rows span the full line, so the three-per-row layout comes from
                    // HomeDefaultCategoryRow and not from the adaptive column count. The row
                    // receives the chunk list, the row width and its owning group.
                    itemsIndexed(
                        items = categoriesInChunk,
                        type = { _, categories -> ItemType.Categories(categories) },
                        span = { scope, _, _ -> GridItemSpan(scope.maxLineSpan) },
                    ) { index, _ ->
                        HomeDefaultCategoryRow(
                            categoriesInChunk,
                            categoryCountInRow,
                            onClickCategory,
                            group,
                        )(this, index)
                    }
                }

                // This single bottom spacer follows the last group and is added only once for the
                // whole category section.
                item(
                    span = { GridItemSpan(maxLineSpan) },
                    content = CategoryBottomSpacer,
                )
            }
        }

        // The indicator is declared after the grid, so it draws on top of it. The grid stays
        // composed underneath, so content already shown stays visible during loading.
        if (isLoading) {
            CircularProgressIndicator(
                modifier = Modifier
                    .align(Alignment.Center),
                color = MaterialTheme.colors.iconButton,
            )
        }
    }
}
