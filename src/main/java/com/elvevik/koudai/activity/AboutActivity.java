package com.elvevik.koudai.activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.elvevik.koudai.R;
import com.elvevik.koudai.util.ToastUtil;

public class AboutActivity extends BaseActivity{

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.kd_set_update_version);
        TextView versiontitle=(TextView)this.findViewById(R.id.versiontitle);
        versiontitle.setText(R.string.kd_versiontitle);
        this.findViewById(R.id.detailback).setOnClickListener(backClickListener);
        ImageView titleIcon=(ImageView)this.findViewById(R.id.titleIcon);
        titleIcon.setImageResource(R.drawable.kd_two_dimension_code);
        TextView version = (TextView)this.findViewById(R.id.version);
        version.setText(ToastUtil.getVersionName(this));
        TextView copyRight = (TextView)this.findViewById(R.id.copyRight);
        copyRight.setText(R.string.kd_copyDate);
        TextView copyRightEN = (TextView)this.findViewById(R.id.copyRightEN);
        copyRightEN.setText(R.string.kd_copyRightEN);
        TextView allCopyRight = (TextView)this.findViewById(R.id.allCopyRight);
        allCopyRight.setText(R.string.kd_allCopyRight);
        
    }
   
}
