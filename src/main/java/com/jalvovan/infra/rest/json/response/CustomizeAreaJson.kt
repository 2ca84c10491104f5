/*
 * Decodes one customize-area entry from a JSON response with kotlinx.serialization and converts it
 * into the domain CustomizeArea model. Custom serializers handle the nullable end time and the
 * four URI fields.
 */
package com.jalvovan.infra.rest.json.response

import android.net.Uri
import com.jalvovan.domain.data.customizearea.CustomizeArea
import com.jalvovan.domain.data.customizearea.CustomizeAreaCategoryId
import com.jalvovan.domain.data.customizearea.CustomizeAreaGroupId
import com.jalvovan.infra.utility.serializer.CustomizeAreaDateTimeSerializer
import com.jalvovan.infra.utility.serializer.UriSerializer
import java.time.LocalDateTime
import kotlinx.serialization.Serializable

/**
 * Only endTime is nullable, and no field has a default value.
 */
@Serializable
data class CustomizeAreaJson(
    var groupId: Int, //カスタマイズエリア表示グループID
    var categoryId: Int, //カスタマイズエリア表示カテゴリID
    @Serializable(with = CustomizeAreaDateTimeSerializer::class)
    var endTime: LocalDateTime?, //カスタマイズエリア掲載終了日時
    var text: String, //カスタマイズテキスト
    @Serializable(with = UriSerializer::class)
    var onePointImageUrl: Uri, //カスタマイズ画像URL
    @Serializable(with = UriSerializer::class)
    var detailUrl: Uri, //リンクURL
    @Serializable(with = UriSerializer::class)
    var viewLogUrl: Uri, //画像表示ログURL
    @Serializable(with = UriSerializer::class)
    var clickLogUrl: Uri //画像クリックログURL
) {
    /**
     * Wraps the two integer IDs in their ID types and passes text before endTime, which differs
     * from the order the fields are declared in here.
     */
    fun toModel(): CustomizeArea =
        CustomizeArea(
            CustomizeAreaGroupId(groupId),
            CustomizeAreaCategoryId(categoryId),
            text,
            endTime,
            onePointImageUrl,
            detailUrl,
            viewLogUrl,
            clickLogUrl
        )
}
