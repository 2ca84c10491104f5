package com.jalvovan.infra.database.incremental.entity

/**
 * [WordsJoinCountDao] からの情報。
 *
 * @param word `word`
 * @param hira `hiragana`
 * @param kana `katakana`
 * @param roman `roman`
 * @param count `count`
 */
data class WordsJoinCountEntity(
    val word: String?,
    val hira: String?,
    val kana: String?,
    val roman: String?,
    val count: Int?
) {
    /**
     * The keys must match the SQL column names, with the count read from "cnt". Any non-null value
     * of another type makes its cast throw.
     */
    companion object {
        /**
         * SQL クエリで取得したデータから [WordsJoinCountEntity] を生成する。
         *
         * @param record SQL クエリで取得したデータ。
         * @return [WordsJoinCountEntity]
         */
        fun from(record: Map<String, Any?>) = WordsJoinCountEntity(
            word  = record["word"] as String?,
            hira  = record["hira"] as String?,
            kana  = record["kana"] as String?,
            roman = record["roman"] as String?,
            count = record["cnt"] as Int?
        )
    }
}
