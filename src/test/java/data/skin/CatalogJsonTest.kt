/*
 * Checks that catalog and home menu JSON map onto the app's Gson models: named fields, a file name
 * derived on the model, tolerant reading of the menu type, and fields that are absent staying
 * null.
 */
package data.skin

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CatalogJsonTest {
    @Test
    fun catalogResponseParsesThroughGsonNames() {
        val json = """{"data":[{"categoryName":"Skin Hero","stickerPack":[{"identifier":"7","name":"Dark Knight",
            "publisher":"p","publisherWebsite":"http://host/z.zip","trayImageUri":"http://host/t.png"}]}]}"""
        val pack = Gson().fromJson(json, ApiResponse::class.java).data!!.single()
        assertEquals("Skin Hero", pack.categoryName)
        val skin = pack.stickerPack!!.single()
        assertEquals("http://host/z.zip", skin.publisherWebsite)
        // fileName is not in the JSON. The model derives it from name, and "Dark Knight" becomes
        // "Dark_Knight".
        assertEquals("Dark_Knight", skin.fileName)
        // No download info in the JSON, so the field stays null rather than getting a default.
        assertNull(skin.downloadInfo)
    }

    @Test
    fun menuTypeIsReadIgnoringCaseAndUnknownTypesAreUnsupported() {
        val json = """[{"type":"APP","name":"a","thumbnail_url":"u","data":"pkg","is_ad":true},
            {"type":"widget","name":"b","thumbnail_url":"u"}]"""
        val items: List<HomeMenuItem> = Gson().fromJson(json, object : TypeToken<List<HomeMenuItem>>() {}.type)
        // "widget" matches no HomeMenuType constant, so it reads as UNSUPPORTED instead of failing
        // the whole list.
        assertEquals(listOf(HomeMenuType.APP, HomeMenuType.UNSUPPORTED), items.map { it.type })
        assertEquals(true, items[0].isAd)
        // The second item has no "data" key, so the field stays null.
        assertNull(items[1].data)
    }
}
