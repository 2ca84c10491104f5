/*
 * Gives every BookId a string value by dispatching on its concrete kind.
 */
@file:JvmName("BookIdKt")

package com.jalvovan.domain.data.book

val BookId.value: String
    get() = when (this) {
        is AppBookId -> this.value
        is Isbn -> this.value
    }
