/*
 * Parcels a nullable LocalDateTime as its ISO-8601 string. Write and create must stay symmetric.
 */
package com.jalvovan.domain.parceler

import android.os.Parcel
import java.time.LocalDateTime
import kotlinx.parcelize.Parceler

object LocalDateTimeParceler : Parceler<LocalDateTime?> {

    /**
     * A null string, written for a null value, reads back as null without reaching parse.
     */
    override fun create(parcel: Parcel): LocalDateTime? {
        return parcel.readString()?.let { LocalDateTime.parse(it) }
    }

    override fun LocalDateTime?.write(parcel: Parcel, flags: Int) {
        parcel.writeString(this?.toString())
    }
}
