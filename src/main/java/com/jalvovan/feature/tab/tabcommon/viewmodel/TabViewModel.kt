package com.jalvovan.feature.tab.tabcommon.viewmodel

import com.jalvovan.domain.utility.storeBaseUrl

/**
 * 底部TABバー経由のUTMを付与したストアURI
 */
internal val storeTabLink = storeBaseUrl.buildUpon()
    .appendQueryParameter("utm_source", "app")
    .appendQueryParameter("utm_medium", "ebooks_app")
    .appendQueryParameter("utm_campaign", "store_tab")
    .build()
