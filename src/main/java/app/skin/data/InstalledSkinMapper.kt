/*
 * Turns menu items into home UI models, dropping unsupported entries and any app entry whose
 * package is already installed on the device. toUiModels walks the input list and decides per
 * item, and every kept item is built by the companion toUiModel, which the instance override also
 * delegates to.
 */
package app.skin.data

import android.content.Context
import android.content.pm.PackageManager
import mapping.Mapper
import app.home.model.HomeUiModel
import data.skin.HomeMenuItem
import data.skin.HomeMenuType
import skin.repo.SkinConfig
import java.util.UUID

class InstalledSkinMapper(
    val context: Context,
    val remoteConfigRepo: SkinConfig
) : Mapper<HomeMenuItem, HomeUiModel>() {
    override fun toUiModel(o: HomeMenuItem): HomeUiModel {
        return Companion.toUiModel(o)
    }

    override fun toUiModels(list: List<HomeMenuItem>): ArrayList<HomeUiModel> {
        val homes = ArrayList<HomeUiModel>()
        for (item in list) {
            homes.add(
                when {
                    item.type == HomeMenuType.UNSUPPORTED -> null
                    item.type == HomeMenuType.APP && item.data != null -> {
                        // Skip app that is already installed
                        try {
                            val gamePackage = item.data!!
                            // getPackageInfo throws NameNotFoundException when the package is
                            // absent, so reaching the next line means the app is installed; the
                            // item then yields null and the elvis continue after the when skips
                            // adding it.
                            context.packageManager.getPackageInfo(gamePackage, 0)
                            null
                        } catch (e: PackageManager.NameNotFoundException) {
                            toUiModel(item)
                        }
                    }
                    else -> toUiModel(item)
                } ?: continue
            )
        }
        return homes
    }

    companion object {
        /**
         * Each call makes a fresh random UUID, so mapping the same item twice gives two different
         * ids; a null isAd becomes false.
         */
        fun toUiModel(model: HomeMenuItem): HomeUiModel {
            return HomeUiModel(
                id = UUID.randomUUID().toString(),
                type = model.type,
                name = model.name,
                thumbnailUrl = model.thumbnailUrl,
                data = model.data,
                isAd = model.isAd ?: false
            )
        }
    }
}
