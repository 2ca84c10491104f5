/*
 * For contents 400199, plays audio through SoundTask if the client reports those contents present;
 * otherwise shows a short toast asking the user to download the audio data.
 */
package app.view

import android.widget.Toast

suspend fun AppWebView.shouldOverrideUrlLoading2(
    client: AppWebView.AppWebViewClient,
    array: Array<String>,
    appCachePath: String,
    data: Array<String>
): Any {
    return if (client.isContents("400199")) {
        // The second argument is array[1] with appCachePath removed, so the URL path becomes
        // relative to the cache.
        SoundTask().execute(
            "400199",
            array[1].replace(appCachePath, ""),
            data[2],
            "400199AUDIO.DAT"
        )
    } else {
        Toast.makeText(
            context,
            "音声データをダウンロードして下さい。",
            Toast.LENGTH_SHORT
        ).show()
    }
}
