/*
 * Builds a two-level country list for an expandable list view with sticky headers. The data is a
 * JSON array read from a file in app storage, or from a bundled asset of the same name when that
 * file is absent. Consecutive entries that share an initial are gathered into one group of
 * CountryItem objects, and groups holds those groups in order. Every group is expanded after the
 * adapter is set.
 */
package com.elvevik.koudai.activity;

import android.os.Bundle;
import android.text.TextUtils;

import com.elvevik.koudai.R;
import com.elvevik.koudai.util.PreferenceUtil2;
import com.elvevik.koudai.view.SuspendExpandableListView;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

/**
 * 国家列表
 *
 */
public class SelectCountryActivity extends BaseActivity {
	private SuspendExpandableListView countryList;
	List groups;
	private List currentGroup;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.kd_select_country);
		findViewById(R.id.back).setOnClickListener(backClickListener);
		countryList = (SuspendExpandableListView) findViewById(R.id.country_list);
		currentGroup = new ArrayList<CountryItem>();
		groups = new ArrayList();
		// This must run before the expand loop below, which uses the size of the groups filled
		// here.
		clearOverlay();
		countryList.setAdapter(new CountryListAdapter(this));
		countryList.setStickyEnabled(true);
		for (int i = 0; i < groups.size(); i++) {
			countryList.expandGroup(i);
		}
		countryList.setOnChildClickListener(new CountryClickListener(this));
	}
	private void clearOverlay() {
		currentGroup.clear();
		groups.clear();
		InputStream in = null;
		try {
			File file = new File(getFilesDir(), "zh_zero_code.txt");
			// A copy in the app's files directory takes precedence over the bundled asset.
			if (file.exists()) {
				in = new FileInputStream(file);
			} else {
				in = this.getAssets().open("zh_zero_code.txt");
			}

			String json = new String(PreferenceUtil2.readBytes(in));
			// An empty source leaves groups empty, so the list shows nothing.
			if (TextUtils.isEmpty(json))
				return;
			JSONArray list = new JSONArray(json);
			String iso = "";
			for (int i = 0; i < list.length(); i++) {
				try {
					String iso1 = list.getJSONObject(i).getString("i");
					// Grouping relies on entries sorted by initial, compared case-insensitively.
					// For example, initials A, A, B give groups [A, A] and [B]; an A appearing
					// again after B would start a third group.
					if (iso.equalsIgnoreCase(iso1)) {
						CountryItem countryItem = new CountryItem(this);
						countryItem.initial = iso;
						countryItem.code = list.getJSONObject(i).getInt("c");
						countryItem.name = list.getJSONObject(i).getString("n");
						currentGroup.add(countryItem);
						// The last entry closes its group here because no later entry will.
						if (i == list.length() - 1) {
							groups.add(currentGroup);
						}
					} else {
						if (currentGroup.size() > 0) {
							groups.add(currentGroup);
							currentGroup = new ArrayList<CountryItem>();
						}
						iso = iso1;
						CountryItem item = new CountryItem(this);
						item.initial = iso1;
						item.code = list.getJSONObject(i).getInt("c");
						item.name = list.getJSONObject(i).getString("n");
						currentGroup.add(item);
						if (i == list.length() - 1) {
							groups.add(currentGroup);
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// Adds the open group when the loop ended without closing it, for example when the
			// last entry failed to parse. The identity check keeps a group that was already added
			// from being added twice.
			if (currentGroup.size() > 0 && (groups.isEmpty() || groups.get(groups.size() - 1) != currentGroup)) {
				groups.add(currentGroup);
			}
		} catch (Exception e) {
			Logger.log("load default category error", e);
		} finally {
			if (in != null) {
				try {
					in.close();
				} catch (Exception e) {
				}
			}
		}
	}
}
