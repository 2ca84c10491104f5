package reader.image

suspend fun EbookImageViewerActivity.playMovie(movies: Array<String>, i: Int)
{
    // Does nothing without a video view. i must be a valid index into movies.
    val videoView = myVideoView ?: return
    var path = movies[i]
    path = path.replace("movie://", "")
    videoView.setPath(path, appRepository)
}
