/*
 * Wraps a product key string, classifies it as an ebook key by its prefix or as a calculator key
 * by its numeric value, and names a set of fixed keys.
 */
package com.jalvovan.domain.data

@JvmInline
value class ProductKey(override val value: String) : ProductKeyBase {
    override fun toString(): String = value.toString()

    /**
     * True when the key starts with "9784"; for example "9784000000000" is an ebook key and
     * "400103" is not.
     */
    val isEbook: Boolean
        get() = value.startsWith("9784")

    /**
     * Numeric keys below 100 are calculators; any other key gives null.
     */
    fun toCalculator(): ProductKeyBase.Calculator? =
        value.toIntOrNull()?.takeIf { it < 100 }?.let { ProductKeyBase.Calculator(it) }

    companion object {
        /**
         * Each getter builds a new wrapper from its constant on every read; equality compares the
         * wrapped string, so two reads of the same getter are equal.
         */
        val migiudeKunVol3: ProductKey
            get() = ProductKey(VALUE_MIGIUDE_KUN_VOL_3)

        val genericco: ProductKey
            get() = ProductKey(VALUE_GENERICCO)

        val igakuDaijiten: ProductKey
            get() = ProductKey(VALUE_IGAKU_DAIJITEN)

        val igakuEiwaDaijiten: ProductKey
            get() = ProductKey(VALUE_IGAKU_EIWA_DAIJITEN)

        val genius: ProductKey
            get() = ProductKey(VALUE_GENIUS)

        val koujien: ProductKey
            get() = ProductKey(VALUE_KOUJIEN)

        val geniusAudio: ProductKey
            get() = ProductKey(VALUE_GENIUS_AUDIO)

        val relation: ProductKey
            get() = ProductKey(VALUE_RELATION)

        val adoptDrugMemo: ProductKey
            get() = ProductKey(VALUE_ADOPT_DRUG_MEMO)

        val adoptDrug: ProductKey
            get() = ProductKey(VALUE_ADOPT_DRUG)

        val myMemo: ProductKey
            get() = ProductKey(VALUE_MY_MEMO)

        /**
         * Compile-time constants, so they can serve as when branches or annotation arguments; all
         * are six-digit numbers of 100 or more, so toCalculator returns null and isEbook is false
         * for each.
         */
        const val VALUE_MIGIUDE_KUN_VOL_3 = "400103"
        const val VALUE_GENERICCO = "400106"
        const val VALUE_IGAKU_DAIJITEN = "400118"
        const val VALUE_IGAKU_EIWA_DAIJITEN = "400120"
        const val VALUE_GENIUS = "400139"
        const val VALUE_KOUJIEN = "400143"
        const val VALUE_GENIUS_AUDIO = "400199"
        const val VALUE_RELATION = "900001"
        const val VALUE_ADOPT_DRUG_MEMO = "900002"
        const val VALUE_ADOPT_DRUG = "900004"
        const val VALUE_MY_MEMO = "999999"
    }
}
