/*
 * Maps each customize-area display site to the fixed identifier string sent for it.
 */
package com.jalvovan.infra.ext.domain.data.customizearea

import com.jalvovan.domain.data.customizearea.DisplaySite

val DisplaySite.value: String get() = when (this) {
    DisplaySite.BANNER -> "app_m2plus_v1_top_01_banner_limited"
    DisplaySite.CAMPAIGN -> "app_m2plus_v1_top_02_campaignlist_limited"
}
