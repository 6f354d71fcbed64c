/*
 * Contract for the handler of one URI scheme: SchemeRouter picks it by scheme, calls execute, and
 * forwards command registrations for that scheme to registerScript.
 */
package com.renvozo.scheme.scripts;

import android.content.Context;
import android.net.Uri;

import com.renvozo.scheme.MTSchemeListener;

/**
 * Scheme协议处理解释器基类，负责动态解析协议命令，调用对应脚本执行协议命令。
 */
public abstract class BaseSchemeScript {
    public abstract boolean execute(final Context context, final Uri uri, boolean silent, MTSchemeListener listener);
    /**
     * 该解释器的协议名称
     */
    public abstract String getScheme();
    public abstract void registerScript(String command, Class<? extends BaseScript> clz);
}
