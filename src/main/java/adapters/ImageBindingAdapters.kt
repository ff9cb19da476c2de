package adapters

import android.widget.TextView
import androidx.databinding.adapters.TextViewBindingAdapter

/** The text binding adapter of the item layouts: sets the text only when it changed. */
fun setText(view: TextView, text: String?) = TextViewBindingAdapter.setText(view, text)
