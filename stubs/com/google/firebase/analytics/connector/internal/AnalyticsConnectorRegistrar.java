// Stand-in for Firebase's com.google.firebase.analytics.connector.internal.AnalyticsConnectorRegistrar (not served):
// the component factory body that builds the one analytics connector of the process over the measurement SDK of
// the Context registered in the component container.
package com.google.firebase.analytics.connector.internal;

import android.content.Context;

import analytics.AppMeasurementConnector;

import app.background.t1_2;

import com.google.android.gms.measurement.api.AppMeasurementSdk;

import java.lang.annotation.Annotation;

import k6.s_2;

public final class AnalyticsConnectorRegistrar {
    private AnalyticsConnectorRegistrar() {
    }

    public static AppMeasurementConnector _lambda$getComponents$0(t1_2 container) {
        Context context = (Context) container.f(new s_2<>(Annotation.class, Context.class));
        if (AppMeasurementConnector.INSTANCE == null) {
            synchronized (AppMeasurementConnector.class) {
                if (AppMeasurementConnector.INSTANCE == null) {
                    AppMeasurementConnector.INSTANCE = new AppMeasurementConnector(AppMeasurementSdk.getInstance(context.getApplicationContext()));
                }
            }
        }
        return AppMeasurementConnector.INSTANCE;
    }
}
