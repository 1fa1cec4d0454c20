// Stand-in for a renamed internal of Amazon WhisperLink (not served): a service that can be launched on demand.
package I1;

public interface ServiceStarter {
    void start();
}
