/*
 * Activity that inflates the material center layout and puts a new MaterialCenterFragment into its
 * root container.
 */
package com.mt.mttt.materialCenter;

import android.os.Bundle;

import com.mt.mttt.R;
import com.mt.mttt.activity.MTFragmentActivity;

public class MaterialCenterActivity extends MTFragmentActivity {
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.material_center_activity);

    MaterialCenterFragment fragment = new MaterialCenterFragment();
    getSupportFragmentManager().beginTransaction().replace(R.id.rlayout_root, fragment).commit();
  }
}
