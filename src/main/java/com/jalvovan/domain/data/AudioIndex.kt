/*
 * Holds an audio entry's start address, end address and length, each nullable.
 */
package com.jalvovan.domain.data

data class AudioIndex(
    val startAddress: Int?, // 開始アドレス
    val endAddress: Int?,   // 終了アドレス
    val length: Int?        // 長さ
)
