// Stand-in for ExoPlayer's Bundleable (a renamed copy): a marker here, since the first-commit dispatch.VideoSize
// keeps no toBundle, which the served interface requires.
package core;

public interface Bundleable {
}
