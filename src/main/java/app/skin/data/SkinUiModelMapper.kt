/*
 * Maps stored skin entities to skin UI models and back, applying a remote restricted-content rule
 * only in the entity-to-UI direction.
 */
package app.skin.data

import android.graphics.Color
import mapping.Mapper
import data.skin.SkinEntity
import mini.tools.mlskin.presentation.model.SkinUiModel
import skin.repo.SkinConfig
import kotlin.random.Random

class SkinUiModelMapper(
    private val remoteConfigRepo: SkinConfig
) : Mapper<SkinEntity, SkinUiModel>() {

    /**
     * Lazy, so getRestrictedContent runs once, on the first toUiModel call, and this instance
     * keeps that result afterwards.
     */
    private val skinConfig = lazy {
        remoteConfigRepo.getRestrictedContent()
    }

    override fun toUiModel(model: SkinEntity): SkinUiModel {
        // packageNameLast8Digits keeps trayImageUri up to the first space and then its last 8
        // characters, so "abcdefghij x" gives "cdefghij" and a shorter prefix is kept whole. The
        // background colour is opaque with random RGB, so it differs on each call.
        return SkinUiModel(
            id = model.id,
            name = model.name.orEmpty(),
            thumbnailUrl = model.trayImageUri,
            trayIconName = model.identifier ?: "",
            trayImageUrl = model.trayImageUri ?: "",
            packageNameLast8Digits = model.trayImageUri?.substringBefore(" ")?.takeLast(8) ?: "",
            contentImageUrl = model.publisherWebsite ?: "",
            backgroundColor = Color.argb(
                255,
                Random.nextInt(256),
                Random.nextInt(256),
                Random.nextInt(256)
            ),
            downloadInfo = model.downloadInfo,
            favoriteInfo = model.favoriteInfo,
            isPurchased = model.isPurchased ?: false,
            isInstalled = model.isInstalled ?: false,
            price = model.price
        ).also { isMod ->
            // Replace the thumbnail of skins listed as restricted
            if (!skinConfig.value.imageUrl.isNullOrBlank()) {
                val names = skinConfig.value.names
                // Names match ignoring case; a blank imageUrl leaves every thumbnail as mapped,
                // and strict mode also sets isRestricted on a match.
                if (names != null && names.any { name -> isMod.name.equals(name, true) }) {
                    isMod.thumbnailUrl = skinConfig.value.imageUrl
                    if (skinConfig.value.isEnabledStrictMode == true) {
                        isMod.isRestricted = true
                    }
                }
            }
        }
    }

        /**
         * This is not a full inverse of toUiModel. Colour, restricted flag, publisher and
         * packageNameLast8Digits are dropped, and a replaced thumbnail is not kept.
         */
        fun toDomain(model: SkinUiModel): SkinEntity {
            return SkinEntity(
                id = model.id,
                identifier = model.trayIconName,
                name = model.name,
                publisher = null,
                publisherWebsite = model.contentImageUrl,
                trayImageUri = model.trayImageUrl,
                favoriteInfo = model.favoriteInfo,
                downloadInfo = model.downloadInfo,
                isPurchased = model.isPurchased,
                isInstalled = model.isInstalled,
                price = model.price
            )
        }

    @JvmName("toDomainOf")
    fun SkinUiModel.toDomain() = toDomain(this)

}
