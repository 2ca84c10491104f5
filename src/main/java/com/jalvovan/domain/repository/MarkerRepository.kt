/*
 * Suspending data access for application-book markers: colors for a list of book ids, markers
 * filtered by color or in full, and deletion of a list.
 */
package com.jalvovan.domain.repository

import com.jalvovan.domain.data.book.AppBookId
import com.jalvovan.domain.data.product.applicationbook.ApplicationBookMarker

interface MarkerRepository {
    suspend fun getApplicationBookMarkerColors(bookIds: List<AppBookId>): List<ApplicationBookMarker.Color>
    suspend fun getApplicationBookMarkers(color: ApplicationBookMarker.Color): List<ApplicationBookMarker>
    /**
     * This overload returns markers without a color filter.
     */
    suspend fun getApplicationBookMarkers(): List<ApplicationBookMarker>
    suspend fun deleteApplicationBookMarkers(markers: List<ApplicationBookMarker>)
}
