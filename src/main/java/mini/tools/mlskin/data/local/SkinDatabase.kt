package mini.tools.mlskin.data.local

import app.skin.SkinDao
import androidx.room.RoomDatabase as t_2

/**
 * skinDao() is supplied by SkinDatabase_Impl, which builds it lazily.
 */
abstract class SkinDatabase: t_2() {
    abstract fun skinDao(): SkinDao
}
