// Stand-in for Amazon APS/DTB: compile surface only.
package com.amazon.device.ads;

import android.view.View;
import com.iab.omid.library.amazon.adsession.FriendlyObstructionPurpose;

public class DtbOmSdkSessionManager {
    public static void b(DtbOmSdkSessionManager a) {}

    public static void c(DtbOmSdkSessionManager a, View b, FriendlyObstructionPurpose c) {}
}
