package ad.core;

/**
 * Marker interface with no members; implementers need not provide anything.
 */
public interface ImpressionCallback {
}
