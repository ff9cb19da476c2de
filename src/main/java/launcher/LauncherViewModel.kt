package launcher

import analytics.AnalyticsBuilder
import android.os.Build
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.skin.data.SkinUiModelMapper
import app.startup.CoinSuggestionViewModel
import context.AppContextHolder
import events.LiveEvent
import install.SkinInstallState
import kotlinx.coroutines.launch
import mini.tools.mlskin.presentation.model.SkinUiModel
import skin.repo.SkinRepo

class LauncherViewModel constructor(
    skin: SkinUiModel,
    val skinUiModelMapper: SkinUiModelMapper,
    val skinRepo: SkinRepo
) : CoinSuggestionViewModel() {

    private val skinState: MutableLiveData<SkinUiModel> = MutableLiveData(skin)
    val events: LiveEvent<Unit> = LiveEvent()

    fun getSkinState(): SkinUiModel = skinState.getValue()!!

    fun logInstallError(error: Throwable?) {
        // A null error is still reported, as a bare Throwable, and logged as "Unknown error".
        setError(error ?: Throwable())
        val params = AnalyticsBuilder(AppContextHolder.instance!!).build()
        val data = getSkinState().toMap().apply {
            put("api_version", Build.VERSION.SDK_INT.toString())
            put("message", error?.message ?: "Unknown error")
        }
        val bundle = Bundle()
        for ((key, value) in data) {
            bundle.putString(key, value)
        }
        params.tracker().logEvent(bundle, "on_install_skin_error")
    }

    fun onInstallSuccess(skinInstallState: SkinInstallState?) {
        // The caching coroutine reads skin state on the IO dispatcher, possibly after the reset
        // below; it sets isPurchased = true on its own copy either way.
        viewModelScope.launch { UpdateSkinInstalledCoroutine(this@LauncherViewModel).run() }
        events.value = Unit
        skinState.value = getSkinState().copy(isPurchased = false, isEmpty = true)
        val params = AnalyticsBuilder(AppContextHolder.instance!!).build()
        val data = getSkinState().toMap().apply {
            put("api_version", Build.VERSION.SDK_INT.toString())
            // A null state omits the result key. READY and IN_PROGRESS get fixed labels, and any
            // other status is logged by its enum name.
            when (val status = skinInstallState?.status) {
                SkinInstallState.Status.READY -> put("result", "SUCCESS")
                SkinInstallState.Status.IN_PROGRESS -> put("result", "WORK_IN_PROGRESS")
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
