package reader.old

// ビデオ再生
internal suspend fun ReaderActivity.playMovie(movies: Array<String>, i: Int)
{

    if(myVideoView != null)
    {
        val item = Regex("""movie://""").replace(movies[i], "")
        myVideoView?.setPath(item, appRepository)
    }
}
