// Stand-in for Firebase Remote Config settings: the local file has no fetch interval to honour.
package com.google.firebase.remoteconfig

class FirebaseRemoteConfigSettings private constructor() {
    class Builder {
        /**
         * Ignores seconds, while Firebase's builder stores it and throws IllegalArgumentException
         * when it is negative.
         */
        fun setMinimumFetchIntervalInSeconds(seconds: Long) = this

        fun build() = FirebaseRemoteConfigSettings()
    }
}
