/*
 * Retrofit API in which each suspend function sends a parameterless GET to a fixed relative path
 * on the configured base URL. Each decodes the body into the same ApiResponse type, whatever the
 * pack category. Spaces in these paths are percent-encoded when resolved against the base URL. A
 * non-2xx reply surfaces as an HttpException thrown from the suspend call.
 */
package skin.download

import retrofit2.http.GET
import data.skin.ApiResponse

interface SkinPackApi {

    /**
     * The path contains a space, sent as "Skin%20Search.php".
     */
    @GET("Skin Search.php")
    suspend fun getSkinSearch(): ApiResponse

    /**
     * The file name here does not follow the "Skin …" pattern the method name implies.
     */
    @GET("Original File.php")
    suspend fun getSkinOriginal(): ApiResponse

    @GET("Skin Hero.php")
    suspend fun getSkinHero(): ApiResponse

    @GET("Skin Abyss.php")
    suspend fun getSkinAbyss(): ApiResponse

    @GET("Skin Saber.php")
    suspend fun getSkinSaber(): ApiResponse

    @GET("Skin Dragon Tamer.php")
    suspend fun getSkinDragonTamer(): ApiResponse

    @GET("Skin Sanrio.php")
    suspend fun getSkinSanrio(): ApiResponse

    @GET("Skin Starlight.php")
    suspend fun getSkinStarlight(): ApiResponse

    @GET("Skin Legend.php")
    suspend fun getSkinLegend(): ApiResponse

    @GET("Skin Lunar.php")
    suspend fun getSkinLunar(): ApiResponse

    @GET("Skin Stun.php")
    suspend fun getSkinStun(): ApiResponse

    @GET("Skin Exorcist.php")
    suspend fun getSkinExorcist(): ApiResponse

    @GET("Skin Collector.php")
    suspend fun getSkinCollector(): ApiResponse

    @GET("Skin Replace.php")
    suspend fun getSkinReplace(): ApiResponse

    /**
     * Unlike most endpoints, this path has neither the "Skin" prefix nor the "Pack" suffix.
     */
    @GET("Recall.php")
    suspend fun getRecallPack(): ApiResponse

    @GET("Border Pack.php")
    suspend fun getBorderPack(): ApiResponse

    @GET("Analog Pack.php")
    suspend fun getAnalogPack(): ApiResponse

    @GET("Magic Chess Pack.php")
    suspend fun getMagicChessPack(): ApiResponse

    @GET("Respawn Pack.php")
    suspend fun getRespawnPack(): ApiResponse

    @GET("Map Pack.php")
    suspend fun getMapPack(): ApiResponse

    @GET("Backsound Pack.php")
    suspend fun getBacksoundPack(): ApiResponse

    @GET("Others.php")
    suspend fun getOthersPack(): ApiResponse

    @GET("Emote Pack.php")
    suspend fun getEmotePack(): ApiResponse

    @GET("UI Pack.php")
    suspend fun getUiPack(): ApiResponse

    @GET("Intro Pack.php")
    suspend fun getIntroPack(): ApiResponse

    @GET("Skin Custom Pack.php")
    suspend fun getSkinCustomPack(): ApiResponse

    /**
     * The path is used as written; the method name mirrors it.
     */
    @GET("Skin Baru.php")
    suspend fun getSkinBaru(): ApiResponse

    @GET("Sound Meme.php")
    suspend fun getSoundMeme(): ApiResponse

    @GET("Skin Zodiac.php")
    suspend fun getSkinZodiac(): ApiResponse

    /**
     * Notification text also comes back as ApiResponse, so callers parse it like any pack list.
     */
    @GET("Notification Text.php")
    suspend fun getNotificationText(): ApiResponse

    /**
     * This path has no space, unlike most others here.
     */
    @GET("SkinKOF.php")
    suspend fun getSkinKof(): ApiResponse

    @GET("Anime Pack.php")
    suspend fun getAnimePack(): ApiResponse

    @GET("Skin Transformer.php")
    suspend fun getSkinTransformer(): ApiResponse

    @GET("Notification Effect.php")
    suspend fun getNotificationEffect(): ApiResponse

    @GET("Skin Lightborn.php")
    suspend fun getSkinLightborn(): ApiResponse

    @GET("Skin MWorld.php")
    suspend fun getSkinMWorld(): ApiResponse

    @GET("Skin Kungfu.php")
    suspend fun getSkinKungfu(): ApiResponse

    @GET("Skin Blazing West.php")
    suspend fun getSkinBlazingWest(): ApiResponse

    @GET("Skin Venom.php")
    suspend fun getSkinVenom(): ApiResponse

    @GET("Starwar Pack.php")
    suspend fun getStarwarPack(): ApiResponse

    /**
     * This is another path without a space; the name is kept exactly as the server expects.
     */
    @GET("BugPink.php")
    suspend fun getBugPink(): ApiResponse

    @GET("Skin Aspirant.php")
    suspend fun getSkinAspirant(): ApiResponse

    @GET("Skin MPL.php")
    suspend fun getSkinMpl(): ApiResponse

    /**
     * As with every endpoint here, it takes no query parameters, so each call returns the full
     * list for that category.
     */
    @GET("Elimination Pack.php")
    suspend fun getEliminationPack(): ApiResponse
}
