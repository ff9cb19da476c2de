/*
 * Adds two view helpers: one starts a Glide load of a URL into this image view, setting a
 * placeholder only when one is given, and the other switches a view between shown and gone.
 */
@file:JvmName("ImageViewExtensions")

package app.imageloader

import android.annotation.SuppressLint
import android.graphics.drawable.Drawable
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import com.bumptech.glide.Glide

@SuppressLint("CheckResult")
fun AppCompatImageView.loadImage(
    url: String?,
    placeHolder: Drawable?
) {
    val context = this.context
        ?: throw NullPointerException("You cannot start a load on a not yet attached View or a Fragment where getActivity() returns null (which usually occurs when getActivity() is called before the Fragment is attached or after the Fragment is destroyed).")
    val request = Glide.get(context).requestManagerRetriever.get(context).load(url)
    if (placeHolder != null) {
        request.placeholder(placeHolder)
    }
    request.into(this)
}

fun View.setViewVisible(show: Boolean) {
    // GONE, unlike INVISIBLE, also releases the view's layout space while it is hidden.
    visibility = if (show) View.VISIBLE else View.GONE
}
