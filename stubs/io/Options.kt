// Stand-in for Okio's Options (a renamed copy; the served class keeps its trie internal): the encoded prefix trie
// that app.util.buffer.BufferUtils.selectPrefix walks.
package io

class Options(val trie: IntArray)
