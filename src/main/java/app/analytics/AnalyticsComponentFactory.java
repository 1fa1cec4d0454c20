/*
 * Single shared factory: its c method passes the given container to AnalyticsConnectorRegistrar's
 * component lambda and returns the object that lambda builds.
 */
package app.analytics;

import com.google.firebase.analytics.connector.internal.AnalyticsConnectorRegistrar;

import app.background.t1_2;

public final class AnalyticsComponentFactory implements k6.d_2 {
    public static final AnalyticsComponentFactory instance = new AnalyticsComponentFactory();

    @Override
    public final Object c(t1_2 container) {
        return AnalyticsConnectorRegistrar._lambda$getComponents$0(container);
    }
}
