/*
 * Full-screen list of the image URLs passed in the "imgs" extra. Tapping any row closes the
 * screen, and closing fades out and, 600 ms later, posts a FinishRunnable carrying the "requestID"
 * extra on the shared handler.
 */
package com.elvevik.koudai.activity;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;

import com.elvevik.koudai.R;

import java.util.ArrayList;

public class BabyImgListActivity extends BaseActivity implements AdapterView.OnItemClickListener{

	@Override
    public void finish() {
        super.finish();
        overridePendingTransition(0, R.anim.kd_fade_out);
        String requestID = getIntent().getStringExtra("requestID");
        handler.postDelayed(new FinishRunnable(this, requestID), 600);
    }
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.kd_baby_detail_imgs);
		ListView lv = (ListView) findViewById(R.id.listview);
		ArrayList<String> imgs = getIntent().getStringArrayListExtra("imgs");
		ImgListAdapter imageAdapter = new ImgListAdapter(this, imgs);
		lv.setAdapter(imageAdapter);
		lv.setOnItemClickListener(this);
	}

	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id) {
		finish();
	}
	
	// 从geilicdn图片地址中"_"与"."之间的尺寸后缀解析比例
	double parseImageRatio(String url){
		// The first number is read as h and the second as w, giving w/h. For example,
		// "..._400x300.jpg" gives h=400, w=300 and a ratio of 0.75. A URL without "geilicdn",
		// without exactly two numbers, or whose numbers fail to parse returns 0.
		double ratio = 0;
		if(url.indexOf("geilicdn")>=0){
			try{
				String msp = url.substring(url.lastIndexOf("_") + 1, url.lastIndexOf("."));
				String[] str = msp.split("x");
				if(str.length == 2){
					int h = Integer.parseInt(str[0]);
					int w = Integer.parseInt(str[1]);
					ratio = (double) w / Double.parseDouble(h+"");
				}
			}catch (Exception e) {
				log.debug("tranfer url error",e);
			}
		}
		return ratio;
	}
}
