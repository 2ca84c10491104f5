/*
 * Loads customize areas for a DisplaySite, or the single modal area, which may be null. It also
 * sends click and view logs, which are plain functions callable outside a coroutine.
 */
package com.jalvovan.domain.repository

import com.jalvovan.domain.data.customizearea.CustomizeArea
import com.jalvovan.domain.data.customizearea.DisplaySite

interface CustomizeAreaRepository {

    /**
     * カスタマイズエリアを取得する
     */
    suspend fun getCustomizeAreas(displaySite: DisplaySite): List<CustomizeArea>

    /**
     * モーダルタイプのカスタマイズエリアを取得する
     */
    suspend fun getModalCustomizeArea(): CustomizeArea?

    /**
     * カスタマイズエリアのクリックログを送信する
     */
    fun sendClickLog(customizeArea: CustomizeArea)

    /**
     * カスタマイズエリアの表示ログを送信する
     */
    fun sendViewLog(customizeArea: CustomizeArea)
}
