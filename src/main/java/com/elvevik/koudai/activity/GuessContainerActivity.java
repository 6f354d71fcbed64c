/*
 * Shows a guess list that is fetched by a single request and hosted in a fragment. onCreate and
 * retry both call loadGuessData, which switches to the loading view and executes a
 * GuessListRequest. A result is wrapped in a GuessFragment that is put into the container under
 * the tag "guess_tag", and an error shows the error view instead. Touch-down events go to that
 * fragment, found again by its tag, unless the side menu is open. The more button opens a menu,
 * and the search button opens the search screen.
 */
package com.elvevik.koudai.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.app.FragmentTransaction;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.elvevik.koudai.R;
import com.elvevik.koudai.g.GuessFragment;
import com.elvevik.koudai.h.LoggerFactory;
import com.elvevik.koudai.request.GuessListRequest;
import com.elvevik.koudai.request.GuessResponse;
import com.elvevik.koudai.request.RequestError;
import com.elvevik.koudai.view.LoadingInfoView;
import com.elvevik.koudai.view.MoreButtonView;
import com.elvevik.koudai.view.RefreshListener;
import com.elvevik.koudai.view.menu.MenuLayout;

import java.util.HashMap;
import java.util.Map;

public class GuessContainerActivity extends BaseActivity implements View.OnClickListener, RefreshListener{
    private ViewGroup guessContainer;
    private MenuLayout menuLayout;
    private LoadingInfoView loadingInfoView;
    private MoreButtonView moreButton;

    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.kd_guess_container);
        // The container holds the fragment. It stays hidden until a result has been placed in it.
        guessContainer = ((ViewGroup) findViewById(R.id.guess_container));
        menuLayout = ((MenuLayout) findViewById(R.id.layout_menu));
        loadingInfoView = ((LoadingInfoView) findViewById(R.id.loadinginfoview));
        // A retry from the error view calls onRefresh on this activity, which loads the data
        // again.
        loadingInfoView.setRetryListener(this);
        moreButton = (MoreButtonView) findViewById(R.id.more_button);
        moreButton.setOnClickListener(this);
        findViewById(R.id.back).setOnClickListener(backClickListener);
        findViewById(R.id.searchbut).setOnClickListener(this);
        loadGuessData();
    }
    
    private void loadGuessData() {
        showLoading();
        Map<String, String> params = new HashMap<String, String>();
        params.put("limit", "1");
        params.put("minTimeStamp", "0");
        // The timestamp window runs from 0 to Long.MAX_VALUE, written out as a string. With
        // "limit" set to "1", no time bound is applied.
        params.put("maxTimeStamp", "9223372036854775807");
        params.put("flag", "0");
        
        // The request carries a message from the inherited handler with what set to 100. The
        // request code given to the callbacks below is not checked, so any result is handled as
        // guess data.
        Message msg = handler.obtainMessage(100);
        new GuessListRequest(this, params, msg).execute();
    }
    
    private void showLoading() {
        // The container is hidden while loading, so a fragment from an earlier load is not shown
        // next to the spinner.
        guessContainer.setVisibility(View.GONE);
        loadingInfoView.setVisibility(View.VISIBLE);
        loadingInfoView.showLoading();
    }
    
    private void showLoadFailed() {
        // This does the same view swap as showLoading, but the info view is put into its error
        // state.
        guessContainer.setVisibility(View.GONE);
        loadingInfoView.setVisibility(View.VISIBLE);
        loadingInfoView.showError(true, new String[0]);
    }

    @Override
    protected void onRequestError(int request, RequestError error) {
        super.onRequestError(request, error);
        showLoadFailed();
    }

    @Override
    protected void onRequestResult(int request, Object result) {
        super.onRequestResult(request, result);
        try {
            Bundle args = new Bundle();
            // A result that is not a GuessResponse throws here. The exception is logged below and
            // the error view with retry is shown.
            args.putSerializable("data", (GuessResponse) result);
            GuessFragment fragment = new GuessFragment();
            fragment.setArguments(args);

            // replace, not add, makes a reload swap out the previous fragment. Only one fragment
            // then holds the "guess_tag" tag, and onTouchDown finds the newest one.
            FragmentTransaction trans = super.getSupportFragmentManager().beginTransaction();
            trans.replace(R.id.guess_container, fragment, "guess_tag");
            trans.commit();

            // The views are switched only after the transaction has been committed without an
            // exception. Any failure above goes to the catch block and shows the error view.
            guessContainer.setVisibility(View.VISIBLE);
            loadingInfoView.setVisibility(View.GONE);
        } catch (Exception e) {
            logger.error("onSuccess error", e);
            showLoadFailed();
        }
    }

    @Override
    public boolean onTouchDown(MotionEvent event) {
        if (menuLayout.isOpened()) {
            return false;
        }
        GuessFragment fragment = (GuessFragment) super.getSupportFragmentManager().findFragmentByTag("guess_tag");
        if (fragment != null) {
            try {
                return fragment.dispatchTouch(event.getX(), event.getY());
            } catch (Exception e) {
                // touch handling failures are ignored
            }
        }
        return false;
    }
    @Override
    public void onRefresh() {
        loadGuessData();
    }
    @Override
    public void onClick(View v) {
        // The only other view that uses this click listener is the search button. The back button
        // has its own listener.
        if (v.getId() == R.id.more_button) {
            moreButton.showMenu(moreButton.getMenuItems(2),null);
        } else {
            openSearch();
        }
        
       
    }
    private void openSearch() {
        Intent intent = new Intent(GuessContainerActivity.this, SearchNewActivity.class);
        startActivity(intent);
        // Logs the search-entry event with two string attributes that name this screen as the
        // source.
        LoggerFactory.logEvent(R.string.kd_flurry_event_1441,"搜索入口","猜你喜欢");
    }
}
