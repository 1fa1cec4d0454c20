// Stand-in for Amazon WhisperLink's platform-initialization argument type (renamed; not served), which PluginResolver
// is built from.
package platform;

public interface PrefetchRequest {
}
