package com.jalvovan.feature.common.compose.search

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import com.jalvovan.feature.common.ext.compose.colors
import com.jalvovan.feature.common.ext.compose.textStyles

/**
 * 공통 검색바 (TopBar)
 * - 검색창 + 취소 버튼 구성
 * - isCancelVisible 값에 따라 취소 버튼 노출
use it like:
```kotlin
var searchQuery by remember { mutableStateOf(TextFieldValue("")) }
val focusRequester = remember { FocusRequester() }
val focusManager = LocalFocusManager.current

var isSearching by remember { mutableStateOf(false) }
val scope = rememberCoroutineScope()

LaunchedEffect(searchQuery.text) {
    isSearching = true
    delay(1000)
    isSearching = false
}

SearchTopBar(
    placeholder = "검색어를 입력해 주세요.",
    searchQuery = searchQuery,
    isCancelVisible = focusRequester.canRequestFocus,
    onSearchQueryChanged = { searchQuery = it },
    onFocusChanged = { isFocused ->
        focusRequester.freeFocus()
        if (!isFocused) {
            scope.launch {
                delay(100)
                focusRequester.requestFocus()
            }
        }
    },
    onSearchSubmit = {
        scope.launch {
            delay(100)
            focusManager.clearFocus()
        }
    },
    onSearchCancel = {
        searchQuery = TextFieldValue("")
        scope.launch {
            delay(100)
            focusManager.clearFocus()
        }
    }
)
```
 */
@Composable
fun SearchTopBar(
    placeholder: String,                   // 검색창 placeholder 문자열
    searchQuery: TextFieldValue,           // 검색어 상태 (업데이트용)
    isCancelVisible: Boolean,              // 취소 버튼 표시 여부
    modifier: Modifier = Modifier,
    onFocusChanged: (Boolean) -> Unit,     // 포커스 상태 변경 시 콜백
    onSearchQueryChanged: (TextFieldValue) -> Unit, // 검색어 변경 콜백
    onSearchSubmit: () -> Unit,            // 검색 실행 콜백
    onSearchCancel: () -> Unit              // 검색 취소 콜백
) {
    // Both the IME search action and the cancel button use this one manager. Clearing focus
    // through it also fires the field's onFocusChanged, so callers get onFocusChanged(false) after
    // a submit or a cancel.
    val focusManager = LocalFocusManager.current // 포커스 매니저 (키보드 제어용)

    // The text field takes the leftover width through weight(1f), so it narrows when the cancel
    // button appears. animateContentSize smooths the size change when the button enters or leaves.
    Row(
        modifier = modifier.animateContentSize(), // 상태 변화 시 애니메이션
        verticalAlignment = Alignment.CenterVertically
    ) {
        // 검색 텍스트 필드
        TextField(
            value = searchQuery, // 현재 검색어 전달
            onValueChange = onSearchQueryChanged, // 검색창 값이 바뀔 때 업데이트 콜백
            modifier = Modifier
                .weight(1f)
                .onFocusChanged { onFocusChanged(it.isFocused) }, // 포커스 상태 변경 시 콜백 실행
            readOnly = false,                  // 읽기 전용 아님
            placeholder = {
                Text(
                    text = placeholder,       // 힌트 문자열
                    color = MaterialTheme.colors.textSearch,
                    style = MaterialTheme.textStyles.bodyM
                )
            },
            leadingIcon = SearchTopBarSingletons.searchIconLambda, // 좌측 돋보기 아이콘 (뷰 전용, 클릭 없음)
            trailingIcon = if (searchQuery.text.isNotEmpty()) { // 입력값 있을 때만 trailing 추가
                {
                    // Clearing routes through onSearchQueryChanged rather than onSearchCancel, so
                    // focus and the cancel button stay as they are. The empty value also puts the
                    // cursor at 0, and on the next composition the trailing slot becomes null and
                    // this button goes away.
                    IconButton(onClick = { onSearchQueryChanged(TextFieldValue("")) }, content = SearchTopBarSingletons.clearIconLambda)
                }
            } else null,
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search), // IME 검색 버튼 표시
            keyboardActions = KeyboardActions(onSearch = {
                focusManager.clearFocus()        // 포커스 해제 (키보드 닫기)
                onSearchSubmit()                 // 검색 실행 콜백
            }),
            singleLine = true,                  // 한 줄 입력
            shape = RoundedCornerShape(10.dp),  // 둥근 모양
            colors = TextFieldDefaults.colors( // 전체 컬러 설정
                focusedTextColor = MaterialTheme.colors.textSearch,
                unfocusedTextColor = MaterialTheme.colors.textSearch,
                focusedContainerColor = MaterialTheme.colors.bgSearch,
                unfocusedContainerColor = MaterialTheme.colors.bgSearch,
                cursorColor = MaterialTheme.colors.textSearch,
                focusedIndicatorColor = Color.Transparent,
                unfocusedIndicatorColor = Color.Transparent
            )
        )

        // 취소 버튼: isCancelVisible true일 때만 표시
        AnimatedVisibility(visible = isCancelVisible) { // 애니메이션으로 나타남
            // Focus is cleared before onSearchCancel runs, so the keyboard closes even if the
            // callback does not touch focus. This bar never shows or hides the button itself: only
            // the caller's isCancelVisible does.
            TextButton(
                onClick = {
                    focusManager.clearFocus() // 키보드 닫기
                    onSearchCancel()          // 취소 콜백 실행
                },
                modifier = Modifier.padding(start = 8.dp),
                content = SearchTopBarSingletons.cancelButtonLambda,
            )
        }
    }
}
