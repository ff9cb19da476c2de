package app.slides

import app.startup.CoinSuggestionViewModel
import mini.moon.core.presentation.model.introduction.Slide

/** The state of one introduction page: its [slide], null when the page got none. */
class SlideViewModel(val slide: Slide?) : CoinSuggestionViewModel()
