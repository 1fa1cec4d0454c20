// Stand-in for a renamed internal of Amazon WhisperLink (not served): the discovery's service settings.
package app.model;

public class ServiceConfig {
}
