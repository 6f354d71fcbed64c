/*
 * View that shows a "more" popup menu anchored to itself. getMenuItems builds the items for a menu
 * type. showMenu wraps them in a MoreMenuAdapter, which also becomes the popup's callback,
 * installs an item click listener built from the same items and the listener, and shows the popup.
 * handleMenuItem acts on a chosen item by its id: it opens one of two activities or asks the
 * listener to share, logs the shortcut, and then dismisses the popup whatever the id.
 */
package com.elvevik.koudai.view;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.widget.AdapterView;
import android.widget.RelativeLayout;

import com.elvevik.koudai.R;
import com.elvevik.koudai.activity.GuessContainerActivity;
import com.elvevik.koudai.activity.MainTabsActivity;
import com.elvevik.koudai.model.MenuItem2;
import com.elvevik.koudai.popup.MorePopupCallback;
import com.elvevik.koudai.popup.MorePopupWindow;
import com.elvevik.koudai.stats.LoggerFactory;

import java.util.ArrayList;
import java.util.List;

public class MoreButtonView extends RelativeLayout {
	private MorePopupWindow popupWindow;
	Context context;

	public MoreButtonView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// initPopup uses its parameter, since the context field is not yet assigned at this point.
		initPopup(context);
		this.context = context;
	}

	private void initPopup(final Context context) {
		this.popupWindow = new MorePopupWindow(context);
	}

	private void setItemClickListener(
			AdapterView.OnItemClickListener onItemClickListener) {
		popupWindow.setOnItemClickListener(onItemClickListener);
	}

	/**
	 * Ids 101 and 104 both open MainTabsActivity with FLAG_ACTIVITY_CLEAR_TOP and an index extra
	 * of 0 or 2. 102 opens GuessContainerActivity. 103 needs a non-null listener and is the only
	 * case not logged. An unknown id only dismisses the menu.
	 */
	void handleMenuItem(final MenuItem2 item,
			final LoadMoreListener2 listener) {
		switch (item.getId()) {

		case 101: { // home
			Intent intent = new Intent(context, MainTabsActivity.class);
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			intent.putExtra("index", 0);
			context.startActivity(intent);
			LoggerFactory.logEventWithParam(R.string.kd_flurry_event_1471, "快捷入口",
					"首页");
			break;
		}

		case 102: { // guess you like
			Intent intent = new Intent(context, GuessContainerActivity.class);
			context.startActivity(intent);
			LoggerFactory.logEventWithParam(R.string.kd_flurry_event_1471, "快捷入口",
					"猜你喜欢");
			break;
		}

		case 103: { // share
			listener.onShareRequested();
			break;
		}

		case 104: { // my favorites
			Intent intent = new Intent(context, MainTabsActivity.class);
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			intent.putExtra("index", 2);
			context.startActivity(intent);
			LoggerFactory.logEventWithParam(R.string.kd_flurry_event_1471, "快捷入口",
					"我的收藏");
			break;
		}
		}
		popupWindow.dismissMenu();
	}

	private void setPopupCallback(
			MorePopupCallback callback) {
		popupWindow.setCallback(callback);
	}

	/**
	 * Type 1 gives ids 101, 104, 102 in that order; type 2 gives 101 and 104; type 3 gives 101,
	 * 104, 102 and 103. Any other type gives an empty list.
	 */
	public List getMenuItems(int type) {
		List<MenuItem2> menuItems = new ArrayList<MenuItem2>();
		if (type == 1) {
			MenuItem2 menuItem1 = new MenuItem2();
			menuItem1.setId(101);
			menuItem1.setName("首页");
			menuItems.add(menuItem1);

			MenuItem2 menuItem2 = new MenuItem2();
			menuItem2.setId(104);
			menuItem2.setName("我的收藏");
			menuItems.add(menuItem2);

			MenuItem2 menuItem3 = new MenuItem2();
			menuItem3.setId(102);
			menuItem3.setName("猜你喜欢");
			menuItems.add(menuItem3);
		} else if (type == 2) {
			MenuItem2 menuItem1 = new MenuItem2();
			menuItem1.setId(101);
			menuItem1.setName("首页");
			menuItems.add(menuItem1);

			MenuItem2 menuItem2 = new MenuItem2();
			menuItem2.setId(104);
			menuItem2.setName("我的收藏");
			menuItems.add(menuItem2);
		} else if (type == 3) {
			MenuItem2 menuItem1 = new MenuItem2();
			menuItem1.setId(101);
			menuItem1.setName("首页");
			menuItems.add(menuItem1);

			MenuItem2 menuItem2 = new MenuItem2();
			menuItem2.setId(104);
			menuItem2.setName("我的收藏");
			menuItems.add(menuItem2);

			MenuItem2 menuItem3 = new MenuItem2();
			menuItem3.setId(102);
			menuItem3.setName("猜你喜欢");
			menuItems.add(menuItem3);

			MenuItem2 menuItem4 = new MenuItem2();
			menuItem4.setId(103);
			menuItem4.setName("分享");
			menuItems.add(menuItem4);
		}
		return menuItems;

	}

	public void showMenu(final List menuItems,
			final LoadMoreListener2 listener) {
		// The same adapter object is also installed as the popup callback on the next line.
		final MoreMenuAdapter menuListAdapter = new MoreMenuAdapter(this,
				menuItems);
		setPopupCallback(menuListAdapter);
		menuListAdapter.notifyDataSetChanged();
		// The click listener gets the same list the adapter shows, plus the caller's listener,
		// which handleMenuItem needs for the share entry.
		setItemClickListener(new MoreMenuItemListener(this,
				menuItems, listener));
		// The popup is given this view to show against.
		popupWindow.showAt(this);
	}

}
