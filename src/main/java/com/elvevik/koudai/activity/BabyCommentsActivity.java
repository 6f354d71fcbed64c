package com.elvevik.koudai.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.elvevik.koudai.R;
import com.elvevik.koudai.log.LoggerFactory;
import com.elvevik.koudai.view.MoreButtonView;

import java.util.List;

/**
 * 宝贝详情评论Activity
 *
 */
public class BabyCommentsActivity extends BaseActivity implements View.OnClickListener{
    
    private MoreButtonView moreButton;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        List comments = (List) this.getIntent().getSerializableExtra("comments");
        super.onCreate(savedInstanceState);
        setContentView(R.layout.kd_baby_detail_comments);
        
        findViewById(R.id.back).setOnClickListener(this);
        
        ListView listView = ((ListView)findViewById(R.id.listView));
        listView.setAdapter(new CommentsAdapter(this, comments));
        
        moreButton = (MoreButtonView) findViewById(R.id.more_button);
        moreButton.setOnClickListener(this);
        findViewById(R.id.searchbut).setOnClickListener(this);
    }
    
    private void clearOverlay() {
        final Intent intent = new Intent(this, SearchNewActivity.class);
        intent.putExtra("filter", "goods");
        startActivity(intent);
        LoggerFactory.trackEvent(R.string.kd_flurry_event_1441, "搜索入口", "评论页");
    }

    @Override
    public void onClick(View view) {
        final int id = view.getId();
        
        if (id == R.id.back) {
            finish();
        }
        else if (id == R.id.more_button) {//更多按钮点击
            moreButton.showMenu(moreButton.getMenuItems(1), null);
        }else if (id == R.id.searchbut) {
            clearOverlay();
        }
    }
}
