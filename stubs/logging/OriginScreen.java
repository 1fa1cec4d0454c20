// Stand-in for the Mediation Test Suite's origin screens (renamed into logging/).
package logging;

public enum OriginScreen {
    BATCH_REQUEST("batch_request");

    public final String label;

    OriginScreen(String label) {
        this.label = label;
    }
}
