package com.jalvovan.domain.repository

import com.jalvovan.domain.eop.EopAction
import com.jalvovan.domain.eop.EopPage
import java.io.IOException

/**
 * send declares IOException, so callers must handle it. extraParams may be null.
 */
interface EopRepository {

    /**
     * EOPログを送信する
     *
     * @param page 画面種別
     * @param action 操作
     * @param contents コンテンツ
     * @param extraParams 付加情報のkey、value
     */
    @Throws(IOException::class)
    suspend fun send(
        page: EopPage,
        action: EopAction,
        contents: String,
        extraParams: Map<String, String>?,
    )
}
