// Stand-in for Google datatransport's SQLite event store internals (SQLiteEventStore with its
// Function and Metadata types, PersistedEvent, AutoValue_PersistedEvent, EventInternal), reached by
// EventCallbacks.apply: compile surface only, nothing is stored or loaded.
package app.events

import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import runtime.EventContext

class EventStore(val config: Config) {
    class Config(private val batchSize: Int) {
        fun batchSize() = batchSize
    }

    class MetadataEntry(val name: String, val value: String)

    interface DatabaseFunction {
        fun apply(input: Any?): Any?
    }

    /**
     * Always empty; datatransport's store reads up to limit stored events for the context.
     */
    fun loadEvents(db: SQLiteDatabase, context: EventContext, limit: Int): MutableList<StoredEvent> = mutableListOf()

    companion object {
        // Only closes the cursor, without calling function; datatransport's helper returns the
        // function's result for it.
        fun tryWithCursor(cursor: Cursor, function: Any): Any? = cursor.use { null }
    }
}

interface StoredEvent {
    fun id(): Long
    fun context(): EventContext
    fun event(): Event

    class Event(private val metadata: Map<String, String>) {
        fun toBuilder() = Builder(metadata.toMutableMap())
    }

    class Builder(private val metadata: MutableMap<String, String>) {
        fun addMetadata(name: String, value: String) = apply { metadata[name] = value }
        fun build() = Event(metadata)
    }
}

class SimpleStoredEvent(private val id: Long, private val context: EventContext, private val event: StoredEvent.Event) : StoredEvent {
    override fun id() = id
    override fun context() = context
    override fun event() = event
}
