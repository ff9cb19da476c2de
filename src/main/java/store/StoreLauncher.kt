/*
 * Opens a store listing, trying the store app's market URI first and then the web page.
 */
package store

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri

object StoreLauncher {
    /** Opens the store page of [packageName] (this app's when null), on the web without a store app. */
    fun open(context: Context, packageName: String?) {
        val id = packageName ?: context.packageName
        try {
            // startActivity throws ActivityNotFoundException when no app handles the market
            // scheme, and that switches to the web address.
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$id")))
        } catch (e: ActivityNotFoundException) {
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$id")))
        }
    }
}
