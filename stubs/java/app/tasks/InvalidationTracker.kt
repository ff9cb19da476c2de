// Stand-in for Room's InvalidationTracker internals (package-private in Room: the database with its
// lock and helper, the pending-refresh flag, observer map and cleanup statement) that the copied
// Room code in app/tasks/InvalidatedTablesTask.kt and TableObserverStub.kt reaches: compile surface only.
package app.tasks

import android.database.Cursor
import android.os.CancellationSignal
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.SupportSQLiteQuery
import androidx.sqlite.db.SupportSQLiteStatement
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.locks.ReentrantReadWriteLock

class InvalidationTracker(val database: Database) {
    val pendingRefresh = AtomicBoolean(false)
    val observerMap = HashMap<Any, TableObserver>()
    var cleanupStatement: SupportSQLiteStatement? = null

    /**
     * Always true here; Room gives false while the database is closed.
     */
    fun ensureInitialization() = true

    class Database(private val openHelper: SupportSQLiteOpenHelper) {
        val readWriteLock = ReentrantReadWriteLock()

        fun getOpenHelper() = openHelper
        fun query(query: SupportSQLiteQuery, signal: CancellationSignal?): Cursor = openHelper.writableDatabase.query(query, signal)
    }

    open class TableObserver(tables: Array<out String>?) {
        /**
         * Does nothing here; Room's wrapper hands the matching tables to its observer.
         */
        open fun notifyInvalidated(tableIds: Set<Int>) {}
    }
}
