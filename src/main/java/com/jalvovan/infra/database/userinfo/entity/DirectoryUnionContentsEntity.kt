/*
 * Holds one row of a combined folder and content query for the home directory screen and turns it
 * into a HomeContent. The isFolder value picks which group of columns toModel reads; the other
 * group is typically null.
 */
package com.jalvovan.infra.database.userinfo.entity

import com.jalvovan.domain.data.Content
import com.jalvovan.domain.data.Folder
import com.jalvovan.domain.data.FolderId
import com.jalvovan.domain.data.HomeContent
import com.jalvovan.domain.data.LicenseKey
import com.jalvovan.domain.data.ProductKey

/**
 * [해설]
 * 홈 디렉터리 화면에 사용할 데이터를 모으기 위해 디렉터리, 콘텐츠를 유니온한 엔티티입니다.
 */
data class DirectoryUnionContentsEntity(
    // 1이면 폴더이고 그 외에는 콘텐츠임
    val isFolder: Int,

    /// [해설] DirectoryContentsEntity.
    val productKey: String?,
    val licenseKey: String?,
    val name: String?,
    val mask: String?,
    val version: String?,
    val trialPeriod: Int?,
    val trialRegistered: String?,
    val valid: String?,

    /// [해설] DirectoryEntity.
    val directoryId: Int?,
    val folderName: String?,

    // Common
    val displayOrder: Int?,
    val delete: String?,
    val copyright: String?,
    val appOrder: Int?,
    val lastCheckDate: String?,
) {
    /**
     * [해설]
     * 도메인 모델로 변환합니다.
     */
    fun toModel(): HomeContent {
        // Only exactly 1 counts as a folder; 0 or any other value, such as 2, takes the content
        // branch.
        return if (isFolder == 1) {
            // The id is the text form of directoryId, so 42 becomes "42" and a null id becomes
            // "null".
            HomeContent.Folder(Folder(id = FolderId(directoryId.toString()), name = folderName.orEmpty()))
        } else {
            // Validity is false only when valid is exactly "NO"; null or any other text counts as
            // valid, and a null licenseKey stays null.
            HomeContent.Content(
                Content(
                    productKey = ProductKey(productKey.orEmpty()),
                    licenseKey = licenseKey?.let { LicenseKey(it) },
                    name = name.orEmpty(),
                    mask = mask,
                    version = version,
                    isValid = valid != "NO",
                    copyright = copyright,
                    lastCheckDate = lastCheckDate,
                ),
            )
        }
    }
}
