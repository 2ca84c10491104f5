package com.jalvovan.infra.database.userinfo.entity

/** コンテンツリスト & フォルダ & フォルダ登録情報をjoinした1レコード */
@Deprecated("")
internal data class DeprecatedContentsJoinContentsDirectoryJoinDirectoryEntity(
  val productKey: String?,
  val name: String?,
  val checked: Int
)
