package com.elvevik.koudai.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.elvevik.koudai.R;
import com.elvevik.koudai.view.pulltorefresh.AbsPullToRefreshListView;
import com.elvevik.koudai.view.pulltorefresh.PTRFooterView;
import com.elvevik.koudai.view.pulltorefresh.PTRHeaderView;

public class ThemeDetailPTRListView extends AbsPullToRefreshListView {

    private PTRHeaderView headerView3;
    private PTRFooterView footerView3;
    
    public ThemeDetailPTRListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ThemeDetailPTRListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public PTRFooterView createFooterView(Context context) {
        footerView3 = new ListFooterView(this, context);
        return footerView3;
    }
    
    /**
     * Unlike the grid version there is no null check, so the header must already exist. s must be
     * non-null.
     */
    public void setHeaderTitle(String s){
		String newThemeTitle = s;
		// Titles over 17 chars become their first 16 plus "...", e.g. a 20-char title shows as 19.
		if(newThemeTitle.length()>17) newThemeTitle=newThemeTitle.substring(0,16)+"...";
		((TextView)headerView3.findViewById(R.id.newThemeTitle)).setText(newThemeTitle);
    }
    
    @Override
    public PTRHeaderView createHeaderView(Context context) {
        headerView3 = new ListHeaderView(this, context);
        return headerView3;
    }
    
    public void setFooterTitle(String s){
		String newThemeTitle = s;
		if(newThemeTitle.length()>17) newThemeTitle=newThemeTitle.substring(0,16)+"...";
		((TextView)footerView3.findViewById(R.id.newThemeTitle)).setText(newThemeTitle);
    }
    
    
    /**
     * Needs createHeaderView to have run first.
     */
    public void setHeaderText3(String s) {
        headerView3.setCustomText(s);
    }
   
    public void setFooterText3(String s) {
        footerView3.setCustomText(s);
    }
    
}
