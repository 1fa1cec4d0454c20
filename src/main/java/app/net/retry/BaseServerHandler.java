/*
 * Abstract subtype of ServerEvent that adds no members or behaviour of its own.
 */
package app.net.retry;

public abstract class BaseServerHandler extends ServerEvent {
}
