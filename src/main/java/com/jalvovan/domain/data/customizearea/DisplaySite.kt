/*
 * Declares two display sites, with BANNER declared before CAMPAIGN.
 */
package com.jalvovan.domain.data.customizearea

/**
 * カスタマイズエリア供給データの表示サイト
 */
enum class DisplaySite {
    BANNER,
    CAMPAIGN
}
