/*
 * Reads a record with kuid, uid and drugname and maps it to a TodayDrugTherapyProductGroup.
 * toModel passes on only kUid and drugName, so uid is dropped.
 */
package com.jalvovan.infra.database.product.entity

import com.jalvovan.domain.data.product.todaydrugtherapy.TodayDrugTherapyProductGroup

data class DrugUtilGEntity(
    val kUid: String?,
    val uid: String?,
    val drugName: String?,
){
    fun toModel(): TodayDrugTherapyProductGroup{
        return TodayDrugTherapyProductGroup(
            kUid = kUid,
            name = drugName,
        )
    }
    companion object{
        /**
         * Absent or null keys become null, and a non-String value throws.
         */
        fun from(record: Map<String, Any?>): DrugUtilGEntity {
            return DrugUtilGEntity(
                record["kuid"] as String?,
                record["uid"] as String?,
                record["drugname"] as String?,
            )
        }
    }
}
