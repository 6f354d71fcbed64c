/*
 * Debug settings screen built from kd_debug_preferences. It edits the data and update server
 * addresses, switches between formal, test and install-time server sets, toggles logging and its
 * console or file output, submits the error log and shows install info. Server values live in the
 * default SharedPreferences under "data_server" and "update_server". refreshServerSummaries copies
 * them into each preference's summary and into the static ServerConfig fields. Typed edits arrive
 * through onPreferenceChange and take effect immediately; button presses arrive through
 * onPreferenceClick.
 */
package com.elvevik.koudai.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.EditTextPreference;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.Window;
import android.widget.Toast;

import com.elvevik.koudai.R;
import com.elvevik.koudai.application.InstallInfo;
import com.elvevik.koudai.h.Logger;
import com.elvevik.koudai.h.LoggerFactory;
import com.elvevik.koudai.l.ServerConfig;
import com.elvevik.koudai.util.PreferenceUtil2;
import com.elvevik.koudai.util.ToastUtil;

import org.json.JSONObject;

@SuppressWarnings("deprecation")
public class DebugActivity extends PreferenceActivity implements Preference.OnPreferenceChangeListener,
        Preference.OnPreferenceClickListener {
    private static final Logger logger = LoggerFactory.getLogger("debug");

    private CheckBoxPreference consoleLogPref;

    private CheckBoxPreference fileLogPref;

    private EditTextPreference dataServerPref;

    private EditTextPreference updateServerPref;

    private Preference installInfoPref;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // A window feature must be requested before content is added, so this precedes
        // super.onCreate and addPreferencesFromResource.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        PreferenceUtil2.init();
        setTitle(R.string.kd_app_name);
        addPreferencesFromResource(R.xml.kd_debug_preferences);

        consoleLogPref = (CheckBoxPreference) findPreference("logable_console");
        fileLogPref = (CheckBoxPreference) findPreference("logable_file");
        dataServerPref = (EditTextPreference) findPreference("data_server");
        updateServerPref = (EditTextPreference) findPreference("update_server");
        installInfoPref = findPreference("installInfo");

        Preference preference = findPreference("switch_formal_server");
        preference.setOnPreferenceClickListener(this);

        preference = findPreference("switch_test_server");
        preference.setOnPreferenceClickListener(this);

        preference = findPreference("switch_default_server");
        preference.setOnPreferenceClickListener(this);

        preference = findPreference("commit_errorlog");
        preference.setOnPreferenceClickListener(this);

        preference = findPreference("data_server");
        preference.setOnPreferenceChangeListener(this);

        preference = findPreference("update_server");
        preference.setOnPreferenceChangeListener(this);

        // "logable" gets a change listener but no field, since its value is only copied into
        // LoggerFactory.logEnabled.
        preference = findPreference("logable");
        preference.setOnPreferenceChangeListener(this);

        consoleLogPref.setOnPreferenceChangeListener(this);
        fileLogPref.setOnPreferenceChangeListener(this);

        refreshServerSummaries();
        showInstallInfo();

        logger.info("enter to debug model");
    }

    /**
     * The summary always shows the typed text, but ServerConfig changes only for a non-empty
     * value, so clearing the field keeps the previous server in use.
     */
    private void setDataServer(String vaule) {
        dataServerPref.setSummary(vaule);
        if (!TextUtils.isEmpty(vaule)) {
            ServerConfig.dataServer = vaule;
        }
    }

    private void setUpdateServer(String vaule) {
        updateServerPref.setSummary(vaule);
        if (!TextUtils.isEmpty(vaule)) {
            ServerConfig.updateServer = vaule;
        }
    }

    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {
        String key = preference.getKey();
        if ("data_server".equals(key)) {
            setDataServer(newValue.toString());
        } else if ("update_server".equals(key)) {
            setUpdateServer(newValue.toString());
        } else if ("logable".equals(key)) {
            LoggerFactory.logEnabled = Boolean.parseBoolean(newValue.toString());
        } else if ("logable_console".equals(key)) {
            // Console and file output are kept mutually exclusive: checking one unchecks the
            // other. Log mode 0 goes with console enabled and 1 with file enabled.
            boolean enable = Boolean.parseBoolean(newValue.toString());
            fileLogPref.setChecked(!enable);
            if (enable) {
                LoggerFactory.setLogMode(0);
            } else {
                LoggerFactory.setLogMode(1);
            }
        } else if ("logable_file".equals(key)) {
            boolean enable = Boolean.parseBoolean(newValue.toString());
            consoleLogPref.setChecked(!enable);
            if (enable) {
                LoggerFactory.setLogMode(1);
            } else {
                LoggerFactory.setLogMode(0);
            }
        }
        return true;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        // Returns false whichever key was clicked.
        String key = preference.getKey();
        if ("switch_formal_server".equals(key)) {
            switchToFormalServer();
        } else if ("switch_test_server".equals(key)) {
            switchToTestServer();
        } else if ("switch_default_server".equals(key)) {
            switchToDefaultServer();
        } else if ("commit_errorlog".equals(key)) {
            commitErrorLog();
        }
        return false;
    }

    private void commitErrorLog() {
        PreferenceUtil2.commitErrorLog(this);
    }

    private void switchToFormalServer() {
        // Reads any saved "data_server_config" and "update_server_config" overrides, falling back
        // to string resources, and copies them into the live keys. commit writes them before
        // refreshServerSummaries reads the same keys back.
        SharedPreferences defaultSharedPreferences = PreferenceManager
                .getDefaultSharedPreferences(this);
        SharedPreferences.Editor edit = defaultSharedPreferences.edit();
        String formalDataServer = defaultSharedPreferences.getString("data_server_config",
                getString(R.string.kd_data_server));
        String formalUpdateServer = defaultSharedPreferences.getString("update_server_config",
                getString(R.string.kd_update_server));
        edit.putString("data_server", formalDataServer);
        edit.putString("update_server", formalUpdateServer);
        edit.commit();
        refreshServerSummaries();
        ToastUtil.makeText(this, "已切换到正式服务器配置", Toast.LENGTH_SHORT).show();
    }

    private void switchToTestServer() {
        // Same steps as switchToFormalServer, using the test override keys and test resource
        // defaults.
        SharedPreferences defaultSharedPreferences = PreferenceManager
                .getDefaultSharedPreferences(this);
        SharedPreferences.Editor edit = defaultSharedPreferences.edit();
        String formalDataServer = defaultSharedPreferences.getString("test_data_server_config",
                getString(R.string.kd_test_data_server));
        String formalUpdateServer = defaultSharedPreferences.getString("test_update_server_config",
                getString(R.string.kd_test_update_server));
        edit.putString("data_server", formalDataServer);
        edit.putString("update_server", formalUpdateServer);
        edit.commit();
        refreshServerSummaries();
        ToastUtil.makeText(this, "已切换到测试服务器配置", Toast.LENGTH_SHORT).show();
    }

    private void switchToDefaultServer() {
        PreferenceUtil2.resetServerConfig(this);
        refreshServerSummaries();
        ToastUtil.makeText(this, "已切换到安装时服务器配置", Toast.LENGTH_SHORT).show();
    }

    /**
     * An empty stored value shows an empty summary but leaves the matching ServerConfig field
     * unchanged.
     */
    private void refreshServerSummaries() {
        SharedPreferences defaultSharedPreferences = PreferenceManager
                .getDefaultSharedPreferences(this);
        String dataServer = defaultSharedPreferences.getString("data_server", "");
        String updateServer = defaultSharedPreferences.getString("update_server", "");
        dataServerPref.setSummary(dataServer);
        updateServerPref.setSummary(updateServer);
        if (!TextUtils.isEmpty(dataServer)) {
            ServerConfig.dataServer = dataServer;
        }
        if (!TextUtils.isEmpty(updateServer)) {
            ServerConfig.updateServer = updateServer;
        }
    }

    private void showInstallInfo() {
        InstallInfo info = readInstallInfo();
        if (info != null) {
            String text = null;
            // Equal old and new version names count as a fresh install; different names produce
            // the upgrade text showing both.
            if (info.newVersionName.equals(info.oldVersionName)) {
                text = "全新安装，当前版本号：" + info.newVersionName;
            } else {
                text = "升级安装，当前版本号：" + info.newVersionName + "，升级前版本号：" + info.oldVersionName;
            }
            installInfoPref.setSummary(text);
        }
    }

    /**
     * Any failure, such as a missing key or malformed JSON, returns null, and showInstallInfo then
     * leaves the summary as it was.
     */
    private InstallInfo readInstallInfo() {
        try {
            String jsonString = PreferenceUtil2.getString(getApplicationContext(),
                    "app_install_info");
            if (!TextUtils.isEmpty(jsonString)) {
                final JSONObject json = new JSONObject(jsonString);
                InstallInfo info = new InstallInfo();
                info.oldVersionName = json.getString("oldVersionName");
                info.newVersionName = json.getString("newVersionName");
                return info;
            }
        } catch (Exception e) {
        }
        return null;
    }

}
