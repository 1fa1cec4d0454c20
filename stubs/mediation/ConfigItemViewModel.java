// Stand-in for a Mediation Test Suite internal (renamed package; the suite is not served here): the view model of
// one network config row; config is the config it shows.
package mediation;

import com.google.android.ads.mediationtestsuite.dataobjects.NetworkConfig;

public class ConfigItemViewModel {
    public NetworkConfig config;
}
