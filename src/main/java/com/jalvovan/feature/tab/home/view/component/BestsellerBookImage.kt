/*
 * Draws a clickable bestseller cover with a rank badge at its top-left corner. Ranks 1 to 3 get a
 * podium badge and a 20 dp gap above the cover, and all other ranks get the default badge and a 10
 * dp gap.
 */
package com.jalvovan.feature.tab.home.view.component

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.jalvovan.domain.data.bookstore.BestsellerBook
import com.jalvovan.feature.common.compose.image.BookImage

@Composable
internal fun BestsellerBookImage(
  book: BestsellerBook,
  rank: Int,
  modifier: Modifier = Modifier,
  onClick: () -> Unit
) {
  Box(
    modifier = modifier
      .clickable(
        onClick = onClick,
      )
  ) {
    // Declared before the badge, so the Box draws the badge on top of the cover.
    BookImage(
      imageUrl = book.thumbnailUrl,
      contentDescription = book.name,
      modifier = Modifier
        .fillMaxWidth()
        .bookImagePadding(rank)
    )
    // Uses the same 1..3 test as bookImagePadding; the two must change together so each badge
    // keeps its matching gap.
    if (rank in 1..3) {
      PodiumRankIcon(
        rank = rank,
        modifier = Modifier
          .align(Alignment.TopStart)
          .padding(
            start = 4.dp
          )
      )
    } else {
      DefaultRankIcon(
        rank = rank,
        modifier = Modifier
          .align(Alignment.TopStart)
          .padding(
            start = 12.dp
          )
      )
    }
  }
}

/**
 * Gives 20 dp top padding for ranks 1 to 3 and 10 dp for any other value, including zero or
 * negative ranks.
 */
private fun Modifier.bookImagePadding(rank: Int): Modifier {
  return if (rank in 1..3) {
    padding(
      top = 20.dp
    )
  } else {
    this.padding(
      top = 10.dp
    )
  }
}
