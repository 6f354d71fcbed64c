/*
 * Pull-to-refresh list that gives its base class a ListHeaderView and a ListFooterView, and keeps
 * both so their titles and custom text can be changed later. The title and custom-text setters use
 * these stored views, which are assigned only when the base class calls createHeaderView and
 * createFooterView.
 */
package com.elvevik.koudai.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.elvevik.koudai.R;
import com.elvevik.koudai.view.pulltorefresh.AbsPullToRefreshListView;
import com.elvevik.koudai.view.pulltorefresh.PTRFooterView;
import com.elvevik.koudai.view.pulltorefresh.PTRHeaderView;

public class ThemeDetailPTRListView extends AbsPullToRefreshListView {

    private PTRHeaderView headerView;
    private PTRFooterView footerView;
    
    public ThemeDetailPTRListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ThemeDetailPTRListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public PTRFooterView createFooterView(Context context) {
        // Called by the base class; this is the only place footerView is assigned.
        footerView = new ListFooterView(this, context);
        return footerView;
    }
    
    public void setHeaderTitle(String s){
		String newThemeTitle = s;
		// Titles longer than 17 characters are cut to their first 16 plus "...". For example, a
		// 20-character title shows as 19 characters.
		if(newThemeTitle.length()>17) newThemeTitle=newThemeTitle.substring(0,16)+"...";
		((TextView)headerView.findViewById(R.id.newThemeTitle)).setText(newThemeTitle);
    }
    
    @Override
    public PTRHeaderView createHeaderView(Context context) {
        // Called by the base class; this is the only place headerView is assigned.
        headerView = new ListHeaderView(this, context);
        return headerView;
    }
    
    public void setFooterTitle(String s){
		String newThemeTitle = s;
		// Applies the same 17-character cut to the newThemeTitle text inside the footer.
		if(newThemeTitle.length()>17) newThemeTitle=newThemeTitle.substring(0,16)+"...";
		((TextView)footerView.findViewById(R.id.newThemeTitle)).setText(newThemeTitle);
    }
    
    
    public void setHeaderCustomText(String s) {
        headerView.setCustomText(s);
    }
   
    public void setFooterCustomText(String s) {
        footerView.setCustomText(s);
    }
    
}
