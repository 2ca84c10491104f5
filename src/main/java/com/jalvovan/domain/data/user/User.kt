/*
 * Holds a person's family name, given name and honorific as three plain strings.
 */
package com.jalvovan.domain.data.user

data class User(
    val familyName: String,
    val givenName: String,
    val honorific: String,
)
