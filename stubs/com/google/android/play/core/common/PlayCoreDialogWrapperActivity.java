// Stand-in for Play Core's com.google.android.play.core.common.PlayCoreDialogWrapperActivity, not served here:
// it starts the "confirmation_intent" extra (a PendingIntent) and hands the outcome to the "result_receiver" extra.
// There is no Play Store here, so it reports the outcome at once and closes.
package com.google.android.play.core.common;

import android.app.Activity;
import android.os.Bundle;
import android.os.ResultReceiver;

public class PlayCoreDialogWrapperActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ResultReceiver receiver = getIntent().getParcelableExtra("result_receiver");
        if (receiver != null) {
            // Always RESULT_OK here, though the confirmation intent never runs.
            receiver.send(RESULT_OK, new Bundle());
        }
        finish();
    }
}
