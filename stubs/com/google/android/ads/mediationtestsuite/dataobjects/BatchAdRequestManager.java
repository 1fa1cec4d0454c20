// Stand-in for Google Mobile Ads Mediation Test Suite (not served here): tests a batch of network configs one
// after the other. There is no ad service here, so c() (start) reports each config tested and then the batch done;
// cancel() stops a batch that has not finished.
package com.google.android.ads.mediationtestsuite.dataobjects;

import android.content.Context;

import com.google.android.ads.mediationtestsuite.BatchAdRequestCallbacks;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class BatchAdRequestManager {
    private final Context context;
    private final List<NetworkConfig> configs;
    private final BatchAdRequestCallbacks callbacks;
    private boolean cancelled;

    @SuppressWarnings("unchecked")
    public BatchAdRequestManager(Context context, Collection<?> configs, BatchAdRequestCallbacks callbacks) {
        this.context = context;
        this.configs = new ArrayList<>((Collection<NetworkConfig>) configs);
        this.callbacks = callbacks;
    }

    public void c() {
        for (NetworkConfig config : configs) {
            if (cancelled) return;
            callbacks.b(config);
        }
        if (!cancelled) callbacks.a();
    }

    public void cancel() {
        cancelled = true;
    }
}
