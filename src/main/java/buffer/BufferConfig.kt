/*
 * Holds a Reader and a mutable buffer size, defaulting to 262144.
 */
package buffer

import stream.Reader

class BufferConfig constructor(
    val reader: Reader
) {
    var bufferSize: Long = 262144L
}
