/*
 * Holds one full-text index hit (word, uid and search) read from a record map and merges it with
 * display data into a StedmanSearchResult. Callers build it with from and then pass the joined
 * DisplayIndexJoinFullTextEntity rows to toStedmanSearchResult, which picks the matching row by
 * uid.
 */
package com.jalvovan.infra.database.product.entity

import com.jalvovan.domain.data.StedmanSearchResult

data class FtsIndexEntity(
    val word: String?,
    val uid: String?,
    val search: String?
) {
    companion object{
        /**
         * Missing keys become null, and a value that is not a String throws ClassCastException.
         */
        fun from(record: Map<String, Any?>): FtsIndexEntity {
            return FtsIndexEntity(
                record["word"] as String?,
                record["uid"] as String?,
                record["search"] as String?,
            )
        }
    }

    /**
     * find keeps the first entity whose uid equals this.uid, so later rows with the same uid are
     * ignored, and a null uid matches an entity whose uid is also null. title is always copied
     * from word, never from the entity.
     */
    fun toStedmanSearchResult(entities: List<DisplayIndexJoinFullTextEntity>): StedmanSearchResult{
        // Plain let, not ?.let, so a result is always returned; with no match only word, uid,
        // search and title are set.
        return entities.find { it.uid == this.uid }.let{ entity ->
            StedmanSearchResult(
                word = this.word,
                uid = this.uid,
                search = this.search,
                lineNumber = entity?.lineNumber,
                parent = entity?.parent,
                kanji = entity?.kanji,
                kana = entity?.kana,
                title = this.word,
                pageAnchor = entity?.pageAnchor,
                visible = entity?.visible,
                bigCategory = entity?.bigCategory,
                middleCategory = entity?.middleCategory,
                mark = entity?.mark,
                print = entity?.print,
                prefix = entity?.prefix,
                preview = entity?.preview,
                rank = entity?.rank,
                type = entity?.type,
                shouhinFlag = entity?.shouhinFlag,
                oyakoFlag = entity?.oyakoFlag,
                fullText = entity?.fullText,
            )
        }
    }
}
