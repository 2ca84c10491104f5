/*
 * Refreshes the stored auth tokens. tokenRefresh sends the saved refresh token as a JSON PUT body
 * through HttpTask. The shared callback object then writes the returned ID and refresh tokens to
 * Pref, but only when the status is 200; every other callback does nothing.
 */
package common.util

import org.json.JSONObject

object M3AuthUtil {
    /**
     * 認証系のレスポンス処理
     */
    private val httpInterface = object : HttpTask.HttpTaskInterface {
        override fun httpTaskPreExecute(result: HttpTask.HttpResult) {}
        override fun httpTaskProgressUpdate(result: HttpTask.HttpResult) {}
        override fun httpTaskUnexpectedErr(result: HttpTask.HttpResult) {}
        override fun httpTaskTimeOut(result: HttpTask.HttpResult) {}
        override fun httpTaskDiskFull(result: HttpTask.HttpResult) {}
        override fun httpTaskCancelled(result: HttpTask.HttpResult) {}
        override fun httpTaskPostExecute(result: HttpTask.HttpResult) {
            // Status Codeが200の場合のみトークンを保存
            if (result?.code == 200){
                // getString throws JSONException when a key is absent, so a 200 body that lacks
                // refreshToken still leaves the new ID token saved.
                val bodyjson = JSONObject(result?.baos.toString())
                Pref.setString(Pref.ID_TOKEN, bodyjson.getString("idToken"))
                Pref.setString(Pref.REFRESH_TOKEN, bodyjson.getString("refreshToken"))
            }
        }
    }

    /**
     * M3 API Token Refresh
     */
    fun tokenRefresh(){
        val bodyjson = JSONObject()
        bodyjson.put("refreshToken", Pref.getString(Pref.REFRESH_TOKEN, ""))
        // Each call builds a new task but reuses the single callback object.
        val task = HttpTask(httpInterface)
                .addJSON(bodyjson.toString())
        task.setHttpMethod("PUT")
        task.addHeader("Content-Type", "application/json")
        task.execute("https://download.vendor.example/api/v2/access_token")

    }
}
