/*
 * Reads from a BufferedSource's segment chain. One helper consumes a line whose terminator
 * position is already known. The other matches the start of the buffered bytes against an Options
 * trie without consuming anything, treating a return to the head segment as the end of the data.
 */
package app.util.buffer

import io.BufferedSource
import io.Options
import io.Segment

object BufferUtils {

    val HEX_DIGITS = "0123456789abcdef".toByteArray()

    // Reads the line ending at [newline], dropping a preceding carriage return if present.
    fun readUtf8LineStrict(bufferedSource: BufferedSource, newline: Long): String {
        val resultString: String
        // newline is the offset of the terminator, which must be in the buffer, and the <= 0 test
        // keeps getByte off offset -1. For a line "ab" followed by a carriage return and a newline
        // at offset 3, two bytes are read and two skipped.
        if (newline <= 0 || bufferedSource.getByte(newline - 1) != 13.toByte()) {
            resultString = bufferedSource.readString(newline, Charsets.UTF_8)
            bufferedSource.skip(1)
        } else {
            resultString = bufferedSource.readString(newline - 1, Charsets.UTF_8)
            bufferedSource.skip(2)
        }
        return resultString
    }

    // Walks the options trie over the buffered bytes and returns the index of the longest matching option.
    fun selectPrefix(buffer: BufferedSource, options: Options, selectTruncated: Boolean): Int {
        // An empty buffer yields -2 when truncation may be reported, else -1.
        val head: Segment = buffer.head ?: return if (selectTruncated) -2 else -1
        var segment: Segment? = head
        var pos = head.pos
        var limit = head.limit
        var data: ByteArray = head.data
        val trie = options.trie
        var selected = -1
        var index = 0
        outer@ while (true) {
            // Each node begins with its length and the option it completes, or -1. A negative
            // length means a run of literal bytes; a positive one means that many candidate bytes
            // followed by as many next steps.
            val trieLen = trie[index]
            val result = trie[index + 1]
            index += 2
            if (result != -1) {
                selected = result
            }
            if (segment == null) {
                break
            }
            var nextStep = 0
            if (trieLen < 0) {
                // Scan node: a run of bytes that must all match.
                val scanEnd = index - trieLen
                while (true) {
                    val byte = data[pos++].toInt() and 255
                    if (byte != trie[index++]) {
                        return selected
                    }
                    val scanComplete = index == scanEnd
                    if (pos == limit) {
                        segment = segment!!.next!!
                        pos = segment.pos
                        limit = segment.limit
                        data = segment.data
                        if (segment === head) {
                            if (!scanComplete) {
                                // Data ended partway through a literal run, so the final return
                                // chooses between -2 and the best match so far.
                                break@outer
                            }
                            segment = null
                        }
                    }
                    if (scanComplete) {
                        nextStep = trie[index]
                        break
                    }
                }
            } else {
                // Select node: choose the branch matching the next byte.
                val byte = data[pos++].toInt() and 255
                val selectEnd = index + trieLen
                while (true) {
                    if (index == selectEnd) {
                        return selected
                    }
                    if (byte == trie[index]) {
                        // With candidates at 20 and 21 and trieLen 2, a hit on 21 reads its step
                        // from trie[23].
                        nextStep = trie[index + trieLen]
                        if (pos == limit) {
                            segment = segment!!.next!!
                            pos = segment.pos
                            limit = segment.limit
                            data = segment.data
                            if (segment === head) {
                                segment = null
                            }
                        }
                        break
                    }
                    index++
                }
            }
            // A non-negative step is the index of a fully matched option. A negative step is the
            // negated position of the next node, so -7 continues at index 7.
            if (nextStep >= 0) {
                return nextStep
            }
            index = -nextStep
        }
        return if (selectTruncated) -2 else selected
    }
}
