package com.elvevik.koudai.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.elvevik.koudai.R;
import com.elvevik.koudai.channel.ChannelAddHelper;
import com.elvevik.koudai.channel.ChannelAddListener;
import com.elvevik.koudai.fragment.BabyClusterFragment;
import com.elvevik.koudai.log.LoggerFactory;
import com.elvevik.koudai.request.CategoryResult;
import com.elvevik.koudai.util.ToastUtil;
import com.elvevik.koudai.view.MoreButtonView;

/**
 * 宝贝簇页面，内容由Fragment显示
 */
public class BabyClusterActivity extends BaseActivity implements View.OnClickListener, ChannelAddListener {
    
    private MoreButtonView moreButton;
    private BabyClusterFragment fragment;
    private String guessId, guessName, referPath;
    private View addButton;
    CategoryResult clusterInfo;

    private void readIntentExtras(Intent intent) {
        guessId = intent.getStringExtra("guessid");
        guessName = intent.getStringExtra("guessname");
        referPath = intent.getStringExtra("refer_path");
        if (!TextUtils.isEmpty(guessName)) {
            setTitle(guessName);
        }
    }
    
    /**
     * 更新收藏状态
     */
    void updateFavoriteState(CategoryResult clusterResult) {
        if (clusterResult != null) {
            clusterInfo = clusterResult;
        }
        if (clusterInfo != null) {
            addButton.setVisibility(clusterInfo.collectStatus == 1? View.GONE : View.VISIBLE);
            addButton.setSelected(clusterInfo.collectStatus == 1);
        }
    }
    
    private void setTitle(String title) {
        TextView titleView = (TextView)findViewById(R.id.title);
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams)titleView.getLayoutParams();
        int all = ToastUtil.getScreenWidth(this);
        lp.width = (int)(all * 0.7);
        lp.addRule(RelativeLayout.CENTER_IN_PARENT);
        titleView.setLayoutParams(lp);
        titleView.setText(title);
    }

    private void clearOverlay() {
        fragment = new ClusterFragmentHost(this);
        Bundle argumentsBundle = new Bundle();
        argumentsBundle.putString("guessid", guessId);
        argumentsBundle.putString("guessname", guessName);
        argumentsBundle.putString("refer_path", referPath);
        FragmentTransaction mFragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragment.setArguments(argumentsBundle);
        mFragmentTransaction.replace(R.id.layout_content, fragment, "babyClusterFragment");
        mFragmentTransaction.commit();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        readIntentExtras(intent);
        clusterInfo = null;
        addButton.setVisibility(View.GONE);
        addButton.setSelected(false);
        clearOverlay();
    }
    
    private void toggleChannelAdd() {
        ChannelAddHelper helper = new ChannelAddCallback(this, this, this);
        if (addButton.isSelected()) {
            if (!helper.removeChannel(clusterInfo)) return;
            LoggerFactory.trackEvent(R.string.kd_flurry_event_1197, "频道删除来源", "簇");
            LoggerFactory.trackEvent(R.string.kd_flurry_event_1198, "簇", clusterInfo.name);
            ToastUtil.makeToast(this, "已取消添加", Toast.LENGTH_SHORT).show();
        }else {
            if (!helper.addChannel(clusterInfo)) return;
            LoggerFactory.trackEvent(R.string.kd_flurry_event_1195, "频道添加来源", "簇-猜你喜欢");
            LoggerFactory.trackEvent(R.string.kd_flurry_event_1196, "簇-猜你喜欢", clusterInfo.name);
            ToastUtil.makeToast(this, "已添加到收藏专辑中", Toast.LENGTH_SHORT).show();
            addButton.startAnimation(AnimationUtils.loadAnimation(this, R.anim.kd_channel_fade_out));
            addButton.setVisibility(View.GONE);
        }
        addButton.setSelected(!addButton.isSelected());
    }
    
    private void openSearch() {
        Intent intent = new Intent(this, SearchNewActivity.class);
        startActivity(intent);
        LoggerFactory.trackEvent(R.string.kd_flurry_event_1441, "搜索入口", "簇宝贝详情页");
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if(id == R.id.channeladd){
            toggleChannelAdd();
        } else if (id == R.id.searchbut){
            openSearch();
        } else if(id == R.id.more_button){
            moreButton.showMenu(moreButton.getMenuItems(1), null);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.kd_baby_cluster);
        addButton = findViewById(R.id.channeladd);
        addButton.setOnClickListener(this);
        moreButton = (MoreButtonView) findViewById(R.id.more_button);
        moreButton.setOnClickListener(this);
        findViewById(R.id.back).setOnClickListener(backClickListener);
        findViewById(R.id.searchbut).setOnClickListener(this);
        readIntentExtras(getIntent());
        clearOverlay();
        LoggerFactory.trackEvent(R.string.kd_flurry_event_1254, "标签-进图片墙", "标签");
    }

}
