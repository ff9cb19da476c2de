/*
 * Defines the built-in introduction slides, which IntroViewModel indexes with remote-config slide
 * numbers minus one, and the 1-based page numbers matching them.
 */
package app.introduction

import mini.moon.core.R
import mini.moon.core.presentation.model.introduction.Slide

val slides = defaultSlides()

val pageNumbers: ArrayList<Int>
    get() {
        val pageNumbers = ArrayList<Int>()
        var i = 0
        val slides = defaultSlides()
        val size = slides.size
        while (i < size) {
            i++
            pageNumbers.add(Integer.valueOf(i))
        }
        return pageNumbers
    }

/**
 * List position, not resource name, sets the slide number: number 2 picks the second entry, which
 * uses the slide_3 strings and drawable.
 */
fun defaultSlides(): List<Slide> =
    listOf(
        Slide(
            R.string.introduction_default_slide_1_title,
            R.string.introduction_default_slide_1_message,
            R.drawable.ic_introduction_default_1,
            listOf(R.string.app_name)
        ),
        Slide(
            R.string.introduction_default_slide_3_title,
            R.string.introduction_default_slide_3_message,
            R.drawable.ic_introduction_default_3
        ),
        Slide(
            R.string.introduction_default_slide_4_title,
            R.string.introduction_default_slide_4_message,
            R.drawable.ic_introduction_default_4,
            listOf(R.string.app_name)
        ),
        Slide(
            R.string.introduction_default_slide_2_title,
            R.string.introduction_default_slide_2_message,
            R.drawable.ic_introduction_default_2
        ),
    )
