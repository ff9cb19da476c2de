// Stand-in for DivKit's JSON ParsingException: compile surface only.
package errors

class ParsingException(message: String) : Exception(message)
