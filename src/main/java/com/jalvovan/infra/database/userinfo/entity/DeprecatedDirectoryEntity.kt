package com.jalvovan.infra.database.userinfo.entity

/** フォルダ情報の格納 */
@Deprecated("")
data class DeprecatedDirectoryEntity(
  val id: Int?,
  val title: String?,
  val displayOrder: Int?
)
