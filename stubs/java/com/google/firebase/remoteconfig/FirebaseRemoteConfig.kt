// Stand-in for Firebase Remote Config (firebase-config is not served). There is no server: values
// are Firebase's defaults ("", 0, false) until fetchAndActivate reads the local JSON file that the
// string setting remote_config_file names, in the app's files dir ({"key": value, ...}).
package com.google.firebase.remoteconfig

import android.app.Application
import android.content.Context
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.io.File
import org.json.JSONObject

class FirebaseRemoteConfig private constructor(private val context: Context) {
    private var values = emptyMap<String, String>()

    /**
     * The settings are ignored here; Firebase applies them, such as the minimum fetch interval, to
     * later fetches.
     */
    fun setConfigSettingsAsync(settings: FirebaseRemoteConfigSettings): Task<Void> = Tasks.forResult(null)

    /** Completes with true when the file's values differ from the active ones, as Firebase does. */
    fun fetchAndActivate(): Task<Boolean> {
        val name = context.getString(context.resources.getIdentifier("remote_config_file", "string", context.packageName))
        val file = File(context.filesDir, name)
        val json = JSONObject(if (file.exists()) file.readText() else "{}")
        val fetched = json.keys().asSequence().associateWith { json.get(it).toString() }
        val changed = fetched != values
        values = fetched
        return Tasks.forResult(changed)
    }

    fun getString(key: String): String = values[key] ?: ""

    fun getLong(key: String): Long = getString(key).toLongOrNull() ?: 0L

    fun getBoolean(key: String): Boolean = getString(key).lowercase() in setOf("1", "true", "t", "yes", "y", "on")

    companion object {
        private var instance: FirebaseRemoteConfig? = null

        /** One instance per application; the stand-in finds the application as the SDK's init would. */
        @JvmStatic
        @Synchronized
        fun getInstance(): FirebaseRemoteConfig {
            // Needs no FirebaseApp, unlike Firebase, whose getInstance throws when the default app
            // is not initialized.
            val app = Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null) as Application
            return instance?.takeIf { it.context === app } ?: FirebaseRemoteConfig(app).also { instance = it }
        }
    }
}
