@file:JvmName("CalculatorListViewModelKt")

package com.jalvovan.feature.calculator.list.viewmodel

import android.net.Uri
import com.jalvovan.feature.calculator.common.Calculator
import kotlin.uuid.Uuid

// Builds a calculator entry backed by the bundled HTML asset and its guide page.
internal fun getCalculator(nameResId: Int, fileName: String): Calculator = Calculator(
    id = Uuid.random(),
    nameResId = nameResId,
    contentUrl = Uri.parse("file:///android_asset/$fileName.html"),
    guideUrl = Uri.parse("file:///android_asset/guide/$fileName-guide.html"),
)
