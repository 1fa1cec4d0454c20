// Stand-in for a renamed InMobi mediation internal (not served): holds the native ad it adapts.
package C1;

public class NativeAdSource {
    public Object ad;
}
