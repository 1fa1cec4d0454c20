// Stand-in for Amazon WhisperLink's component provider type (renamed; not served): the plugin side that the
// platform manager asks for components it does not hold itself.
package core;

public interface ComponentProvider {
}
