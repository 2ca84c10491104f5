/*
 * Lists seven icon kinds; declaration order fixes each constant's ordinal and values() order.
 */
package com.jalvovan.domain.data.product.applicationbook

enum class ApplicationBookAboutIconType {
    DOWNLOAD,
    HELP,
    HISTORY,
    INFORMATION,
    LINK,
    SEARCH,
    WARNING,
}
