package reader.old

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

/**
     * リンク情報クリック時の動き（ムービー）
     * @param	urlStr		リンク先のURL
     */
    private suspend fun ReaderActivity.touchLink(urlStr: String)
    {

	// 配列の作成
    val moviesTmp = urlStr.split(",")
    // Drops trailing empty entries: "a,b,," gives [a, b]. Empty entries in the middle stay.
    val movies = moviesTmp.subList(0, moviesTmp.indexOfLast { it.isNotEmpty() } + 1).toTypedArray()

	if(movies.size == 1)
	{
		if(myVideoView != null)
		{
			// Uses the single entry, so trailing commas are not in the path.
			val item = Regex("""movie://""").replace(movies[0], "")
            myVideoView?.setPath(item, appRepository)
		}
	}
	else
	{
        if(movieAlert != null)
        {
            movieAlert?.setItems(movies) { _, i ->
                lifecycleScope.launch {
                    playMovie(movies, i)
                }
            }?.show()
        }
	}
	}
