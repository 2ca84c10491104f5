/*
 * Shows a clickable campaign row with a 72 dp rounded image on the left and, beside it, the title
 * and an optional end-date line. The end date is formatted with a pattern read from string
 * resources. The formatter is cached and rebuilt only when that pattern changes.
 */
package com.jalvovan.feature.tab.home.view.component

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import coil3.compose.AsyncImage

import com.jalvovan.domain.data.customizearea.CustomizeArea
import com.jalvovan.feature.common.ext.compose.colors
import com.jalvovan.feature.common.ext.compose.textStyles
import com.jalvovan.feature.tab.home.R

import java.time.format.DateTimeFormatter

@Composable
fun CampaignBanner(
  customizeArea: CustomizeArea,
  modifier: Modifier = Modifier,
  onClick: () -> Unit
) {
  val datePattern = stringResource(R.string.home_date_pattern_campaign)
  // Keyed on the pattern, so recomposition reuses the formatter until the resource string itself
  // differs.
  val dateFormatter = remember(datePattern) {
    DateTimeFormatter.ofPattern(datePattern)
  }

  Row(
    modifier = modifier
      .fillMaxWidth()
      .clickable(
        onClick = { onClick() },
      ),
    verticalAlignment = Alignment.CenterVertically,
  ) {
    // The image URL is passed as a string. With a null content description, accessibility services
    // skip the image.
    AsyncImage(
      model = customizeArea.imageUrl.toString(),
      contentDescription = null,
      modifier = Modifier
        .size(72.dp)
        .clip(RoundedCornerShape(6.dp)),
      contentScale = ContentScale.Fit
    )
    Spacer(modifier = Modifier.width(16.dp))
    // Weight 1 gives the text column all the width left after the image and spacer, so long titles
    // wrap instead of pushing the row wider.
    Column(
      modifier = Modifier.weight(1f),
    ) {
      Text(
        text = customizeArea.title,
        style = MaterialTheme.textStyles.headingXXS,
        color = MaterialTheme.colors.textDefault
      )
      // With no end date, both the spacer and the date line are left out, and only the title
      // remains.
      customizeArea.endDate?.let { endDate ->
        Spacer(modifier = Modifier.height(4.dp))
        // The formatted date fills the placeholder in the end-date resource string.
        Text(
          text = stringResource(R.string.home_campaign_end_date, endDate.format(dateFormatter)),
          style = MaterialTheme.textStyles.captionM,
          color = MaterialTheme.colors.textGray,
        )
      }
    }
  }
}
