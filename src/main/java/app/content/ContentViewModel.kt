package app.content

import androidx.lifecycle.ViewModel

/** The view model of the content that a premium screen unlocks ([app.skin.SkinManager.getContentViewModel]). */
class ContentViewModel : ViewModel()
