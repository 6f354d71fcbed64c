package com.renvozo.prefs;

// 标记接口，不含成员
public interface PrefsMarker {
}
