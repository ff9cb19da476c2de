// Stand-in for Yandex's shaded ExoPlayer (com.monetization.ads.exo): compile surface only.
package com.monetization.ads.exo.drm;

import java.util.UUID;

public class n_2 {
    public static m_2 d(UUID uuid) { return null; }
}
