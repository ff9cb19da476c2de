// Room's SimpleSQLiteQuery under the name app/tasks2/InvalidatedTablesTask.kt imports.
package sqlite

typealias RoomSqlQuery = androidx.sqlite.db.SimpleSQLiteQuery
