// Stand-in for the shopping module's data server (the "data_server" setting), answering from catalog.json beside it.
package com.elvevik.koudai.server;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.preference.PreferenceManager;

import com.elvevik.koudai.config.ServerConfig;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Local stand-in for the shopping data server: binds 127.0.0.1 on a free port, answers the app's form
 * POSTs with {code,message,path,data} computed from the request and the catalog file
 * (catalog.json: clusters, products, shops, shop groups with their shops). start(context) serves, stop() ends.
 */
public class ShopServer {
	private HttpServer server;
	private JSONObject catalog;
	/** Codes sent by SMS, by phone number (what the phone would show). */
	public final Map<String, String> sentCodes = new HashMap<String, String>();
	/** Statistics events posted to stat.do, and saved profile fields. */
	public final List<JSONObject> events = new ArrayList<JSONObject>();
	public final Map<String, String> profile = new HashMap<String, String>();
	/** Feedback received: content by email address. */
	public final Map<String, String> feedback = new HashMap<String, String>();

	/** Starts the server and points the "data_server" setting at it. */
	public void start(Context context) throws Exception {
		catalog = new JSONObject(read(ShopServer.class.getResourceAsStream("catalog.json")));
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", this::handle);
		server.start();
		PreferenceManager.getDefaultSharedPreferences(context).edit()
				.putString("data_server", "http://127.0.0.1:" + server.getAddress().getPort() + "/").commit();
		ServerConfig.load(context);
	}

	public void stop() {
		server.stop(0);
	}

