/*
 * Fixed catalogue of home-screen categories, each pairing a literal key string, a string resource
 * for its title and a thumbnail image URL. The key is a literal string, not derived from the
 * constant name. Renaming a constant leaves its key unchanged, and changing a key string leaves
 * the constant name unchanged. The entry list carries no logic. Adding a category means adding one
 * constant with all three values.
 */
package data.skin

import mini.tools.mlskin.R

/**
 * All three properties are fixed per constant. Nothing in the enum checks them, so a malformed URL
 * or a wrong resource id is only noticed by whatever code uses it.
 */
enum class HomeCategory(
    val categoryKey: String,
    val titleRes: Int,
    val thumbnailUrl: String,
) {
    /**
     * In every entry the key equals the constant's name in lower case, for example SKIN_ANIME has
     * "skin_anime". Keep this pattern when adding entries, because a lookup by name or key would
     * depend on it.
     */
    SKIN_ANIME("skin_anime", R.string.category_skin_anime, "https://images.example/upload/thumbnaianime.png"),
    SKIN_BLAZING_WEST("skin_blazing_west", R.string.category_skin_blazing_west, "https://images.example/upload/20210311094336_kategori3.png"),
    SKIN_COLLECTOR("skin_collector", R.string.category_skin_collector, "https://images.example/upload/thumbnail293.png"),
    SKIN_CUSTOM("skin_custom", R.string.category_skin_custom, "https://images.example/upload/thumbnail197.png"),
    SKIN_DRAGON_TAMER("skin_dragon_tamer", R.string.category_skin_dragon_tamer, "https://images.example/upload/20210311094346_kategori5.png"),
    SKIN_HERO("skin_hero", R.string.category_skin_hero, "https://images.example/upload/20210322080116_thumbnail55.png"),
    SKIN_KOF("skin_kof", R.string.category_skin_kof, "https://images.example/upload/20210311094355_kategori6.png"),
    SKIN_LEGEND("skin_legend", R.string.category_skin_legend, "https://images.example/upload/20210322080111_thumbnail54.png"),
    SKIN_LIGHTBORN("skin_lightborn", R.string.category_skin_lightborn, "https://images.example/upload/20210311094308_kategori0.png"),
    SKIN_SABER("skin_saber", R.string.category_skin_saber, "https://images.example/upload/20210311094324_kategori1.png"),
    SKIN_STUN("skin_stun", R.string.category_skin_stun, "https://images.example/upload/thumbnailkat0.png"),
    SKIN_STARLIGHT("skin_starlight", R.string.category_skin_starlight, "https://images.example/upload/20210322080056_thumbnail53.png"),
    SKIN_STARWAR("skin_starwar", R.string.category_skin_starwar, "https://images.example/upload/thumbnailstarwar.png"),
    SKIN_TRANSFORMER("skin_transformer", R.string.category_skin_transformer, "https://images.example/upload/skintransformer.png"),
    SKIN_VENOM("skin_venom", R.string.category_skin_venom, "https://images.example/upload/20210311094401_kategori7.png"),
    SKIN_ZODIAC("skin_zodiac", R.string.category_skin_zodiac, "https://images.example/upload/20210311094341_kategori4.png"),
    SKIN_OTHER("skin_other", R.string.category_skin_other, "https://images.example/upload/20210311094410_kategori8.png"),
    SKIN_ASPIRANT("skin_aspirant", R.string.category_skin_aspirant, "https://images.example/upload/thumbnail599.png"),
    SKIN_LUNAR_FEST("skin_lunar_fest", R.string.category_skin_lunar_fest, "https://images.example/upload/thumbnail665.png"),
    SKIN_ABYSS("skin_abyss", R.string.category_skin_abyss, "https://images.example/upload/thumbnail529.png"),
    SKIN_SANRIO("skin_sanrio", R.string.category_skin_sanrio, "https://images.example/upload/thumbnail674.png"),
    SKIN_MPL("skin_mpl", R.string.category_skin_mpl, "https://images.example/upload/thumbnail672.png"),
    /**
     * Declaration order matters. The ordinal and the order returned by entries or values() follow
     * the source, so inserting a constant here shifts the ordinal of every later one. The list is
     * not grouped strictly: skin categories come first, then this upgrade entry and the pack
     * categories, then two more skin categories at the end.
     */
    UPGRADE_SKIN_TO_SKIN("upgrade_skin_to_skin", R.string.category_upgrade_skin_to_skin, "https://images.example/upload/20210311124531_thumbnail16.png"),
    SKIN_555_M_WORLD("skin_555_m_world", R.string.category_skin_515_m_world, "https://images.example/upload/thumbnail739.png"),
    BORDER_PACK("border_pack", R.string.category_border_pack, "https://images.example/upload/thumbnail299.png"),
    ELIMINATION_PACK("elimination_pack", R.string.category_elimination_pack, "https://images.example/upload/thumbnail200.png"),
    EMOTE_PACK("emote_pack", R.string.category_emote_pack, "https://images.example/upload/thumbnailkat1.png"),
    NOTIFICATION_PACK("notification_pack", R.string.category_notification_pack, "https://images.example/upload/thumbnail295.png"),
    RECALL_PACK("recall_pack", R.string.category_recall_pack, "https://images.example/upload/20210327022348_2.png"),
    RESPAWN_PACK("respawn_pack", R.string.category_respawn_pack, "https://images.example/upload/thumbnail201.png"),
    ANALOG_PACK("analog_pack", R.string.category_analog_pack, "https://images.example/upload/thumbnail298.png"),
    BACKSOUND_PACK("backsound_pack", R.string.category_backsound_pack, "https://images.example/upload/thumbnail296.png"),
    CUSTOM_UI("custom_ui", R.string.category_custom_ui, "https://images.example/upload/thumbnail198.png"),
    KILL_TEXT_PACK("kill_text_pack", R.string.category_kill_text_pack, "https://images.example/upload/thumbnail297.png"),
    LOADING_INTRO("loading_intro", R.string.category_loading_intro, "https://images.example/upload/thumbnail199.png"),
    MAGIC_CHESS_PACK("magic_chess_pack", R.string.category_magic_chess_pack, "https://images.example/upload/cheesboard0.png"),
    MAP_PACK("map_pack", R.string.category_map_pack, "https://images.example/upload/thumbnail294.png"),
    SOUND_MEME("sound_meme", R.string.category_sound_meme, "https://images.example/upload/thumbnail537.png"),
    /**
     * These last two thumbnails use a different path segment and the webp format, unlike the png
     * files above. Any code that assumes a single image format must allow for both.
     */
    SKIN_EXORCIST("skin_exorcist", R.string.category_skin_exorcist, "https://images.example/Gambar/thumbnail1048.webp"),
    /**
     * The semicolon after the last constant is required, because the enum body goes on to declare
     * a member.
     */
    SKIN_KUNGFU("skin_kungfu", R.string.category_skin_kungfu, "https://images.example/Gambar/thumbnail900.webp");

    companion object
}
