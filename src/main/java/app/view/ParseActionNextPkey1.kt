package app.view

import main.App

suspend fun AppWebView.AppWebViewClient.parseActionNextPkey1(prefix: String): String? {
    val repo = App.my.todoRepository
    return getPkey(repo, prefix)
}
