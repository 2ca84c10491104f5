/*
 * Turns a serialized notice into an Announcement. toModel flattens newlines in the title and reads
 * the date from fixed positions in start. It parses json twice, because its customField entry is
 * itself a JSON string, and then builds the destination link.
 */
package com.jalvovan.infra.rest.json.response

import android.net.Uri
import com.jalvovan.domain.data.Announcement
import java.time.LocalDate
import kotlinx.serialization.Serializable
import org.json.JSONException
import org.json.JSONObject
import timber.log.Timber

@Serializable
data class NoticeJson(
    val title: String,
    val start: String,
    val json: String,
) {

    fun toModel() = Announcement(
        title = this.title.replace("\n", " "),
        publishedDate = getPublishDate(this.start),
        destinationUrl = getDestinationUrl(JSONObject(JSONObject(this.json).getString("customField"))),
    )

    private fun getPublishDate(publishDateString: String): LocalDate {
        // Characters 0-3, 5-6 and 8-9 become year, month and day, and the separators at 4 and 7
        // are not checked. A start shorter than ten characters or with non-digits there throws.
        val year = publishDateString.substring(0, 4).toInt()
        val month = publishDateString.substring(5, 7).toInt()
        val day = publishDateString.substring(8, 10).toInt()
        return LocalDate.of(year, month, day)
    }

    /**
     * Missing or empty fields give null instead of throwing. JSON errors from the outer parsing in
     * toModel happen before this call and are not caught here.
     */
    private fun getDestinationUrl(customField: JSONObject): Uri? = try {
        val date = customField.getString("date")
        val url = customField.getString("url")
        if (date.isNotEmpty() && url.isNotEmpty()) {
            // Splitting on # keeps the query before the fragment: "a#b" becomes "a?date=Dlsa#b",
            // and a url without # gets the query appended whole. A url made only of "#" splits to
            // an empty list.
            val parameters = Regex("#").split(url).dropLastWhile {
                it.isEmpty()
            }
            val urlString = if (parameters.isEmpty()) {
                Timber.e("Parameters is empty.")
                null
            } else if (parameters.size == 1) {
                "$url?date=${date}lsa"
            } else {
                "${parameters[0]}?date=${date}lsa#${parameters[1]}"
            }
            urlString?.let { Uri.parse(it) }
        } else {
            Timber.e("Property is empty: date=$date, url=$url")
            null
        }
    } catch (e: JSONException) {
        Timber.e(e)
        null
    }
}
