// Stand-in for AppLovin: compile surface only.
package com.applovin.impl;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import java.util.List;

public class ts implements Continuation<List<Task<?>>, Task<Object>> {
    public ts(int kind, Object a, Object b, Object c) {}

    @Override
    public Task<Object> then(Task<List<Task<?>>> task) {
        return null;
    }
}
