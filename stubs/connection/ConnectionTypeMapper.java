// Stand-in for a renamed library type (connection/) that one constructor of ad.core.MediaCapabilities takes and
// drops; nothing else names it.
package connection;

public final class ConnectionTypeMapper {
}
