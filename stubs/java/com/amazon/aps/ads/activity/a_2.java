// Stand-in for Amazon APS/DTB: compile surface only.
package com.amazon.aps.ads.activity;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

public class a_2 implements ActivityResultCallback<ActivityResult> {
    public a_2(Object target, int kind) {}

    @Override
    public void onActivityResult(ActivityResult result) {}
}
