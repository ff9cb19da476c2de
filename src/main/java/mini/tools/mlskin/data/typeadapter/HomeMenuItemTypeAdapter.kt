/*
 * Gson adapter that writes a HomeMenuType as its string value and reads it back, matching the text
 * case-insensitively so unrecognised names become UNSUPPORTED instead of failing.
 */
package mini.tools.mlskin.data.typeadapter

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import data.skin.HomeMenuType

class HomeMenuItemTypeAdapter: TypeAdapter<HomeMenuType>() {
    override fun write(out: JsonWriter?, value: HomeMenuType?) {
        // A null value, or one whose value is null, is written as JSON null, and a null writer
        // writes nothing.
        out?.value(value?.value)
    }

    override fun read(reader: JsonReader?): HomeMenuType? {
        // Unknown or missing names map to UNSUPPORTED; a failed read yields null
        return runCatching {
            reader?.nextString()?.let { name ->
                HomeMenuType.values().firstOrNull { it.value.equals(name, ignoreCase = true) }
            } ?: HomeMenuType.UNSUPPORTED
        }.getOrNull()
    }
}
