// Stand-in for an R8-merged Kotlin/AndroidX helper (c_2.i: the children of a ViewGroup, as a copy).
package kotlin.jvm.internal;

import android.view.View;
import android.view.ViewGroup;
import java.util.ArrayList;
import java.util.List;

public final class c_2 {
    public static List<View> i(ViewGroup group) {
        List<View> children = new ArrayList<>();
        for (int n = 0; n < group.getChildCount(); n++) children.add(group.getChildAt(n));
        return children;
    }
}
