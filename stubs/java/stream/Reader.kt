// Stand-in for the zip stack's reader type that buffer/BufferConfig.kt names: compile surface only.
package stream

interface Reader
