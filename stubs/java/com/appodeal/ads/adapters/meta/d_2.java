// Stand-in for Appodeal: compile surface only.
package com.appodeal.ads.adapters.meta;

import java.util.List;

public class d_2 {
    public List<a_2> a;

    public interface a_2 {
        void a();

        void b();
    }
}
