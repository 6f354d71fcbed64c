package com.elvevik.koudai.d;

import com.elvevik.koudai.j.AttributeValue;
import com.elvevik.koudai.j.BrandAttribute;

import java.util.Map;

/** 品牌筛选：选中的属性值变了（属性 -> 选中的值列表），或选中了一个值 */
public interface FilterListener {
	void onFilterChanged(Map newAttributes);

	void onAttributeSelected(BrandAttribute attribute, AttributeValue value);
}
