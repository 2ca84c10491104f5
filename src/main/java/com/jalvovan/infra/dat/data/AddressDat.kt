package com.jalvovan.infra.dat.data

/**
 * 画像のUID、datファイルでの開始位置・終了位置、解凍後のサイズ
 */
data class AddressDat(
    val uid: Long,
    val startAddress: Long,
    val endAddress: Long,
    val decompressSize: Long
)
