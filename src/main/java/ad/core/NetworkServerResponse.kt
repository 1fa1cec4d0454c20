/*
 * Holds a status code and a raw byte body with value semantics. Equality, hashing and text output
 * use the array's contents rather than its identity, so two responses with equal bytes match.
 */
package ad.core

class NetworkServerResponse(val statusCode: Int, val data: ByteArray) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NetworkServerResponse) return false
        if (statusCode != other.statusCode) return false
        if (!data.contentEquals(other.data)) return false
        return true
    }

    override fun hashCode(): Int {
        var result = statusCode.hashCode()
        result = 31 * result + data.contentHashCode()
        return result
    }

    override fun toString(): String {
        return "CBNetworkServerResponse(statusCode=$statusCode, data=${data.contentToString()})"
    }
}
