// Stands in for androidx data-binding (adapters, not served here): the android:text binding adapter.
package androidx.databinding.adapters;

import android.text.TextUtils;
import android.widget.TextView;

public class TextViewBindingAdapter {
    /** Sets the text unless the view shows it already (null counts as empty). */
    public static void setText(TextView view, CharSequence text) {
        CharSequence old = view.getText();
        // Unlike androidx, a Spanned text differing only in spans is skipped.
        if (text == null ? old.length() != 0 : !TextUtils.equals(text, old)) view.setText(text);
    }
}
