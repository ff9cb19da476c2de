// Stand-in for R8-merged Kotlin helpers: h_2.k converts a count between time units (TimeUtils),
// h_2.n reads an asset as text (personalize/e_2, the local ads config).
package kotlin.jvm.internal;

import android.content.Context;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import timing.SpanUnit;

public final class h_2 {
    public static long k(long value, SpanUnit from, SpanUnit to) {
        return to.getTimeUnit().convert(value, from.getTimeUnit());
    }

    public static String n(Context context, String asset) throws IOException {
        try (InputStream in = context.getAssets().open(asset)) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
