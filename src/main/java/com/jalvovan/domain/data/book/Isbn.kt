/*
 * Wraps an ISBN string as a BookId that can pass through Android Parcels by writing and reading
 * only that string.
 */
package com.jalvovan.domain.data.book

import android.os.Parcel
import android.os.Parcelable

@JvmInline
value class Isbn(val value: String) : BookId, Parcelable {
    override fun toString(): String {
        return value
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(value)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Isbn> {
            override fun createFromParcel(parcel: Parcel): Isbn {
                // writeToParcel writes a non-null value, so a parcel made by it yields a non-null
                // string here.
                return Isbn(parcel.readString()!!)
            }

            override fun newArray(size: Int) = arrayOfNulls<Isbn>(size)
        }
    }
}
