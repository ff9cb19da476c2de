/*
 * Abstract Room database whose only DAO is the skin DAO.
 */
package mini.tools.mlskin.data.local

import app.skin.SkinDao
import androidx.room.RoomDatabase

abstract class SkinDatabase: RoomDatabase() {
    abstract fun skinDao(): SkinDao
}
