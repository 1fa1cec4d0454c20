// Stand-in for an SDK internal (renamed package, not served here): a stream source that app.core.DelegatingHolder
// kind 3 holds; nothing of it is called.
package stream;

public class StreamSource {
}
