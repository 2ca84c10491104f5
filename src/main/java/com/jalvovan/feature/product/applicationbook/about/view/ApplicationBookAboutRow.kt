/*
 * Draws one row of the application book about list: an optional icon, a title of up to two lines
 * and, for some item kinds, a checkbox, then a divider. The private extension properties icon,
 * title and checked read these values from whichever ApplicationBookAboutItem subtype is passed,
 * so the composable never branches on the subtype itself. Row clicks and checkbox toggles both go
 * to the one onClick callback from the caller.
 */
package com.jalvovan.feature.product.applicationbook.about.view

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.jalvovan.domain.data.product.applicationbook.ApplicationBookAboutIconType
import com.jalvovan.domain.data.product.applicationbook.ApplicationBookAboutItem
import com.jalvovan.feature.common.ext.compose.colors
import com.jalvovan.feature.common.ext.compose.textStyles
import com.jalvovan.feature.product.applicationbook.R

/**
 * The caller owns the checked state. This row only reads item.checked and reports clicks, so the
 * checkbox flips only when a new item with a changed value is passed in.
 */
@Composable
internal fun ApplicationBookAboutRow(
    item: ApplicationBookAboutItem,
    onClick: () -> Unit,
) = Column {
    // Only the Row is clickable, with a 48 dp minimum height, so the divider below it is outside
    // the touch area.
    Row(
        Modifier
            .fillMaxWidth()
            .heightIn(min = 48.dp)
            .clickable(onClick = onClick),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Each icon type maps to its own drawable. A null icon draws nothing, and the title then
        // starts after only the 4 dp spacer. The tint is Unspecified, so the drawable keeps its
        // own colors.
        item.icon?.let { icon ->
            Icon(
                painter = painterResource(
                    when (icon) {
                        ApplicationBookAboutIconType.DOWNLOAD -> R.drawable.application_book_icon_download
                        ApplicationBookAboutIconType.HELP -> R.drawable.application_book_icon_help
                        ApplicationBookAboutIconType.HISTORY -> R.drawable.application_book_icon_history
                        ApplicationBookAboutIconType.INFORMATION -> R.drawable.application_book_icon_information
                        ApplicationBookAboutIconType.LINK -> R.drawable.application_book_icon_link
                        ApplicationBookAboutIconType.SEARCH -> R.drawable.application_book_icon_search
                        ApplicationBookAboutIconType.WARNING -> R.drawable.application_book_icon_warning
                    },
                ),
                contentDescription = stringResource(R.string.application_book_about_icon_content_description),
                modifier = Modifier
                    .size(48.dp)
                    .padding(horizontal = 6.dp),
                tint = Color.Unspecified,
            )
        }
        Spacer(Modifier.width(4.dp))
        // A null title shows as an empty string. The weight of 1f gives the text all the width
        // left after the icon and the checkbox, which keeps the checkbox at the end. Text longer
        // than two lines is cut with an ellipsis.
        Text(
            text = item.title.orEmpty(),
            modifier = Modifier.weight(1f),
            color = MaterialTheme.colors.textPrimary,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            style = MaterialTheme.textStyles.medium,
        )
        // A null checked value means the item kind has no toggle, so no checkbox is drawn. The
        // handler is remembered per onClick, so it is not rebuilt on every recomposition, and it
        // ignores the new Boolean it receives.
        item.checked?.let {
            // Toggling the checkbox behaves the same as clicking the row
            val onCheckedChange = remember(onClick) { { _: Boolean ->
                onClick()
            } }
            Checkbox(
                checked = it,
                onCheckedChange = onCheckedChange,
                colors = CheckboxDefaults.colors(
                    checkedColor = MaterialTheme.colors.checkboxBackground,
                    checkmarkColor = MaterialTheme.colors.checkboxCheck,
                ),
            )
        }
    }
    HorizontalDivider(color = MaterialTheme.colors.borderOld)
}

/**
 * Only Category, DrugIncremental and Incremental carry a toggle. For Category it is
 * shouldShowCategoriesOnLaunch, and for the other two it is isIncrementalSearchEnabled. Every
 * other subtype yields null.
 */
private inline val ApplicationBookAboutItem.checked: Boolean?
    get() = when (this) {
        is ApplicationBookAboutItem.Category -> shouldShowCategoriesOnLaunch
        is ApplicationBookAboutItem.DrugIncremental -> isIncrementalSearchEnabled
        is ApplicationBookAboutItem.Incremental -> isIncrementalSearchEnabled
        else -> null
    }

/**
 * The when lists each subtype with no else branch, so a subtype added to ApplicationBookAboutItem
 * needs a branch here and in title.
 */
private val ApplicationBookAboutItem.icon: ApplicationBookAboutIconType?
    get() = when (this) {
        is ApplicationBookAboutItem.AdoptDrugImport -> icon
        is ApplicationBookAboutItem.Category -> icon
        is ApplicationBookAboutItem.DrugIncremental -> icon
        is ApplicationBookAboutItem.Html -> icon
        is ApplicationBookAboutItem.Import -> icon
        is ApplicationBookAboutItem.Incremental -> icon
        is ApplicationBookAboutItem.List -> icon
        is ApplicationBookAboutItem.Reset -> icon
        is ApplicationBookAboutItem.Version -> icon
    }

/**
 * Each branch reads the subtype's own title, which may be null; the row turns null into an empty
 * string.
 */
private val ApplicationBookAboutItem.title: String?get() =
    when (this) {
        is ApplicationBookAboutItem.AdoptDrugImport -> title
        is ApplicationBookAboutItem.Category -> title
        is ApplicationBookAboutItem.DrugIncremental -> title
        is ApplicationBookAboutItem.Html -> title
        is ApplicationBookAboutItem.Import -> title
        is ApplicationBookAboutItem.Incremental -> title
        is ApplicationBookAboutItem.List -> title
        is ApplicationBookAboutItem.Reset -> title
        is ApplicationBookAboutItem.Version -> title
    }
