// Stand-in for Google datatransport's Priority: compile surface only.
package transport

enum class Priority { DEFAULT, VERY_LOW, HIGHEST }
