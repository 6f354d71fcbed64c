/*
 * Shows the theme management screen: it sets the layout and, on every onCreate, replaces the
 * rlayout_root container's content with a new MaterialThemeManageFragment.
 */
package com.mt.mttt.materialManage;

import android.os.Bundle;

import com.mt.mttt.R;
import com.mt.mttt.activity.MTFragmentActivity;

public class MaterialThemeManage extends MTFragmentActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.material_theme_manage_activity);
        MaterialThemeManageFragment fragment = new MaterialThemeManageFragment();
        getSupportFragmentManager().beginTransaction().replace(R.id.rlayout_root, fragment).commit();
    }
}
