/*
 * Starts outside activities from any Context: viewing a URL and sharing the app's store page.
 */
package app.utils

import android.content.Context
import android.content.Intent
import android.net.Uri

fun Context.openUrl(url: String) {
    // If no app can handle the URL, startActivity throws ActivityNotFoundException.
    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
}

/** Offers the app's store link to share, under [appName]. */
fun Context.shareApp(appName: String) {
    val text = "$appName: https://play.google.com/store/apps/details?id=$packageName"
    val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text)
    startActivity(Intent.createChooser(send, appName))
}
