// Stand-in for Google datatransport's TransportContext (backend and priority of a batch): compile surface only.
package runtime

import transport.Priority

class EventContext(private val priority: Priority) {
    fun priority() = priority
    /**
     * Only the priority is kept here, unlike TransportContext.withPriority, which also copies the
     * backend name and extras.
     */
    fun withPriority(priority: Priority) = EventContext(priority)
}
