package com.example.mirror.utils

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.example.mirror.BuildConfig
import com.example.mirror.R

/**
 * The drawer's links: the app's store page, an invitation to it, and the privacy policy.
 */
class InfoUtil(private val context: Context) {
    private val storeLink = "https://play.google.com/store/apps/details?id=" + BuildConfig.APPLICATION_ID

    fun checkUpdate() {
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(storeLink)))
    }

    fun inviteFriends() {
        val shareIntent = Intent(Intent.ACTION_SEND)
        shareIntent.type = "text/plain"
        shareIntent.putExtra(Intent.EXTRA_TEXT, "Try " + context.getString(R.string.app_name) + ": " + storeLink)
        context.startActivity(Intent.createChooser(shareIntent, context.getString(R.string.share)))
    }

    fun privacy() {
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(context.getString(R.string.privacy_url))))
    }
}
