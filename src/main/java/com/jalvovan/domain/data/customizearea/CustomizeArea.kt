/*
 * Holds one customize area supply record as a Parcelable so it can be passed between Android
 * components.
 */
package com.jalvovan.domain.data.customizearea

import android.net.Uri
import android.os.Parcelable
import com.jalvovan.domain.parceler.LocalDateTimeParceler
import java.time.LocalDateTime
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.TypeParceler

/**
 * カスタマイズエリア供給データ
 */
@Parcelize
@TypeParceler<LocalDateTime?, LocalDateTimeParceler>()
/**
 * endDate may be null; the LocalDateTime type parceler declared above handles writing and reading
 * it.
 */
data class CustomizeArea(
    val groupId: CustomizeAreaGroupId,
    val categoryId: CustomizeAreaCategoryId,
    val title: String,
    val endDate: LocalDateTime?,
    val imageUrl: Uri,
    val detailUrl: Uri,
    val viewLogUrl: Uri,
    val clickLogUrl: Uri
) : Parcelable
