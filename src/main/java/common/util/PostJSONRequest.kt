/*
 * Volley POST request that sends mParams as form parameters. It gives the listener the body parsed
 * in order of preference: a JSONArray, else a JSONObject, else the raw string, so listeners must
 * check the runtime type.
 */
package common.util

import com.android.volley.NetworkResponse
import com.android.volley.Request
import com.android.volley.Response
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * POSTでパラメータを送り、レスポンスをJSONArray / JSONObject / Stringとして返すリクエスト
 *
 * @param url URL for POST
 * @param errorListener ErrorListener
 */
class PostJSONRequest(url: String, private val mParams: Map<String, String>, private val mListener: Response.Listener<Any>?, errorListener: Response.ErrorListener?)
    : Request<Any>(Method.POST, url, errorListener) {

    override fun parseNetworkResponse(response: NetworkResponse): Response<Any> {
        // Kotlin's String(ByteArray) decodes as UTF-8 whatever charset the response declares.
        val jsonBodyString = String(response.data)
        try {
            // Example: "[1]" yields a JSONArray; "{}" fails here and becomes a JSONObject below;
            // "ok" fails both and is delivered as plain text.
            return Response.success(JSONArray(jsonBodyString), getCacheEntry());
        } catch (e: JSONException) {
            try {
                return Response.success(JSONObject(jsonBodyString), getCacheEntry());
            } catch (e: JSONException) {
                //　文字列：String　をレスポンスボディとして返す
                return Response.success(jsonBodyString, getCacheEntry());
            }
        }

    }

    override fun deliverResponse(response: Any) {
        mListener?.onResponse(response)
    }

    override fun getParams(): Map<String, String> {
        return mParams
    }
}
