/*
 * Maps a possibly null memo and a joined name to MemoAndContents, keeping nulls.
 */
package com.jalvovan.infra.database.userinfo.entity

import com.jalvovan.domain.data.MemoAndContents

data class MemoJoinContentsEntity(
    val memo: MemoEntity?,

    val name: String?,
) {
    fun toModel(): MemoAndContents {
        return MemoAndContents(memo?.toModel(), name)
    }
}
