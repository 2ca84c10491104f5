package com.jalvovan.infra.database.userinfo.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A null id lets SQLite assign the rowid; the dirId column maps to directoryId.
 */
@Entity(tableName = "contents_directory")
data class ContentsDirectoryEntity(
    @PrimaryKey(autoGenerate = true) @ColumnInfo(name = "rowid") val id: Int?,
    @ColumnInfo(name = "dirId") val directoryId: Int?,
    @ColumnInfo(name = "product") val productKey: String?,
    @ColumnInfo(name = "appOrder") val appOrder: Int?
)
