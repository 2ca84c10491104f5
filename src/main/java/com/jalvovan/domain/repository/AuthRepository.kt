/*
 * Exposes three separate status checks and the login, authorization-confirmation and logout
 * operations. All are suspend, so callers need a coroutine.
 */
package com.jalvovan.domain.repository

interface AuthRepository {

    /**
     * ユーザーが既にログインしているかを取得する
     */
    suspend fun isLoggedIn(): Boolean

    /**
     * ユーザーが認証済みかどうかを取得する
     */
    suspend fun isAuthenticated(): Boolean

    /**
     * ユーザーの資格確認が完了しているかを取得する
     */
    suspend fun isAuthorized(): Boolean


    /**
     * ログインする
     */
    suspend fun login(id: String, password: String)

    /**
     * 資格の確認を行う
     */
    suspend fun confirmAuthorized()

    /**
     * ログアウトする
     */
    suspend fun logout()
}
