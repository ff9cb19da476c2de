// Stand-in for Bidon mediation: compile surface only.
package org.bidon.applovin

import android.content.Context

class b_2 {
    lateinit var a: Context
}
