// Stand-in for Unity Ads: compile surface only.
package com.unity3d.services.core.webview

import android.webkit.ValueCallback

class WebView {
    companion object {
        fun a(view: WebView?, script: String?, callback: ValueCallback<*>?) {}
    }
}
