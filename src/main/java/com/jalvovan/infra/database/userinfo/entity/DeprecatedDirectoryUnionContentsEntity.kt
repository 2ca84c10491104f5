package com.jalvovan.infra.database.userinfo.entity

/** フォルダとコンテンツのunion格納 */
@Deprecated("")
internal data class DeprecatedDirectoryUnionContentsEntity(
  val isFolder: Int,
  val productKey: String?,
  val licenseKey: String?,
  val name: String?,
  val mask: String?,
  val version: String?,
  val trialPeriod: Int?,
  val trialRegistered: String?,
  val valid: String?,
  val directoryId: Int?,
  val folderName: String?,
  val displayOrder: Int?,
  val delete: String?,
  val copyright: String?,
  val appOrder: Int?,
  val lastCheckDate: String?,
)
