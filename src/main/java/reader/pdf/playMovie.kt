package reader.pdf

suspend fun EbookPdfViewerActivity.playMovie(movies: Array<String>, i: Int) {
    myVideoView?.setPath(movies[i].replace("movie://".toRegex(), ""), appRepository)
}
