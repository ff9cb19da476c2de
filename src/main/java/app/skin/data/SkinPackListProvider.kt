/*
 * Builds the ordered list of pack items for display: a skin section, a preparation section and an
 * others section, each led by a header. For accounts whose billing preference is not flagged
 * premium, entries whose ids appear in remote premium or advanced id sets get copied with
 * isPremium or isAdvanced set, unless a per-pack done flag is already stored for that id. The
 * private getters below supply the items, and getSelviRio is the only place that reads them.
 */
package app.skin.data

import android.content.Context
import android.content.res.Resources
import app.home.model.CategoryUiModel
import app.home.model.UiItem
import data.skin.HomeCategory
import mini.tools.mlskin.R
import prefs.AppPreferences
import settings.SettingsManager
import skin.repo.SkinConfig

class SkinPackListProvider(
    private val resources: Resources,
    private val context: Context,
    private val remoteConfigRepo: SkinConfig,
    private val oneSharedPreferences: AppPreferences
) {

    /**
     * The order of the three lists below is the display order; the result has 43 items, three
     * headers and 40 entries.
     */
    fun getSelviRio(): List<UiItem> {
        val listSkins = listOf(
            SKIN_LIST_HEADER,
            SKIN_ANIME,
            SKIN_BLAZING_WEST,
            SKIN_COLLECTOR,
            SKIN_CUSTOM,
            SKIN_DRAGON_TAMER,
            SKIN_HERO,
            SKIN_KOF,
            SKIN_LEGEND,
            SKIN_LIGHTBORN,
            SKIN_SABER,
            SKIN_STUN,
            SKIN_STARLIGHT,
            SKIN_STARWAR,
            SKIN_TRANSFORMER,
            SKIN_VENOM,
            SKIN_ZODIAC,
            SKIN_OTHER,
            SKIN_ASPIRANT,
            SKIN_LUNAR_FEST,
            SKIN_ABYSS,
            SKIN_SANRIO,
            SKIN_MPL,
            UPGRADE_SKIN_TO_SKIN,
            SKIN_555_M_WORLD,
            SKIN_EXORCIST,
            SKIN_KUNGFU
        )
        val listPreparations = listOf(
            PREPARATION_LIST_HEADER,
            BORDER_PACK,
            ELIMINATION_PACK,
            EMOTE_PACK,
            NOTIFICATION_PACK,
            RECALL_PACK,
            RESPAWN_PACK
        )
        val listOthers = listOf(
            OTHERS_LIST_HEADER,
            ANALOG_PACK,
            BACKSOUND_PACK,
            CUSTOM_UI,
            KILL_TEXT_PACK,
            LOADING_INTRO,
            MAGIC_CHESS_PACK,
            MAP_PACK,
            SOUND_MEME
        )

        val selviRio = listSkins + listPreparations + listOthers

        // The premium flag is read from the AppBillingHelper preferences file; an unset flag
        // counts as not premium, so the marking path runs.
        return if (selviRio.isNotEmpty() &&
            !context.getSharedPreferences("AppBillingHelper", Context.MODE_PRIVATE)
                .getBoolean("PREF_IS_PREMIUM_ACCOUNT", false)
        ) {
            // A HashSet is used because the when below removes each id as it matches, so if two
            // entries shared an id only the first would be marked premium.
            val listPremiumPackFromRemoteConfig =
                remoteConfigRepo.getPremiumPackIds().toHashSet()

            // Creates the shared SettingsManager on first use so the feature check below always
            // has an instance to read.
            if (SettingsManager.instance == null) {
                SettingsManager.instance = SettingsManager(context)
            }
            val settingsManager = SettingsManager.instance!!

            // This is null when the reward_advanced_feature flag is off; the advanced branch then
            // compares null with true, which fails, so no entry is marked advanced.
            val listAdvancedPackFromRemoteConfig =
                if (settingsManager.isFeatureEnabled("reward_advanced_feature")) remoteConfigRepo.getAdvancedPackIds().toHashSet() else null

            selviRio.map {
                when {
                    // Conditions run left to right: remove runs only for entries, and once it
                    // succeeds the id is consumed even if the done flag turns out true, in which
                    // case the entry falls through to the advanced check. Example: an id in both
                    // sets whose premium pack is done but whose advanced pack is not ends up
                    // marked advanced.
                    it is UiItem.ItemEntry && listPremiumPackFromRemoteConfig.remove(it.model.id) && !oneSharedPreferences.getBoolean(
                        key = "pref_is_done_premium_pack_" + it.model.id,
                        defaultValue = false
                    ) -> {
                        // Returns a copy with only isPremium changed; the advanced set is not
                        // touched, so an entry is never marked both premium and advanced.
                        it.copy(
                            model = it.model.copy(
                                isPremium = true
                            )
                        )
                    }

                    // Reached only when the premium branch did not match; the done key uses its
                    // own prefix, so premium and advanced progress are stored separately per id.
                    it is UiItem.ItemEntry && listAdvancedPackFromRemoteConfig?.remove(it.model.id) == true && !oneSharedPreferences.getBoolean(
                        key = "pref_is_done_advanced_pack_" + it.model.id,
                        defaultValue = false
                    ) -> {
                        it.copy(
                            model = it.model.copy(
                                isAdvanced = true
                            )
                        )
                    }
                    else -> {
                        // Headers, entries with ids in neither set and entries whose done flag is
                        // set pass through unchanged.
                        it
                    }
                }
            }
        } else {
            // Premium accounts get the concatenated list with no premium or advanced marking.
            selviRio
        }
    }

    /**
     * These are getters, not stored values. Each read builds a new item, so every getSelviRio
     * call returns new objects.
     */
    private val SKIN_LIST_HEADER get() = UiItem.Header(R.string.pack_skin_list)

    /**
     * Headers hold a string resource id, not resolved text, and are never changed by the marking
     * in getSelviRio.
     */
    private val PREPARATION_LIST_HEADER get() = UiItem.Header(R.string.pack_preparation_list)

    private val OTHERS_LIST_HEADER get() = UiItem.Header(R.string.pack_others_list)

    /**
     * Each entry getter passes resources and one HomeCategory to CategoryUiModel.Factory.create;
     * the model id that the factory sets is what gets matched against the remote id sets.
     */
    private val SKIN_ANIME
        get() = UiItem.ItemEntry(
            CategoryUiModel.Factory.create(resources, HomeCategory.SKIN_ANIME)
        )

    private val SKIN_BLAZING_WEST
        get() = UiItem.ItemEntry(
            CategoryUiModel.Factory.create(resources, HomeCategory.SKIN_BLAZING_WEST)
        )

    private val SKIN_COLLECTOR
        get() = UiItem.ItemEntry(
            CategoryUiModel.Factory.create(resources, HomeCategory.SKIN_COLLECTOR)
        )

    private val SKIN_CUSTOM
        get() = UiItem.ItemEntry(
            CategoryUiModel.Factory.create(resources, HomeCategory.SKIN_CUSTOM)
        )

    private val SKIN_DRAGON_TAMER
        get() = UiItem.ItemEntry(
            CategoryUiModel.Factory.create(resources, HomeCategory.SKIN_DRAGON_TAMER)
        )

    private val SKIN_HERO
        get() = UiItem.ItemEntry(
            CategoryUiModel.Factory.create(resources, HomeCategory.SKIN_HERO)
        )

    private val SKIN_KOF
        get() = UiItem.ItemEntry(
            CategoryUiModel.Factory.create(resources, HomeCategory.SKIN_KOF)
        )

    private val SKIN_LEGEND
        get() = UiItem.ItemEntry(
            CategoryUiModel.Factory.create(resources, HomeCategory.SKIN_LEGEND)
        )

    private val SKIN_LIGHTBORN
        get() = UiItem.ItemEntry(
            CategoryUiModel.Factory.create(resources, HomeCategory.SKIN_LIGHTBORN)
        )

    private val SKIN_SABER
        get() = UiItem.ItemEntry(
            CategoryUiModel.Factory.create(resources, HomeCategory.SKIN_SABER)
        )

    private val SKIN_STUN
        get() = UiItem.ItemEntry(
            CategoryUiModel.Factory.create(resources, HomeCategory.SKIN_STUN)
        )

    private val SKIN_STARLIGHT
        get() = UiItem.ItemEntry(
            CategoryUiModel.Factory.create(resources, HomeCategory.SKIN_STARLIGHT)
        )

    private val SKIN_STARWAR
        get() = UiItem.ItemEntry(
            CategoryUiModel.Factory.create(resources, HomeCategory.SKIN_STARWAR)
        )

    private val SKIN_TRANSFORMER
        get() = UiItem.ItemEntry(
            CategoryUiModel.Factory.create(resources, HomeCategory.SKIN_TRANSFORMER)
        )

    private val SKIN_VENOM
        get() = UiItem.ItemEntry(
            CategoryUiModel.Factory.create(resources, HomeCategory.SKIN_VENOM)
        )

    private val SKIN_ZODIAC
        get() = UiItem.ItemEntry(
            CategoryUiModel.Factory.create(resources, HomeCategory.SKIN_ZODIAC)
        )

    private val SKIN_OTHER
        get() = UiItem.ItemEntry(
            CategoryUiModel.Factory.create(resources, HomeCategory.SKIN_OTHER)
        )

    private val SKIN_ASPIRANT
        get() = UiItem.ItemEntry(
            CategoryUiModel.Factory.create(resources, HomeCategory.SKIN_ASPIRANT)
        )

    private val SKIN_LUNAR_FEST
        get() = UiItem.ItemEntry(
            CategoryUiModel.Factory.create(resources, HomeCategory.SKIN_LUNAR_FEST)
        )

    private val SKIN_ABYSS
        get() = UiItem.ItemEntry(
            CategoryUiModel.Factory.create(resources, HomeCategory.SKIN_ABYSS)
        )

    private val SKIN_SANRIO
        get() = UiItem.ItemEntry(
            CategoryUiModel.Factory.create(resources, HomeCategory.SKIN_SANRIO)
        )

    private val SKIN_MPL
        get() = UiItem.ItemEntry(
            CategoryUiModel.Factory.create(resources, HomeCategory.SKIN_MPL)
        )

    private val UPGRADE_SKIN_TO_SKIN
        get() = UiItem.ItemEntry(
            CategoryUiModel.Factory.create(resources, HomeCategory.UPGRADE_SKIN_TO_SKIN)
        )

    private val SKIN_555_M_WORLD
        get() = UiItem.ItemEntry(
            CategoryUiModel.Factory.create(resources, HomeCategory.SKIN_555_M_WORLD)
        )

    private val SKIN_EXORCIST
        get() = UiItem.ItemEntry(
            CategoryUiModel.Factory.create(resources, HomeCategory.SKIN_EXORCIST)
        )

    private val SKIN_KUNGFU
        get() = UiItem.ItemEntry(
            CategoryUiModel.Factory.create(resources, HomeCategory.SKIN_KUNGFU)
        )

    /**
     * Preparation entries start here and follow the same pattern, so they can be marked premium or
     * advanced just like skins.
     */
    private val BORDER_PACK
        get() = UiItem.ItemEntry(
            CategoryUiModel.Factory.create(resources, HomeCategory.BORDER_PACK)
        )

    private val ELIMINATION_PACK
        get() = UiItem.ItemEntry(
            CategoryUiModel.Factory.create(resources, HomeCategory.ELIMINATION_PACK)
        )

    private val EMOTE_PACK
        get() = UiItem.ItemEntry(
            CategoryUiModel.Factory.create(resources, HomeCategory.EMOTE_PACK)
        )

    private val NOTIFICATION_PACK
        get() = UiItem.ItemEntry(
            CategoryUiModel.Factory.create(resources, HomeCategory.NOTIFICATION_PACK)
        )

    private val RECALL_PACK
        get() = UiItem.ItemEntry(
            CategoryUiModel.Factory.create(resources, HomeCategory.RECALL_PACK)
        )

    private val RESPAWN_PACK
        get() = UiItem.ItemEntry(
            CategoryUiModel.Factory.create(resources, HomeCategory.RESPAWN_PACK)
        )

    /**
     * Others entries start here; a category added to any list must also have a getter like these
     * to appear.
     */
    private val ANALOG_PACK
        get() = UiItem.ItemEntry(
            CategoryUiModel.Factory.create(resources, HomeCategory.ANALOG_PACK)
        )

    private val BACKSOUND_PACK
        get() = UiItem.ItemEntry(
            CategoryUiModel.Factory.create(resources, HomeCategory.BACKSOUND_PACK)
        )

    private val CUSTOM_UI
        get() = UiItem.ItemEntry(
            CategoryUiModel.Factory.create(resources, HomeCategory.CUSTOM_UI)
        )

    private val KILL_TEXT_PACK
        get() = UiItem.ItemEntry(
            CategoryUiModel.Factory.create(resources, HomeCategory.KILL_TEXT_PACK)
        )

    private val LOADING_INTRO
        get() = UiItem.ItemEntry(
            CategoryUiModel.Factory.create(resources, HomeCategory.LOADING_INTRO)
        )

    private val MAGIC_CHESS_PACK
        get() = UiItem.ItemEntry(
            CategoryUiModel.Factory.create(resources, HomeCategory.MAGIC_CHESS_PACK)
        )

    private val MAP_PACK
        get() = UiItem.ItemEntry(
            CategoryUiModel.Factory.create(resources, HomeCategory.MAP_PACK)
        )

    /**
     * This is the last entry of the others section and of the whole list returned by getSelviRio.
     */
    private val SOUND_MEME
        get() = UiItem.ItemEntry(
            CategoryUiModel.Factory.create(resources, HomeCategory.SOUND_MEME)
        )

}
