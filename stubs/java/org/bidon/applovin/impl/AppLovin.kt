// Stand-in for Bidon mediation: compile surface only.
package org.bidon.applovin.impl

class a_2 {
    lateinit var a: com.applovin.sdk.AppLovinSdk
    lateinit var g: Lazy<Any>
    var d: Any? = null
}

class b_2
class c_2