	private static String read(InputStream in) throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buf = new byte[4096];
		for (int n; (n = in.read(buf)) != -1; ) out.write(buf, 0, n);
		in.close();
		return out.toString("UTF-8");
	}

	private static Map<String, String> form(String body) throws Exception {
		Map<String, String> params = new HashMap<String, String>();
		for (String pair : body.split("&")) {
			int eq = pair.indexOf('=');
			if (eq > 0) params.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
		}
		return params;
	}

	private void handle(HttpExchange exchange) {
		try {
			String path = exchange.getRequestURI().getPath().substring(1);
			if (path.startsWith("img/")) {
				sendImage(exchange);
				return;
			}
			String body = read(exchange.getRequestBody());
			Map<String, String> params = new HashMap<String, String>();
			String type = exchange.getRequestHeaders().getFirst("Content-Type");
			if (type != null && type.startsWith("multipart/")) {
				// Part names only: an upload is answered by what it holds.
				Matcher m = Pattern.compile("name=\"([^\"]+)\"").matcher(body);
				while (m.find()) params.put(m.group(1), "");
			} else {
				params = form(body);
			}
			JSONObject reply = new JSONObject().put("code", 0).put("message", "").put("path", path.toUpperCase());
			JSONObject data = answer(path, params);
			if (data == null) {
				reply.put("code", 404).put("message", "unknown path " + path);
			} else {
				reply.put("data", data);
			}
			byte[] bytes = reply.toString().getBytes("UTF-8");
			exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
			exchange.sendResponseHeaders(200, bytes.length);
			OutputStream out = exchange.getResponseBody();
			out.write(bytes);
			out.close();
		} catch (Exception e) {
			exchange.close();
		}
	}

	/** Any image path: a small picture, as an image host would send. */
	private static void sendImage(HttpExchange exchange) throws Exception {
		ByteArrayOutputStream png = new ByteArrayOutputStream();
		Bitmap bitmap = Bitmap.createBitmap(8, 6, Bitmap.Config.ARGB_8888);
		bitmap.eraseColor(Color.RED);
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
		exchange.getResponseHeaders().set("Content-Type", "image/png");
		exchange.sendResponseHeaders(200, png.size());
		OutputStream out = exchange.getResponseBody();
		out.write(png.toByteArray());
		out.close();
	}

	private static int number(Map<String, String> params, String key, int def) {
		try {
			return Integer.parseInt(params.get(key));
		} catch (Exception e) {
			return def;
		}
	}

	/** Items of a list from start (or page, 1-based) up to limit. */
	private static JSONArray page(JSONArray all, Map<String, String> params) {
		int limit = number(params, "limit", all.length());
		int start = params.containsKey("page") ? (number(params, "page", 1) - 1) * limit : number(params, "start", 0);
		JSONArray out = new JSONArray();
		for (int i = start; i < all.length() && out.length() < limit; i++) out.put(all.opt(i));
		return out;
	}

	private static boolean matches(String text, Map<String, String> params) {
		String keyword = params.get("keyword");
		if (keyword == null || !text.contains(keyword)) return false;
		String more = params.get("keywords");
		if (more != null) {
			for (String word : more.split(",")) if (!word.isEmpty() && !text.contains(word)) return false;
		}
		return true;
	}

	private JSONObject clusterNamed(String id) {
		return find(catalog.optJSONArray("clusters"), id);
	}

	private static JSONObject find(JSONArray list, String id) {
		for (int i = 0; i < list.length(); i++) {
			if (list.optJSONObject(i).optString("id").equals(id)) return list.optJSONObject(i);
		}
		return null;
	}

	private JSONArray productsWhere(String field, String value) throws Exception {
		JSONArray products = catalog.getJSONArray("products");
		JSONArray items = new JSONArray();
		for (int i = 0; i < products.length(); i++) {
			if (products.getJSONObject(i).optString(field).equals(value)) items.put(products.get(i));
		}
		return items;
	}

	private JSONObject answer(String path, Map<String, String> params) throws Exception {
		JSONArray products = catalog.getJSONArray("products");
		JSONArray shops = catalog.getJSONArray("shops");
		if (path.equals("guess/list")) {
			JSONArray clusters = catalog.getJSONArray("clusters");
			JSONArray items = new JSONArray();
			for (int i = 0; i < clusters.length(); i++) {
				items.put(new JSONObject(clusters.getJSONObject(i).toString()).put("position", i + 1));
			}
			return new JSONObject().put("items", page(items, params));
		}
		if (path.equals("cluster/products") || path.equals("cluster/dynamic")) {
			JSONObject cluster = clusterNamed(params.get("guessid"));
			if (cluster == null) return new JSONObject().put("items", new JSONArray());
			JSONArray items = productsWhere("cluster", cluster.optString("id"));
			return new JSONObject().put("id", cluster.optString("id")).put("name", cluster.optString("name"))
					.put("collectStatus", 0).put("items", page(items, params));
		}
		if (path.equals("search/goods")) {
			JSONArray items = new JSONArray();
			Set<String> clusters = new LinkedHashSet<String>();
			for (int i = 0; i < products.length(); i++) {
				JSONObject p = products.getJSONObject(i);
				if (matches(p.optString("title"), params)) {
					items.put(p);
					clusters.add(clusterNamed(p.optString("cluster")).optString("name"));
				}
			}
			return new JSONObject().put("items", page(items, params)).put("total", items.length())
					.put("clusters", new JSONArray(clusters))
					.put("category", new JSONObject().put("id", "search:" + params.get("keyword")).put("name", params.get("keyword")));
		}
		if (path.equals("search/shops")) {
			JSONArray found = new JSONArray();
			for (int i = 0; i < shops.length(); i++) {
				if (matches(shops.getJSONObject(i).optString("name"), params)) found.put(shops.get(i));
			}
			return new JSONObject().put("shops", page(found, params));
		}
		if (path.equals("search/suggest")) {
			JSONArray words = new JSONArray();
			JSONArray source = "shop".equals(params.get("search_type")) ? shops : products;
			String field = source == shops ? "name" : "title";
			for (int i = 0; i < source.length(); i++) {
				String text = source.getJSONObject(i).optString(field);
				if (text.contains(String.valueOf(params.get("keyword")))) words.put(text);
			}
			return new JSONObject().put("words", words);
		}
		if (path.equals("shop/detail")) {
			JSONObject shop = find(shops, params.get("domainName"));
			if (shop == null) return null;
			JSONArray items = productsWhere("shop", shop.optString("id"));
			return new JSONObject(shop.toString()).put("favoriteCount", 10).put("products", items)
					.put("categories", new JSONArray().put(new JSONObject().put("name", "全部").put("value", "all")));
		}
		if (path.equals("shop/products")) {
			return new JSONObject().put("items", page(productsWhere("shop", params.get("shopID")), params));
		}
		if (path.equals("shop/similar") || path.equals("guess/shops")) {
			// Shops that sell products of the same clusters as the given shop.
			String id = params.containsKey("combine_app_id") ? params.get("combine_app_id") : params.containsKey("id") ? params.get("id") : params.get("shopID");
			Set<String> clusters = new LinkedHashSet<String>();
			JSONArray own = productsWhere("shop", id);
			for (int i = 0; i < own.length(); i++) clusters.add(own.getJSONObject(i).optString("cluster"));
			JSONArray found = new JSONArray();
			for (int i = 0; i < shops.length(); i++) {
				JSONObject shop = shops.getJSONObject(i);
				if (shop.optString("id").equals(id)) continue;
				JSONArray theirs = productsWhere("shop", shop.optString("id"));
				for (int j = 0; j < theirs.length(); j++) {
					if (clusters.contains(theirs.getJSONObject(j).optString("cluster"))) {
						found.put(shop);
						break;
					}
				}
			}
			return new JSONObject().put("shops", found);
		}
		if (path.equals("brand/entries") || path.equals("brand/products")) {
			// One entry (tab) per cluster; type is the cluster's place, starting at 1.
			JSONArray clusters = catalog.getJSONArray("clusters");
			int type = number(params, "type", 1);
			JSONObject cluster = clusters.optJSONObject(Math.max(0, type - 1));
			JSONObject data = new JSONObject().put("items", productsWhere("cluster", cluster.optString("id")));
			if (path.equals("brand/products")) return data;
			JSONArray entries = new JSONArray();
			for (int i = 0; i < clusters.length(); i++) {
				entries.put(new JSONObject().put("type", i + 1).put("title", clusters.getJSONObject(i).optString("name")));
			}
			return data.put("title", "品牌街").put("entries", entries);
		}
		if (path.equals("theme/list")) {
			return new JSONObject().put("themes", catalog.getJSONArray("themes"));
		}
		if (path.equals("theme/detail")) {
			// The theme's products as items of type "0"; its neighbours in the list are the newer
			// (before it) and the older (after it) theme.
			JSONArray themes = catalog.getJSONArray("themes");
			for (int i = 0; i < themes.length(); i++) {
				JSONObject theme = themes.getJSONObject(i);
				if (!theme.optString("id").equals(params.get("theme_id"))) continue;
				JSONArray items = new JSONArray();
				JSONArray ids = theme.getJSONArray("products");
				for (int j = 0; j < ids.length(); j++) {
					items.put(new JSONObject(find(products, ids.getString(j)).toString()).put("type", "0")
							.put("productId", ids.getString(j)).put("themeTitle", theme.optString("title")));
				}
				// At either end the neighbour is there with an empty id: the last theme that way.
				JSONObject none = new JSONObject().put("id", "").put("title", "");
				JSONObject data = new JSONObject(theme.toString()).put("newTheme", i > 0 ? themes.getJSONObject(i - 1) : none)
						.put("oldTheme", i + 1 < themes.length() ? themes.getJSONObject(i + 1) : none);
				data.remove("products");
				data.put("imageUrl", "http://127.0.0.1:" + server.getAddress().getPort() + "/img/" + theme.optString("id") + ".png");
				return new JSONObject().put("showType", theme.optInt("showType")).put("style", "")
						.put("theme", data).put("items", page(items, params));
			}
			return new JSONObject().put("items", new JSONArray());
		}
		if (path.equals("brand/detail") || path.equals("brand/detail/products")) {
			// The brand's products whose title holds every chosen value of each filter key (color).
			JSONObject brand = find(catalog.getJSONArray("brands"), params.get("brand_id"));
			JSONArray ids = brand.getJSONArray("products");
			JSONArray items = new JSONArray();
			for (int i = 0; i < ids.length(); i++) {
				JSONObject p = find(products, ids.getString(i));
				String color = params.get("color");
				boolean ok = true;
				for (String c : color == null ? new String[0] : color.split(",")) ok &= p.optString("title").contains(c);
				if (ok) items.put(p);
			}
			JSONObject data = new JSONObject().put("items", page(items, params));
			if (path.equals("brand/detail/products")) return data;
			return data.put("header", brand).put("attributes", brand.getJSONArray("attributes"));
		}
		if (path.equals("item/detail")) {
			// The product with its shop (its page is the shop's id), its comments and a buy page here.
			JSONObject product = find(products, params.get("id"));
			if (product == null) return null;
			JSONObject shop = new JSONObject(find(shops, product.optString("shop")).toString());
			shop.put("title", shop.optString("name")).put("subAppName", shop.optString("id")).put("type", 2);
			JSONArray comments = new JSONArray();
			JSONArray all = catalog.getJSONArray("comments");
			for (int i = 0; i < all.length(); i++) {
				if (all.getJSONObject(i).optString("product").equals(product.optString("id"))) comments.put(all.get(i));
			}
			// Price curve: a fifth dearer thirty days ago, the price now.
			double price = product.optDouble("price");
			long now = System.currentTimeMillis();
			JSONObject curve = new JSONObject().put("current", product.optString("price")).put("points", new JSONArray()
					.put(new JSONObject().put("time", now - 30L * 86400000).put("price", price * 1.2))
					.put(new JSONObject().put("time", now).put("price", price)));
			return new JSONObject(product.toString()).put("shop", shop).put("comments", comments).put("collectCount", 10)
					.put("priceCurve", curve)
					.put("shakeAward", catalog.getJSONObject("awards").has(product.optString("id")))
					.put("buyUrl", "http://127.0.0.1:" + server.getAddress().getPort() + "/buy?id=" + product.optString("id"))
					.put("imageUrl", "http://127.0.0.1:" + server.getAddress().getPort() + "/img/" + product.optString("id") + ".jpg")
					.put("images", new JSONArray().put("http://127.0.0.1:" + server.getAddress().getPort() + "/img/" + product.optString("id") + "-detail.jpg"));
		}
		if (path.equals("item/recommend")) {
			// The product's cluster, shown with its products' pictures.
			JSONObject cluster = clusterNamed(find(products, params.get("product_id")).optString("cluster"));
			return new JSONObject().put("items", new JSONArray().put(new JSONObject(cluster.toString()).put("pictures", new JSONArray())));
		}
		if (path.equals("product/similar")) {
			// Other products of the same cluster; one in the same shop scores higher.
			JSONObject product = find(products, params.get("itemId"));
			JSONArray items = new JSONArray();
			JSONArray same = productsWhere("cluster", product.optString("cluster"));
			for (int i = 0; i < same.length(); i++) {
				JSONObject p = same.getJSONObject(i);
				if (p.optString("id").equals(product.optString("id"))) continue;
				items.put(new JSONObject(p.toString()).put("score", p.optString("shop").equals(product.optString("shop")) ? 2 : 1));
			}
			return new JSONObject().put("items", items);
		}
		if (path.equals("award.do")) {
			return new JSONObject().put("award", catalog.getJSONObject("awards").optJSONObject(params.get("productID")));
		}
		if (path.equals("stat/stay") || path.equals("getConfig.do")) return new JSONObject();
		if (path.equals("shop/groups")) {
			return new JSONObject().put("groups", catalog.getJSONArray("shopGroups"));
		}
		if (path.equals("shop/group")) {
			// The shops of the group given by groupID, else of the group whose type is groupType.
			JSONArray groups = catalog.getJSONArray("shopGroups");
			JSONObject group = params.containsKey("groupID") ? find(groups, params.get("groupID")) : null;
			for (int i = 0; group == null && i < groups.length(); i++) {
				if (String.valueOf(groups.getJSONObject(i).optInt("type")).equals(params.get("groupType"))) group = groups.getJSONObject(i);
			}
			JSONArray ids = group == null ? new JSONArray() : group.getJSONArray("shops");
			JSONArray found = new JSONArray();
			for (int i = 0; i < ids.length(); i++) found.put(find(shops, ids.getString(i)));
			return new JSONObject().put("shops", found);
		}
		if (path.equals("suit/list")) {
			// Suits older than max_time (seconds), newest first; nextMaxTime is the oldest one's time in ms.
			long max = Long.parseLong(params.get("max_time"));
			JSONArray suits = catalog.getJSONArray("suits");
			JSONArray items = new JSONArray();
			long next = Long.MAX_VALUE;
			for (int i = 0; i < suits.length() && items.length() < number(params, "limit", 50); i++) {
				JSONObject suit = suits.getJSONObject(i);
				if (suit.getLong("time") >= max) continue;
				items.put(find(products, suit.getString("product")));
				next = suit.getLong("time") * 1000;
			}
			return new JSONObject().put("items", items).put("nextMaxTime", next);
		}
		if (path.equals("category/list")) {
			JSONArray groups = catalog.getJSONArray("categories");
			JSONArray items = new JSONArray();
			for (int i = 0; i < groups.length(); i++) {
				if (groups.getJSONObject(i).optString("parent").equals(params.get("parent_id"))) items.put(groups.get(i));
			}
			return new JSONObject().put("items", items);
		}
		if (path.equals("top/tabs") || path.equals("trend/tabs") || path.equals("promotion/categories")) {
			// One tab per cluster, named by the cluster's id.
			JSONArray clusters = catalog.getJSONArray("clusters");
			JSONArray tabs = new JSONArray();
			for (int i = 0; i < clusters.length(); i++) {
				String name = clusters.getJSONObject(i).optString("name");
				tabs.put(new JSONObject().put("domainName", clusters.getJSONObject(i).optString("id")).put("name", name).put("title", name));
			}
			return new JSONObject().put("tabs", tabs).put("categories", tabs);
		}
		if (path.equals("top/products") || path.equals("trend/products") || path.equals("promotion/products")) {
			return new JSONObject().put("items", page(productsWhere("cluster", params.get("domainName")), params));
		}
		if (path.equals("user/sendCode")) {
			String phone = params.get("phoneNumber");
			if (phone == null) return new JSONObject().put("sent", false);
			sentCodes.put(phone, String.valueOf(100000 + sentCodes.size() * 7919));
			return new JSONObject().put("sent", true);
		}
		if (path.equals("user/register") || path.equals("user/setPassword")) {
			String code = sentCodes.get(params.get("phoneNumber"));
			boolean ok = code != null && code.equals(params.get("code")) && params.containsKey("passwd");
			return new JSONObject().put("code", ok ? 0 : 20028).put("success", ok).put("errorCode", ok ? 0 : 20028);
		}
		if (path.equals("user/updateProfile")) {
			profile.putAll(params);
			return new JSONObject().put("success", true);
		}
		if (path.equals("user/uploadAvatar")) {
			if (!params.containsKey("img_data")) return null;
			return new JSONObject().put("avatarUrl", "http://127.0.0.1:" + server.getAddress().getPort() + "/img/avatar.png");
		}
		if (path.equals("stat.do")) {
			JSONArray posted = new JSONArray(params.get("events"));
			for (int i = 0; i < posted.length(); i++) events.add(posted.getJSONObject(i));
			return new JSONObject();
		}
		if (path.equals("feedback.do")) {
			if (params.get("email") == null || params.get("content") == null) return null;
			feedback.put(params.get("email"), params.get("content"));
			return new JSONObject();
		}
		return null;
	}
}
