/*
 * Reads boolean switches from the Firebase Remote Config singleton on each call.
 */
package flags

import com.google.firebase.remoteconfig.FirebaseRemoteConfig

/** Feature switches, read from remote config; an unset one is false. */
class FeatureFlags {
    fun getBoolean(key: String) = FirebaseRemoteConfig.getInstance().getBoolean(key)
}
