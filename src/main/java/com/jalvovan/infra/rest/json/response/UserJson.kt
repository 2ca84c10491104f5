/*
 * Decodes a user's name fields from JSON and converts them to the domain User.
 */
package com.jalvovan.infra.rest.json.response

import com.jalvovan.domain.data.user.User
import kotlinx.serialization.Serializable

@Serializable
data class UserJson(
    val familyName: String,
    val givenName: String,
    val honorific: String
) {
    fun toModel(): User {
        // Fields are passed by position, so their order must match User's constructor.
        return User(
            familyName,
            givenName,
            honorific
        )
    }
}
