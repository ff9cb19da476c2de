package skin.download

import retrofit2.http.GET as f_2
import data.skin.ApiResponse

/**
 * Every call takes no arguments and returns the same ApiResponse type. The pack is chosen only by
 * which method is called, and each method maps to one fixed file name given in the annotation.
 */
interface SkinPackApi {

    /**
     * The file names contain spaces and mixed case and must match exactly. Renaming a method is
     * harmless, but changing a string changes what is requested.
     */
    @f_2("Skin Search.php")
    suspend fun getSkinSearch(): ApiResponse

    @f_2("Original File.php")
    suspend fun getSkinOriginal(): ApiResponse

    @f_2("Skin Hero.php")
    suspend fun getSkinHero(): ApiResponse

    @f_2("Skin Abyss.php")
    suspend fun getSkinAbyss(): ApiResponse

    @f_2("Skin Saber.php")
    suspend fun getSkinSaber(): ApiResponse

    @f_2("Skin Dragon Tamer.php")
    suspend fun getSkinDragonTamer(): ApiResponse

    @f_2("Skin Sanrio.php")
    suspend fun getSkinSanrio(): ApiResponse

    @f_2("Skin Starlight.php")
    suspend fun getSkinStarlight(): ApiResponse

    @f_2("Skin Legend.php")
    suspend fun getSkinLegend(): ApiResponse

    @f_2("Skin Lunar.php")
    suspend fun getSkinLunar(): ApiResponse

    @f_2("Skin Stun.php")
    suspend fun getSkinStun(): ApiResponse

    @f_2("Skin Exorcist.php")
    suspend fun getSkinExorcist(): ApiResponse

    @f_2("Skin Collector.php")
    suspend fun getSkinCollector(): ApiResponse

    @f_2("Skin Replace.php")
    suspend fun getSkinReplace(): ApiResponse

    @f_2("Recall.php")
    suspend fun getRecallPack(): ApiResponse

    @f_2("Border Pack.php")
    suspend fun getBorderPack(): ApiResponse

    @f_2("Analog Pack.php")
    suspend fun getAnalogPack(): ApiResponse

    @f_2("Magic Chess Pack.php")
    suspend fun getMagicChessPack(): ApiResponse

    @f_2("Respawn Pack.php")
    suspend fun getRespawnPack(): ApiResponse

    @f_2("Map Pack.php")
    suspend fun getMapPack(): ApiResponse

    @f_2("Backsound Pack.php")
    suspend fun getBacksoundPack(): ApiResponse

    @f_2("Others.php")
    suspend fun getOthersPack(): ApiResponse

    @f_2("Emote Pack.php")
    suspend fun getEmotePack(): ApiResponse

    @f_2("UI Pack.php")
    suspend fun getUiPack(): ApiResponse

    @f_2("Intro Pack.php")
    suspend fun getIntroPack(): ApiResponse

    @f_2("Skin Custom Pack.php")
    suspend fun getSkinCustomPack(): ApiResponse

    @f_2("Skin Baru.php")
    suspend fun getSkinBaru(): ApiResponse

    @f_2("Sound Meme.php")
    suspend fun getSoundMeme(): ApiResponse

    @f_2("Skin Zodiac.php")
    suspend fun getSkinZodiac(): ApiResponse

    @f_2("Notification Text.php")
    suspend fun getNotificationText(): ApiResponse

    @f_2("SkinKOF.php")
    suspend fun getSkinKof(): ApiResponse

    @f_2("Anime Pack.php")
    suspend fun getAnimePack(): ApiResponse

    @f_2("Skin Transformer.php")
    suspend fun getSkinTransformer(): ApiResponse

    @f_2("Notification Effect.php")
    suspend fun getNotificationEffect(): ApiResponse

    @f_2("Skin Lightborn.php")
    suspend fun getSkinLightborn(): ApiResponse

    @f_2("Skin MWorld.php")
    suspend fun getSkinMWorld(): ApiResponse

    @f_2("Skin Kungfu.php")
    suspend fun getSkinKungfu(): ApiResponse

    @f_2("Skin Blazing West.php")
    suspend fun getSkinBlazingWest(): ApiResponse

    @f_2("Skin Venom.php")
    suspend fun getSkinVenom(): ApiResponse

    @f_2("Starwar Pack.php")
    suspend fun getStarwarPack(): ApiResponse

    @f_2("BugPink.php")
    suspend fun getBugPink(): ApiResponse

    @f_2("Skin Aspirant.php")
    suspend fun getSkinAspirant(): ApiResponse

    @f_2("Skin MPL.php")
    suspend fun getSkinMpl(): ApiResponse

    @f_2("Elimination Pack.php")
    suspend fun getEliminationPack(): ApiResponse
}
