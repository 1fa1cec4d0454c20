// Stand-in for the Mediation Test Suite's config request type (renamed into codec/; the suite is not served here).
package codec;

public interface LoadRequest {
}
