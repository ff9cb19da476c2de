// Stand-in for Glide's DiskCache interface (write / get by key) that the R8-merged app/time/TimeUtils.kt implements.
package app.time

import cache.CacheKey
import java.io.File
import storage.EntryOptions

interface FileStore {
    fun write(key: CacheKey, options: EntryOptions)
    fun getFile(key: CacheKey): File?
}
