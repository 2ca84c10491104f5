package com.jalvovan.domain.repository

import com.jalvovan.domain.data.AdoptDrugType
import com.jalvovan.domain.data.DosageFormType
import com.jalvovan.domain.data.GenericType
import com.jalvovan.domain.data.product.genericco.GenericcoDrug
import com.jalvovan.domain.data.product.genericco.GenericcoSection

/**
 * Reads the generic drug table by uid. search filters by adopted drug type, generic type and
 * dosage form. getDrug may return null.
 */
interface GenericcoRepository {

    /**
     * 検索結果を取得する
     *
     * @param uid UID
     * @param adoptDrugType 採用薬/先発薬
     * @param genericType 一般名/販売名
     * @param dosageFormType 剤形
     *
     * @return 検索結果
     */
    suspend fun search(
        uid: String,
        adoptDrugType: AdoptDrugType?,
        genericType: GenericType?,
        dosageFormType: DosageFormType?,
    ): List<GenericcoSection>

    /**
     * ジェネリック表の医薬品のデータを取得する
     *
     * @param uid UID
     *
     * @return ジェネリック表の医薬品
     */
    suspend fun getDrug(
        uid: String,
    ): GenericcoDrug?
}
