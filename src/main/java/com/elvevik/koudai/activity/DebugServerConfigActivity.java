/*
 * Preference screen without a title bar that only inflates kd_debug_config_preferences.
 */
package com.elvevik.koudai.activity;

import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.view.Window;

import com.elvevik.koudai.R;

@SuppressWarnings("deprecation")
public class DebugServerConfigActivity extends PreferenceActivity implements
        Preference.OnPreferenceChangeListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);

        setTitle(R.string.kd_app_name);

        addPreferencesFromResource(R.xml.kd_debug_config_preferences);
    }

    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {

        // Accepts every change by returning true.
        return true;
    }

}
