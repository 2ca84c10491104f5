/*
 * Draws an outlined "read more" button with a transparent fill, a 1 dp themed border, 4 dp rounded
 * corners and a fixed label from module resources. It holds no state, and a tap only calls the
 * caller's onClick.
 */
package com.jalvovan.feature.tab.tabcommon.view.searchresult

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.jalvovan.feature.common.ext.compose.colors
import com.jalvovan.feature.common.ext.compose.textStyles
import com.jalvovan.feature.tab.tabcommon.R

@Composable
fun SearchResultReadMoreButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    Button(
        onClick = onClick,
        modifier = modifier,
        shape = RoundedCornerShape(4.dp),
        border = BorderStroke(width = 1.dp, color = MaterialTheme.colors.border),
        colors = ButtonDefaults.buttonColors(
            containerColor = Color.Transparent,
            contentColor = MaterialTheme.colors.textDefault,
        ),
    ) {
        // No color is set here, so the label takes the button's contentColor, textDefault.
        Text(
            text = stringResource(id = R.string.tabcommon_search_result_read_more),
            style = MaterialTheme.textStyles.headingXXS,
        )
    }
}
