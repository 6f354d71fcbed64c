/*
 * Linear layout that shows a favorites status: either a loading indicator or a message with a tip
 * image, plus an optional action button. bindItem loads a FavoriteItem for the given id through
 * FavoriteItemLoader to set the button's text and visibility. A click loads the item again by the
 * same id and runs the action FavoriteActionFactory builds for it. showLoading and showMessage
 * switch between the loading and tip containers.
 */
package com.elvevik.koudai.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elvevik.koudai.R;
import com.elvevik.koudai.action.FavoriteAction;
import com.elvevik.koudai.action.FavoriteActionFactory;
import com.elvevik.koudai.action.FavoriteItem;
import com.elvevik.koudai.request.FavoriteItemLoader;

public class FavoriteInfoView extends LinearLayout implements View.OnClickListener {

    private LayoutInflater inflater;

    private TextView messageView;

    private ImageView tipView;

    private Button actionButton;
    
    /**
     * -1 until bindItem is called; a click before that loads with -1.
     */
    private int itemId = -1;

    public FavoriteInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);

        inflater = LayoutInflater.from(getContext());
        inflater.inflate(R.layout.kd_favorite_infoview, this);

        messageView = (TextView) findViewById(R.id.message);
        tipView = (ImageView) findViewById(R.id.tipview);
        actionButton = (Button) findViewById(R.id.actionbut);
        actionButton.setOnClickListener(this);
    }

    /**
     * The loading and tip containers are toggled together so only one of them shows.
     */
    public void showLoading() {
        findViewById(R.id.tipviewparent).setVisibility(View.GONE);
        findViewById(R.id.loadingparent).setVisibility(View.VISIBLE);
    }

    public void setTipImage(int resId) {
        tipView.setImageResource(resId);
    }

    public void showMessage(String message) {
        messageView.setText(message);
        findViewById(R.id.tipviewparent).setVisibility(View.VISIBLE);
        findViewById(R.id.loadingparent).setVisibility(View.GONE);
    }

    public void bindItem(int itemId) {
        this.itemId = itemId;
        
        // The item is used here only to set up the button and is not kept; onClick loads it again.
        FavoriteItem item = FavoriteItemLoader.load(getContext(), this.itemId);
        // The button is shown only when the item has action text, and hidden otherwise.
        if (item != null && !TextUtils.isEmpty(item.actionText)) {
            actionButton.setText(item.actionText);
            actionButton.setVisibility(View.VISIBLE);
        } else {
            actionButton.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        // Loaded fresh on each click and passed to the factory even if null.
        FavoriteItem item = FavoriteItemLoader.load(getContext(),itemId);
        
        FavoriteAction action = FavoriteActionFactory.create(getContext(), item);
        
        // The factory may return null, and then the click does nothing.
        if (action != null) {
            action.execute();
        }
    }
}
