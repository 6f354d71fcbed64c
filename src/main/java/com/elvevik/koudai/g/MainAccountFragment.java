package com.elvevik.koudai.g;

import android.os.Bundle;
import android.os.Message;
import android.os.Messenger;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.elvevik.koudai.activity.LoginShareInfo;
import com.elvevik.koudai.share.AccountInfo;
import com.elvevik.koudai.share.ShareHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 选主账号：列出各登录方式与是否已登录。点已登录的一项把它交给参数 "handler" 的 Messenger；
 * 未登录的先去登录，登录结果也发给它。
 */
public class MainAccountFragment extends Fragment implements AdapterView.OnItemClickListener {
	static final String[] TYPES = {"sina", "qq", "taobao"};

	private ArrayAdapter<String> adapter;

	private Messenger messenger() {
		return getArguments() == null ? null : (Messenger) getArguments().getParcelable("handler");
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		ListView list = new ListView(getActivity());
		adapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1, new ArrayList<String>());
		list.setAdapter(adapter);
		list.setOnItemClickListener(this);
		return list;
	}

	@Override
	public void onResume() {
		super.onResume();
		List<String> rows = new ArrayList<String>();
		for (String type : TYPES) {
			AccountInfo account = ShareHelper.getAccountInfo(getActivity(), type);
			rows.add(account.getTitle() + (account.getToken() == null ? "（未登录）" : "：" + account.getNickName()));
		}
		adapter.clear();
		adapter.addAll(rows);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		String type = TYPES[position];
		Messenger messenger = messenger();
		if (ShareHelper.getAccountInfo(getActivity(), type).getToken() == null) {
			LoginShareInfo info = new LoginShareInfo();
			info.platform = type;
			ShareHelper.requestLogin(getActivity(), info, messenger, 0);
		} else if (messenger != null) {
			try {
				messenger.send(Message.obtain(null, 0, type));
			} catch (Exception e) {
			}
		}
	}
}
