package com.jalvovan.infra.database.app.entity

/**
 * UserInfo.db から App.db への移行が完了したユーザーを記録する Entity。
 *
 * @param systemCode システムコード。
 */
data class UserInfoToAppMigratedUserEntity(
    val systemCode: String
)
