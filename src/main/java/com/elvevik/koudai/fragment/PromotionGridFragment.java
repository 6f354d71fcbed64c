package com.elvevik.koudai.fragment;

/** 特卖惠里以大图（showType 5）显示的分类 */
public class PromotionGridFragment extends PromotionListFragment {
}
