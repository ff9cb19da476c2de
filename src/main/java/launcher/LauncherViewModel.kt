/*
 * Holds the launcher's current skin in LiveData and reports how a skin install ended. On failure
 * it records the error, saves a false install result and logs an analytics event built from the
 * skin's map plus the SDK level and error message. On success it starts a background caching job,
 * saves a true result, fires a one-shot event and marks the skin installed. It then logs a success
 * event that includes the progress monitor's result.
 */
package launcher

import analytics.AnalyticsBuilder
import android.os.Build
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.skin.data.SkinUiModelMapper
import app.startup.CoinSuggestionViewModel
import app.core.AppContextHolder
import events.LiveEvent
import net.lingala.zip4j.progress.ProgressMonitor
import kotlinx.coroutines.launch
import repository.MarketingRepo
import mini.tools.mlskin.presentation.model.SkinUiModel
import skin.repo.SkinRepo

class LauncherViewModel constructor(
    skin: SkinUiModel,
    val skinUiModelMapper: SkinUiModelMapper,
    val skinRepo: SkinRepo
) : CoinSuggestionViewModel() {

    val skinState: MutableLiveData<SkinUiModel> = MutableLiveData(skin)
    val events: LiveEvent<Unit> = LiveEvent()

    /**
     * The !! throws if skinState holds null; the constructor seeds it with a skin.
     */
    fun getSkinState(): SkinUiModel = skinState.getValue()!!

    fun logInstallError(error: Throwable?) {
        // A null error becomes a bare Throwable, so setError always gets a value. The logged
        // message still falls back to "Unknown error".
        setError(error ?: Throwable())
        MarketingRepo(AppContextHolder.instance!!).setInstallResult(false)
        val params = AnalyticsBuilder(AppContextHolder.instance!!).build()
        // Keys added here overwrite any keys of the same name from the skin's map.
        val data = getSkinState().toMap().apply {
            put("api_version", Build.VERSION.SDK_INT.toString())
            put("message", error?.message ?: "Unknown error")
        }
        val bundle = Bundle()
        // Each map entry is copied into the Bundle as a string.
        for ((key, value) in data) {
            bundle.putString(key, value)
        }
        params.tracker().logEvent(bundle, "on_install_skin_error")
    }

    fun onInstallSuccess(skinInstallState: ProgressMonitor?) {
        // The caching coroutine reads skin state on the IO dispatcher, possibly after the update
        // below; it sets isInstalled = true on its own copy either way.
        viewModelScope.launch { UpdateSkinInstalledCoroutine(this@LauncherViewModel).run() }
        MarketingRepo(AppContextHolder.instance!!).setInstallResult(true)
        events.value = Unit
        // Replaces the LiveData value with a copy. The success analytics map below is built from
        // this installed copy.
        skinState.value = getSkinState().copy(isInstalled = true)
        val params = AnalyticsBuilder(AppContextHolder.instance!!).build()
        val data = getSkinState().toMap().apply {
            put("api_version", Build.VERSION.SDK_INT.toString())
            // A null state omits the result key. SUCCESS and WORK_IN_PROGRESS get fixed labels, and any
            // other result is logged by its enum name.
            when (val status = skinInstallState?.result) {
                ProgressMonitor.Result.SUCCESS -> put("result", "SUCCESS")
                ProgressMonitor.Result.WORK_IN_PROGRESS -> put("result", "WORK_IN_PROGRESS")
                null -> Unit
                else -> put("result", status.name)
            }
        }
        val bundle = Bundle()
        for ((key, value) in data) {
            bundle.putString(key, value)
        }
        params.tracker().logEvent(bundle, "on_install_skin_success")
    }
}
