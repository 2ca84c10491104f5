/*
 * Supplies one observable announcement, which may be null, and the full announcement list. Both
 * are fetched through suspend calls.
 */
package com.jalvovan.domain.repository

import com.jalvovan.domain.data.Announcement
import kotlinx.coroutines.flow.StateFlow

interface AnnouncementRepository {

    /**
     * お知らせを取得する
     */
    suspend fun getAnnouncement(): StateFlow<Announcement?>

    /**
     * お知らせ一覧を取得する
     */
    suspend fun getAnnouncements(): List<Announcement>
}
