/*
 * Sealed parent of the book ID kinds, Parcelable so IDs can be passed between Android components.
 */
package com.jalvovan.domain.data.book

import android.os.Parcelable

sealed interface BookId : Parcelable {
    companion object
}
