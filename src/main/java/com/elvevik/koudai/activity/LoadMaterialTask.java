package com.elvevik.koudai.activity;

import com.elvevik.koudai.loader.DataLoader;

/** 好店分组图片的加载 */
class LoadMaterialTask extends DataLoader {
	LoadMaterialTask() {
		super("shopgroup");
	}
}
