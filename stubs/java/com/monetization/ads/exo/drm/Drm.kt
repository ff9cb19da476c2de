// Stand-in for Yandex's shaded ExoPlayer (com.monetization.ads.exo): compile surface only.
package com.monetization.ads.exo.drm

import java.util.UUID

class f_2 {
    interface a_2 {
        fun a()
    }
}

class m_2 {
    interface c_2 {
        fun a(uuid: UUID): m_2
    }
}
