// Stand-in for Google Mobile Ads Mediation Test Suite (not served here): the screen of one ad unit's network
// configs. h = the configs selected for a batch test, k = the running batch request (R8-renamed fields as called).
package com.google.android.ads.mediationtestsuite.activities;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.ads.mediationtestsuite.dataobjects.BatchAdRequestManager;

import java.util.HashSet;

import mediation.ConfigItemViewModel;

public class ConfigurationItemDetailActivity extends AppCompatActivity {
    public HashSet<ConfigItemViewModel> h = new HashSet<>();
    public BatchAdRequestManager k;
}
