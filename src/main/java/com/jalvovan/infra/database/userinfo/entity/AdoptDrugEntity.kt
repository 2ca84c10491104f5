package com.jalvovan.infra.database.userinfo.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Column names differ from properties: hot holds receiptElectronicProcessingCode and adopt holds
 * date.
 */
@Entity(tableName = "adopt_drug")
data class AdoptDrugEntity(
    @PrimaryKey(autoGenerate = true) @ColumnInfo(name = "rowid") val rowId: Int,
    @ColumnInfo(name = "app_id") val appId: String?,
    @ColumnInfo(name = "hot") val receiptElectronicProcessingCode: String?,
    @ColumnInfo(name = "adopt") val date: String?
)
