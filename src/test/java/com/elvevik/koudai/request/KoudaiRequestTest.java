package com.elvevik.koudai.request;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.TextView;

import com.elvevik.koudai.R;
import com.elvevik.koudai.activity.TopPagerTabActivity;
import com.elvevik.koudai.config.ServerConfig;
import com.elvevik.koudai.server.ShopServerRule;
import com.elvevik.koudai.server.Waiter;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;

/** Replies of the shop server as the screens get them: data, the server's error codes, unreadable replies, no connection. */
@RunWith(RobolectricTestRunner.class)
public class KoudaiRequestTest {
	@Rule
	public ShopServerRule server = new ShopServerRule();

	private final Application app = RuntimeEnvironment.getApplication();
	private final List<Message> replies = new ArrayList<Message>();
	private final Handler handler = new Handler(Looper.getMainLooper()) {
		@Override
		public void handleMessage(Message msg) {
			replies.add(Message.obtain(msg));
		}
	};

	private Message send(String path) throws Exception {
		replies.clear();
		Map<String, String> params = new HashMap<String, String>();
		params.put("domainName", "c2");
		new ProductListRequest(app, path, params, handler.obtainMessage(3)).send();
		Waiter.until(() -> replies.size() == 1);
		return replies.get(0);
	}

	private static String closedServer() throws Exception {
		ServerSocket closed = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"));
		closed.close();
		return "http://127.0.0.1:" + closed.getLocalPort() + "/";
	}

	private void pointAt(String dataServer) {
		PreferenceManager.getDefaultSharedPreferences(app).edit().putString("data_server", dataServer).commit();
		ServerConfig.load(app);
	}

	@Test
	public void repliesBecomeResultsOrErrors() throws Exception {
		Message ok = send("top/products");
		assertEquals(3, ok.what);
		assertEquals(2, ((CategoryResult) ok.obj).items.size());
		assertEquals("TOP/PRODUCTS", ok.getData().getString("path"));

		RequestError unknown = (RequestError) send("no/such").obj;
		assertEquals(404, unknown.getCode());
		assertEquals("unknown path no/such", unknown.getMessage());

		// An image is no JSON reply.
		assertEquals(RequestError.PARSE_ERROR, ((RequestError) send("img/p1.png").obj).getCode());

		pointAt(closedServer());
		assertEquals(RequestError.NETWORK_ERROR, ((RequestError) send("top/products").obj).getCode());
	}

	@Test
	public void screenShowsTheErrorAndReloadsOnTap() throws Exception {
		String shop = ServerConfig.getDataServer();
		pointAt(closedServer());
		TopPagerTabActivity top = Robolectric.buildActivity(TopPagerTabActivity.class).setup().get();
		final View error = top.findViewById(R.id.errorparent);
		Waiter.until(() -> error.getVisibility() == View.VISIBLE);
		assertEquals("内容加载失败\n点击页面重新加载", ((TextView) top.findViewById(R.id.message)).getText().toString());

		pointAt(shop);
		error.performClick();
		final View data = top.findViewById(R.id.dataparent);
		Waiter.until(() -> data.getVisibility() == View.VISIBLE);
		assertEquals(View.GONE, top.findViewById(R.id.loadinginfoview).getVisibility());
	}
}
