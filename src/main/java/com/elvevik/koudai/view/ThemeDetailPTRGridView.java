/*
 * Pull-to-refresh grid that gives its base class a GridHeaderView and a GridFooterView, and keeps
 * both so titles and custom text can be set on them later. The views exist only after the base
 * class calls createHeaderView and createFooterView. Until then the title setters do nothing.
 */
package com.elvevik.koudai.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.elvevik.koudai.R;
import com.elvevik.koudai.view.pulltorefresh.AbsPullToRefreshGridView;
import com.elvevik.koudai.view.pulltorefresh.PTRFooterView;
import com.elvevik.koudai.view.pulltorefresh.PTRHeaderView;

public class ThemeDetailPTRGridView extends AbsPullToRefreshGridView {

    private PTRHeaderView headerView;
    private PTRFooterView footerView;
    
    public ThemeDetailPTRGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    
    @Override
    public PTRFooterView createFooterView(Context context) {
        footerView = new GridFooterView(this, context);
        return footerView;
    }
    
    public void setHeaderTitle(String s){
    	if(headerView!=null){
    		String newThemeTitle = s;
    		// Titles longer than 17 characters become their first 16 plus "...". For example, a
    		// 20-character title becomes 19 characters, while exactly 17 is kept whole.
    		if(newThemeTitle.length()>17) newThemeTitle=newThemeTitle.substring(0,16)+"...";
    		((TextView)headerView.findViewById(R.id.newThemeTitle)).setText(newThemeTitle);
    	}
    }
    
    @Override
    public PTRHeaderView createHeaderView(Context context) {
        // Called by the base class; the stored reference lets setHeaderTitle and
        // setHeaderCustomText reach this header.
        headerView = new GridHeaderView(this, context);
        return headerView;
    }
    
    public void setFooterTitle(String s){
    	if(footerView!=null){
    		String newThemeTitle = s;
    		if(newThemeTitle.length()>17) newThemeTitle=newThemeTitle.substring(0,16)+"...";
    		((TextView)footerView.findViewById(R.id.newThemeTitle)).setText(newThemeTitle);
    	}
    }
    
    public void setHeaderCustomText(String s) {
        headerView.setCustomText(s);
    }
   
    public void setFooterCustomText(String s) {
        footerView.setCustomText(s);
    }
}
