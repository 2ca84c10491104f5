/*
 * Opens a URI in whichever external app handles ACTION_VIEW for it, launched from the held
 * Context.
 */
package com.jalvovan.infra.utility

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.jalvovan.domain.utility.ExternalAppLauncher

/** 外部アプリ上で URL を開く */
class ExternalAppLauncherImpl(private val context: Context) : ExternalAppLauncher {
    /** 与えられた URI で外部アプリ上でURLを開く */
    override fun open(url: Uri) {
        val intent = Intent(Intent.ACTION_VIEW).apply {
            data = url
            // NEW_TASK is required when the Context is not an Activity.
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(intent)
    }
}
