package com.elvevik.koudai.jump;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

/**
 * 执行一个跳转：1 宝贝详情，2 店铺详情，3 主题详情，4 搜索宝贝，5 首页的收藏，6 服务与消息，7 网页。
 * action 为 0 时看 type。
 */
public class FavoriteAction {
	public static final int BABY = 1;
	public static final int SHOP = 2;
	public static final int THEME = 3;
	public static final int SEARCH = 4;
	public static final int FAVORITES = 5;
	public static final int SERVICE = 6;
	public static final int WEB = 7;
	private static final String PKG = "com.elvevik.koudai.activity.";

	protected final Context context;
	protected final FavoriteItem item;

	public FavoriteAction(Context context, FavoriteItem item) {
		this.context = context;
		this.item = item;
	}

	/** 该跳转对应的 Intent，不认识的跳转返回 null */
	public Intent getIntent() {
		int kind = item.action != 0 ? item.action : item.type;
		Intent intent = new Intent();
		switch (kind) {
		case BABY:
			intent.setClassName(context, PKG + "BabyDetailActivity");
			intent.putExtra("babyid", item.id);
			break;
		case SHOP:
			intent.setClassName(context, PKG + "ShopDetailNewActivity");
			intent.putExtra("subappname", item.id);
			break;
		case THEME:
			intent.setClassName(context, PKG + "ThemeDetailActivity");
			intent.putExtra("temeID", item.id);
			intent.putExtra("themeTitle", item.title);
			break;
		case SEARCH:
			intent.setClassName(context, PKG + "SearchBabyResultActivity");
			intent.putExtra("keyword", item.title);
			break;
		case FAVORITES:
			intent.setClassName(context, PKG + "MainTabsActivity");
			intent.putExtra("index", 2);
			break;
		case SERVICE:
			intent.setClassName(context, PKG + "ServiceActivity");
			break;
		case WEB:
			intent.setClassName(context, PKG + "WebViewActivity");
			intent.putExtra("url", item.url);
			intent.putExtra("title", item.title);
			break;
		default:
			return null;
		}
		intent.putExtra("jump_from_push_or_web", true);
		if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		return intent;
	}

	public void execute() {
		Intent intent = getIntent();
		if (intent != null) context.startActivity(intent);
	}

	public void perform() {
		execute();
	}
}
