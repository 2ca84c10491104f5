/*
 * Declares reads of purchased contents joined with several related tables. One overload covers a
 * whole system code; the other is narrowed to a list of product keys. Both take an optional folder
 * id.
 */
package com.jalvovan.infra.database.app.dao

import com.jalvovan.infra.database.app.entity.PurchasedContentJoinContentsJoinHiddenContentJoinLicenseJoinTrialExpirationEntity

interface PurchasedContentJoinContentsJoinContentOrderJoinHiddenContentJoinLicenseJoinTrialExpirationDao {
    suspend fun getEntities(
        systemCode: String,
        folderId: String?,
    ): List<PurchasedContentJoinContentsJoinHiddenContentJoinLicenseJoinTrialExpirationEntity>

    suspend fun getEntities(
        systemCode: String,
        productKeys: List<String>,
        folderId: String?,
    ): List<PurchasedContentJoinContentsJoinHiddenContentJoinLicenseJoinTrialExpirationEntity>
}
