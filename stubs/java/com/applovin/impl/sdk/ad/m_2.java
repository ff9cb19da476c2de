// Stand-in for AppLovin: compile surface only.
package com.applovin.impl.sdk.ad;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

public class m_2 implements Continuation<Integer, Integer> {
    public m_2(int kind) {}

    @Override
    public Integer then(Task<Integer> task) {
        return null;
    }
}
