/*
 * Turns one raw result row, given as a map from lowercase column name to value, into a typed
 * entity and then into the domain search result. The companion's from reads and casts each column,
 * and toModel passes every field unchanged to AppBookFtsIndexDisplayIndexFullTextSearchResult, so
 * rows flow from then toModel. Neither step keeps state or filters rows.
 */
package com.jalvovan.infra.database.product.entity

import com.jalvovan.domain.data.search.crosssearch.AppBookFtsIndexDisplayIndexFullTextSearchResult

/**
 * Only uid is non-null. Every other column may be absent or null in a row and stays null here.
 */
data class FtsIndexJoinDisplayIndexJoinFullTextEntity(
    val uid: String,
    val word: String?,
    val search: String?,
    val lineNumber: Int?,
    val title: String?,
    val kanji: String?,
    val kana: String?,
    val parent: String?,
    val pageAnchor: String?,
    val visible: String?,
    val bigCategory: String?,
    val middleCategory: String?,
    val mark: String?,
    val print: String?,
    val prefix: String?,
    val preview: String?,
    val rank: Int?,
    val type: String?,
    val shouhinFlag: String?,
    val oyakoFlag: String?,
    val fullText: String?
){
    /**
     * Copies field for field by name, with no conversion or defaults, so a null in the entity
     * stays null in the result.
     */
    fun toModel(): AppBookFtsIndexDisplayIndexFullTextSearchResult{
        return AppBookFtsIndexDisplayIndexFullTextSearchResult(
            uid = uid,
            word = word,
            search = search,
            lineNumber = lineNumber,
            title = title,
            kanji = kanji,
            kana = kana,
            parent = parent,
            pageAnchor = pageAnchor,
            visible = visible,
            bigCategory = bigCategory,
            middleCategory = middleCategory,
            mark = mark,
            print = print,
            prefix = prefix,
            preview = preview,
            rank = rank,
            type = type,
            shouhinFlag = shouhinFlag,
            oyakoFlag = oyakoFlag,
            fullText = fullText,
        )
    }
    companion object {
        /**
         * Column keys mostly differ from property names only by case, but three differ by
         * spelling: middleCategory reads "midcategory", oyakoFlag reads "oyako_flag", and
         * lineNumber reads "linenumber".
         */
        fun from(record: Map<String, Any?>): FtsIndexJoinDisplayIndexJoinFullTextEntity {
            // This non-null cast throws if the "uid" entry is missing, null or not a String, so a
            // row without a uid cannot become an entity.
            val uid= record["uid"] as String
            // The nullable casts give null for a missing key, but a value of another type still
            // throws. For example, rank and lineNumber must arrive as Int, so a Long or other
            // numeric type fails the cast.
            val word= record["word"] as String?
            val search= record["search"] as String?
            val lineNumber= record["linenumber"] as Int?
            val title= record["title"] as String?
            val kanji= record["kanji"] as String?
            val kana= record["kana"] as String?
            val parent= record["parent"] as String?
            val pageAnchor= record["pageanchor"] as String?
            val visible= record["visible"] as String?
            val bigCategory= record["bigcategory"] as String?
            val middleCategory= record["midcategory"] as String?
            val mark= record["mark"] as String?
            val print= record["print"] as String?
            val prefix= record["prefix"] as String?
            val preview= record["preview"] as String?
            val rank= record["rank"] as Int?
            val type= record["type"] as String?
            val shouhinFlag= record["shouhinflag"] as String?
            val oyakoFlag= record["oyako_flag"] as String?
            val fullText= record["fulltext"] as String?

            return FtsIndexJoinDisplayIndexJoinFullTextEntity(
                uid = uid,
                word=word,
                search=search,
                lineNumber=lineNumber,
                title=title,
                kanji=kanji,
                kana=kana,
                parent=parent,
                pageAnchor=pageAnchor,
                visible=visible,
                bigCategory=bigCategory,
                middleCategory=middleCategory,
                mark=mark,
                print=print,
                prefix=prefix,
                preview=preview,
                rank=rank,
                type=type,
                shouhinFlag=shouhinFlag,
                oyakoFlag=oyakoFlag,
                fullText=fullText,
            )
        }
    }
}
