/*
 * Holds one audio index record built from a column map and turns it into the AudioIndex domain
 * model, which keeps only the start address, end address and length.
 */
package com.jalvovan.infra.database.product.entity

import com.jalvovan.domain.data.AudioIndex

/**
 * 音声索引エンティティ
 */
data class AudioIndexEntity(
    val lineNumber: Int?,
    val uid: String?,
    val startAddress: Int?,
    val endAddress: Int?,
    val length: Int?,
) {
    /** ドメインモデルに変換 */
    fun toModel() = AudioIndex(
        startAddress = startAddress,
        endAddress = endAddress,
        length = length,
    )

    /**
     * Column names are read as lowercase keys. A missing key gives null, but a value of any type
     * other than the declared one makes the cast throw.
     */
    companion object {
        /** マップからエンティティを作成 */
        fun from(record: Map<String, Any?>) = AudioIndexEntity(
            lineNumber = record["linenumber"] as Int?,
            uid = record["uid"] as String?,
            startAddress = record["startaddress"] as Int?,
            endAddress = record["endaddress"] as Int?,
            length = record["length"] as Int?,
        )
    }
}
