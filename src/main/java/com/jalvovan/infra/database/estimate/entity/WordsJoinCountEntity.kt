package com.jalvovan.infra.database.estimate.entity

data class WordsJoinCountEntity(
    val word: String,
    val hira: String,
    val kana: String,
    val roman: String,
    val count: Int
) {
    companion object {
        /**
         * Reads columns by name, and the count comes from column cnt. A missing or differently
         * typed column makes its cast throw, except that a null or absent cnt is read as zero.
         */
        fun from(record: Map<String, Any?>): WordsJoinCountEntity =
            WordsJoinCountEntity(
                word = record["word"] as String,
                hira = record["hira"] as String,
                kana = record["kana"] as String,
                roman = record["roman"] as String,
                count = (record["cnt"] as Int?) ?: 0
            )
    }
}
