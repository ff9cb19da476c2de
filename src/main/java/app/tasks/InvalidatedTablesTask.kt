/*
 * Collects the ids of tables flagged as changed and tells the tracker's observers about them.
 * run() takes the database read lock, checks that the tracker is initialized, that a refresh is
 * pending and that no transaction is open, and then, inside a transaction of its own, calls
 * queryInvalidatedTableIds(), which reads every row with invalidated = 1 and runs the tracker's
 * cleanup statement. Observers are notified only after the lock is released.
 */
package app.tasks

import android.database.sqlite.SQLiteException
import androidx.sqlite.db.SimpleSQLiteQuery

class InvalidatedTablesTask(val tracker: InvalidationTracker) :
    Runnable {
    override fun run() {
        val lock = tracker.database.readWriteLock.readLock()
        lock.lock()
        val tableIdSet: Set<Int> = try {
            if (!tracker.ensureInitialization()) return

            // Clears the pending flag atomically, so one request leads to one refresh; if the flag
            // was already false, the run returns without querying.
            if (!tracker.pendingRefresh.compareAndSet(true, false)) return

            // When a transaction is already open the run returns here, even though the pending
            // flag has already been cleared.
            if (tracker.database.getOpenHelper().writableDatabase.inTransaction()) return

            val ownedDb = tracker.database.getOpenHelper().writableDatabase
            ownedDb.beginTransaction()
            try {
                // The transaction is marked successful only after the query and cleanup finish
                // without throwing; otherwise endTransaction rolls it back.
                queryInvalidatedTableIds().also { ownedDb.setTransactionSuccessful() }
            } finally {
                ownedDb.endTransaction()
            }
        } catch (closed: IllegalStateException) {
            emptySet()
        } catch (e: SQLiteException) {
            emptySet()
        } finally {
            lock.unlock()
            tracker.javaClass
        }

        if (tableIdSet.isNotEmpty()) {
            // Observers are notified under the observer map's lock, after the database lock has
            // been released.
            synchronized(tracker.observerMap) {
                for ((_, callback) in tracker.observerMap) {
                    callback.notifyInvalidated(tableIdSet)
                }
            }
        }
    }

    fun queryInvalidatedTableIds(): Set<Int> {
        val invalidatedTableIds = buildSet {
            tracker.database.query(SimpleSQLiteQuery("SELECT * FROM room_table_modification_log WHERE invalidated = 1;"), null)
                .use { cursor ->
                    while (cursor.moveToNext()) {
                        // Only the first column of each row is read as the table id.
                        val tableId = cursor.getInt(0)
                        add(tableId)
                    }
                }
        }
        // The cleanup statement runs only when at least one id was found, and checkNotNull throws
        // if the tracker has none.
        if (invalidatedTableIds.isNotEmpty()) {
            checkNotNull(tracker.cleanupStatement)
            val statement = tracker.cleanupStatement
            requireNotNull(statement)
            statement.executeUpdateDelete()
        }
        return invalidatedTableIds
    }

}
