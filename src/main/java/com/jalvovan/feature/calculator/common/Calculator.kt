/*
 * Describes one calculator entry by a UUID, a string resource for its name and two URIs, and makes
 * it Parcelable by hand so it can travel in intents and bundles. writeToParcel and CREATOR must
 * agree field by field on order and type.
 */
package com.jalvovan.feature.calculator.common

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.StringRes
import kotlin.uuid.ExperimentalUuidApi
import kotlin.uuid.Uuid

@OptIn(ExperimentalUuidApi::class)
data class Calculator(
    val id: Uuid,
    @param:StringRes val nameResId: Int,
    val contentUrl: Uri,
    val guideUrl: Uri,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The UUID is stored as two longs, most significant half first, since Parcel has no UUID
        // writer.
        id.toLongs { mostSignificantBits, leastSignificantBits ->
            dest.writeLong(mostSignificantBits)
            dest.writeLong(leastSignificantBits)
        }
        dest.writeInt(nameResId)
        dest.writeParcelable(contentUrl, flags)
        dest.writeParcelable(guideUrl, flags)
    }

    companion object {
        @JvmField
        @Suppress("DEPRECATION")
        @OptIn(ExperimentalUuidApi::class)
        val CREATOR = object : Parcelable.Creator<Calculator> {
            // Reads back in exactly the write order; a null URI fails with a NullPointerException
            // through the !! operator.
            override fun createFromParcel(parcel: Parcel): Calculator {
                return Calculator(
                    id = Uuid.fromLongs(parcel.readLong(), parcel.readLong()),
                    nameResId = parcel.readInt(),
                    contentUrl = parcel.readParcelable<Uri>(Calculator::class.java.classLoader)!!,
                    guideUrl = parcel.readParcelable<Uri>(Calculator::class.java.classLoader)!!,
                )
            }

            override fun newArray(size: Int): Array<Calculator?> = arrayOfNulls(size)
        }
    }
}
