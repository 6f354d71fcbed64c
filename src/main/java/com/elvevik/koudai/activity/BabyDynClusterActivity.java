package com.elvevik.koudai.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.elvevik.koudai.R;
import com.elvevik.koudai.fragment.BabyDynClusterFragment;
import com.elvevik.koudai.log.LoggerFactory;
import com.elvevik.koudai.view.MoreButtonView;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 动态簇页面，内容由Fragment显示
 */
public class BabyDynClusterActivity extends BaseActivity implements View.OnClickListener {
    private MoreButtonView moreButton;
    private TextView titleView;
    

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.kd_baby_dyncluster);
        findViewById(R.id.back).setOnClickListener(backClickListener);
        findViewById(R.id.searchbut).setOnClickListener(this);
        moreButton = (MoreButtonView) findViewById(R.id.more_button);
        moreButton.setOnClickListener(this);
        
        String guessName = getIntent().getStringExtra("guessname");
        
        TextView textView = (TextView)findViewById(R.id.title);
        textView.setText(guessName);
        this.titleView = textView;
        clearOverlay();
    }
    
    private void clearOverlay() {
        String guessName = getIntent().getStringExtra("guessname");
        String referPath = getIntent().getStringExtra("refer_path");
        String entryParams = getIntent().getStringExtra("entry_param");
        String clusterId = null;
        String columnId = null;
        if (!TextUtils.isEmpty(entryParams)) {
            try {
                JSONObject jobj = new JSONObject(entryParams);
                clusterId = jobj.optString("cluster_id");
                columnId = jobj.optString("column_id");
            }catch (JSONException ex) {
                log.debug("add dyn cluster params error", ex);
            }
        }
        
        Bundle argumentsBundle = new Bundle();
        argumentsBundle.putString("guessid", clusterId);
        argumentsBundle.putString("guessname", guessName);
        argumentsBundle.putString("refer_path", referPath);
        argumentsBundle.putString("column_id", columnId);

        FragmentTransaction mFragmentTransaction = getSupportFragmentManager().beginTransaction();

        BabyDynClusterFragment babyClusterNewFragment = new BabyDynClusterFragment();
        babyClusterNewFragment.setArguments(argumentsBundle);
        mFragmentTransaction.replace(R.id.layout_content, babyClusterNewFragment,
                "babyDynClusterFragment");
        mFragmentTransaction.commit();
    }
    
    private void openSearch() {
        Intent intent = new Intent(this, SearchNewActivity.class);
        startActivity(intent);
        LoggerFactory.trackEvent(R.string.kd_flurry_event_1441, "搜索入口", "默认设备配件频道");
    }
    
    public void setTitle(String position) {
        if (!TextUtils.isEmpty(position)) {
            titleView.setText(position);
        }
    }
    
    @Override
    public void onClick(View view) {
        int id = view.getId();
        if(id == R.id.more_button){
            moreButton.showMenu(moreButton.getMenuItems(1), null);
        }else if (id == R.id.searchbut){
            openSearch();
        }
    }
    
}
