/*
 * Reads application-book data for one product: about items, same-effect drugs, markers. It can
 * also delete a single marker.
 */
package com.jalvovan.domain.repository

import com.jalvovan.domain.data.SpanId
import com.jalvovan.domain.data.GenericId
import com.jalvovan.domain.data.ProductKey
import com.jalvovan.domain.data.product.applicationbook.ApplicationBookAboutItem
import com.jalvovan.domain.data.product.applicationbook.ApplicationBookMarker
import com.jalvovan.domain.data.product.applicationbook.SameEffectDrugItem

/**
 * Every lookup is keyed by ProductKey. getMarkers alone accepts a null key, while deleteMarker
 * requires a key, a uid and a SpanId.
 */
interface ApplicationBookRepository {

    /**
     * aboutDepth is passed through as given; this interface sets no range for it.
     */
    suspend fun getAboutItems(
        productKey: ProductKey,
        aboutDepth: Int,
    ): List<ApplicationBookAboutItem>

    /**
     * The name is nullable, so a genericId may have none. getSameEffectDrugItems takes the same
     * two keys.
     */
    suspend fun getSameEffectDrugName(
        productKey: ProductKey,
        genericId: GenericId,
    ): String?

    suspend fun getSameEffectDrugItems(
        productKey: ProductKey,
        genericId: GenericId,
    ): List<SameEffectDrugItem>

    /**
     * 粉砕情報向けの同効薬を取得する
     * @param productKey プロダクトキー
     * @param word 区切った文字列
     */
    suspend fun getSameEffectDrugItemsForPorphyrizationInformation(
        productKey: ProductKey,
        word: String,
    ): List<SameEffectDrugItem>

    /**
     * マーカーを取得する
     * @param productKey プロダクトキー
     */
    suspend fun getMarkers(productKey: ProductKey?): List<ApplicationBookMarker>

    /**
     * マーカーを削除する
     * @param productKey プロダクトキー
     * @param uid プロジェクトID
     * @param spanId スパンID
     */
    suspend fun deleteMarker(
        productKey: ProductKey,
        uid: String,
        spanId: SpanId,
    )
}
