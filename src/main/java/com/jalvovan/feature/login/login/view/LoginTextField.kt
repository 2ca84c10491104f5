/*
 * Provides a single-line outlined text field for login forms, styled from the app theme and wired
 * for keyboard navigation and autofill. The caller owns the text state: value is shown as given,
 * and each edit is only reported through onValueChange.
 */
package com.jalvovan.feature.login.login.view

import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.autofill.ContentDataType
import androidx.compose.ui.autofill.ContentType
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.semantics.contentDataType
import androidx.compose.ui.semantics.contentType
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.VisualTransformation
import com.jalvovan.feature.common.ext.compose.colors
import com.jalvovan.feature.common.ext.compose.textStyles

/**
 * imeAction decides which keyboard action fires. Next moves focus to the field below, Done clears
 * focus from the form, and other actions have no handler here.
 */
@Composable
fun LoginTextField(
    label: String,
    value: String,
    keyboardType: KeyboardType,
    imeAction: ImeAction,
    contentType: ContentType,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    modifier: Modifier = Modifier,
    onValueChange: (String) -> Unit,
) {
    // コントロールのフォーカス制御
    val focusManager = LocalFocusManager.current

    // コントロールデザイン
    val colors = OutlinedTextFieldDefaults.colors(
        unfocusedBorderColor = MaterialTheme.colors.border,
    )

    // テキストスタイル
    val textStyle = MaterialTheme.textStyles.bodyM.copy(
        color = MaterialTheme.colors.textDefault,
    )

    // キーボードオプション
    val keyboardOptions = KeyboardOptions(
        keyboardType = keyboardType,
        imeAction = imeAction,
    )

    // キーボードコントロール
    val keyboardActions = KeyboardActions(
        onDone = { focusManager.clearFocus() },
        onNext = { focusManager.moveFocus(FocusDirection.Down) },
    )

    // The label uses the placeholder color while typed text uses textDefault, both in the bodyM
    // style. Only the unfocused border color is overridden from the defaults.
    OutlinedTextField(
        label = {
            Text(
                text = label,
                style = MaterialTheme.textStyles.bodyM,
                color = MaterialTheme.colors.textPlaceholder,
            )
        },
        value = value,
        singleLine = true,
        onValueChange = onValueChange,
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        textStyle = textStyle,
        colors = colors,
        visualTransformation = visualTransformation,
        modifier = modifier.semantics {
            // Semantics tag the field with the caller's contentType and a text data type so
            // autofill can recognize it, for example as a username or password. The caller's
            // modifier is kept in front of these semantics.
            this.contentType = contentType
            this.contentDataType = ContentDataType.Text
        },
    )
}
