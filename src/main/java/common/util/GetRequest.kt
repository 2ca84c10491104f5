/*
 * A Volley GET request that parses the body as a JSON array, then a JSON object, then a plain
 * string, so listeners receive Any and must check its type. Headers carry a bearer token only when
 * a login check passes and an id_token is stored.
 */
package common.util

import com.android.volley.AuthFailureError
import com.android.volley.NetworkResponse
import com.android.volley.Request
import com.android.volley.Response
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class GetRequest(
    url: String, private val mListener: Response.Listener<Any>?,
    errorListener: Response.ErrorListener?
) : Request<Any>(Method.GET, url, errorListener) {
  override fun parseNetworkResponse(response: NetworkResponse): Response<Any> {
    // Kotlin's String(bytes) decodes UTF-8 whatever charset the response declares. For example,
    // "[1]" becomes a JSONArray, {"a":1} fails the array parse and becomes a JSONObject, and "ok"
    // stays a String.
    val jsonString = String(response.data)

    try {
      return Response.success(
          JSONArray(jsonString),
          cacheEntry
      )
    } catch (e: JSONException) {
      // JSON配列でなければJSONオブジェクトとして解析する
    }

    try {
      return Response.success(
          JSONObject(jsonString),
          cacheEntry
      )
    } catch (e: JSONException) {
      // JSONでなければ文字列のまま返す
    }

    return Response.success(jsonString, cacheEntry)
  }

  @Throws(AuthFailureError::class)
  override fun getHeaders(): Map<String, String> {
    // Both conditions are needed; otherwise Volley's default headers are used.
    return if (Util.m3LoginCheck() && Pref.getString("id_token", "") != "") {
      val params: MutableMap<String, String> = HashMap()
      params["Authorization"] = "Bearer " + Pref.getString("id_token", "")
      params
    } else {
      super.getHeaders()
    }
  }

  /**
   * Without a listener the parsed response is discarded.
   */
  override fun deliverResponse(response: Any) {
    if (mListener != null) mListener.onResponse(response)
  }
}
