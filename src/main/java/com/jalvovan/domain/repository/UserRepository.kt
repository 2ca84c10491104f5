/*
 * Declares suspend lookups for a User, UserPoints and SystemCode, each nullable, plus
 * sendLoginCampaign, which returns nothing.
 */
package com.jalvovan.domain.repository

import com.jalvovan.domain.data.point.UserPoints
import com.jalvovan.domain.data.user.SystemCode
import com.jalvovan.domain.data.user.User

interface UserRepository {

    suspend fun getUser(): User?
    suspend fun sendLoginCampaign()
    suspend fun getUserPoints(): UserPoints?
    suspend fun getSystemCode(): SystemCode?

}
