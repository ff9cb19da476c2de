// Stand-in for Room's SupportSQLiteQuery (the query-interceptor branch of ActionRunnable, never
// reached by the app); compile surface only.
package sqlite

interface SqlQuery {
    fun getSql(): String
}
