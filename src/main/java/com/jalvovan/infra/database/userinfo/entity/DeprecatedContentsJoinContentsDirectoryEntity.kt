package com.jalvovan.infra.database.userinfo.entity

/** コンテンツリストとフォルダ登録情報をjoinした1レコード */
@Deprecated("")
internal data class DeprecatedContentsJoinContentsDirectoryEntity(
  val productKey: String?,
  val name: String?,
  val valid: String?,
)
