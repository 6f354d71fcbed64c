/*
 * Keeps one process-wide registry that decides whether a URL's host is trusted and collects extra
 * request headers from registered providers. isSafeUrl extracts the host, and isSafeHost checks it
 * first against a built-in suffix and then against rules keyed by pattern. Each rule matches by
 * suffix or by equality, according to its DomainPatternType. appendHeaders asks every provider to
 * fill a fresh map, telling it whether the target domain is trusted, and merges the maps in order,
 * so a later provider wins on a duplicate key.
 */
package com.renvozo.webview.core;

import android.net.Uri;
import android.text.TextUtils;

import com.renvozo.webview.callback.ParamsCallback;
import com.renvozo.webview.utils.WebUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 信任的主域名注册
 */
public final class SafeDomainRegistry {
    /**
     * volatile lets the double-checked lock in getInstance publish a fully built instance.
     */
    private static volatile SafeDomainRegistry instance;
    private static final String TRUSTED_DOMAIN_SUFFIX = ".vendor.example";//内置信任域名后缀

    /**
     * Keyed by pattern, so adding a rule whose pattern already exists replaces the old rule.
     */
    private final ConcurrentHashMap<String, UrlMatchRule> domainRules = new ConcurrentHashMap<>();
    private final List<ParamsCallback> headerProviders = new ArrayList<>();

    private SafeDomainRegistry() {
    }

    public static SafeDomainRegistry getInstance() {
        if (instance == null) {
            synchronized (SafeDomainRegistry.class) {
                if (instance == null) {
                    instance = new SafeDomainRegistry();
                }
            }
        }
        return instance;
    }

    /**
     * 添加header提供者，来获取自定义的请求header
     */
    public void addHeaderProvider(ParamsCallback provider) {
        // The same provider object is registered only once.
        if (!headerProviders.contains(provider)) {
            headerProviders.add(provider);
        }
    }

    public void appendHeaders(Map<String, String> headers, boolean isSafeDomain) {
        if (!headerProviders.isEmpty()) {
            try {
                for (ParamsCallback provider : headerProviders) {
                    Map<String, String> tmpHashMap = new HashMap<>();
                    // If a provider throws, the loop stops there, and headers merged from earlier
                    // providers stay in the map.
                    provider.onParamsReady(tmpHashMap, isSafeDomain);
                    if (!tmpHashMap.isEmpty()) {
                        headers.putAll(tmpHashMap);
                    }
                }
            } catch (Throwable e) {
                WebUtils.logWarning("CommonSafeDomainRegister", "processHeader error");
                e.printStackTrace();
            }
        }
    }

    /**
     * 添加可信任的域名
     */
    public void addDomainRule(UrlMatchRule rule) {
        if (rule != null && !TextUtils.isEmpty(rule.getPattern())) {
            synchronized (domainRules) {
                domainRules.put(rule.getPattern(), rule);
            }
        }
    }

    /**
     * 添加可信任的域名
     */
    public void addDomainRules(List<UrlMatchRule> rules) {
        if (rules != null && rules.size() > 0) {
            for (int i = 0; i < rules.size(); i++) {
                addDomainRule(rules.get(i));
            }
        }
    }

    /**
     * 验证域名是不是内置或配置的域名
     */
    public boolean isSafeHost(String host) {
        // 内置域名后缀直接判断
        if (host.endsWith(TRUSTED_DOMAIN_SUFFIX)) {
            return true;
        }

        // 判断是否匹配注册的域名规则
        if (!domainRules.isEmpty()) {
            synchronized (domainRules) {
                if (domainRules.isEmpty()) {
                    return false;
                }
                // Rules are tried in map iteration order and the first match wins. Hosts are
                // compared case-sensitively.
                for (Map.Entry<String, UrlMatchRule> entry : domainRules.entrySet()) {
                    UrlMatchRule rule = entry.getValue();
                    if (rule == null) {
                        continue;
                    }

                    boolean isMatch = false;
                    switch (rule.getMatchType()) {
                        case PATTERN_END_WITH:
                            isMatch = isDomainSuffixMatch(host, rule.getPattern());
                            break;

                        case PATTERN_EQUALS:
                            isMatch = host.equals(rule.getPattern());
                            break;
                    }
                    if (isMatch) {
                        return true;
                    }
                }
            }
        }

        return false;
    }

    /**
     * A pattern starting with a dot matches only subdomains. Otherwise the bare domain and its
     * subdomains match, but lookalikes do not. Example: example.org matches example.org and
     * a.example.org but not badexample.org, while .example.org rejects example.org itself.
     */
    private static boolean isDomainSuffixMatch(String host, String suffix) {
        if (suffix.startsWith(".")) {
            return host.endsWith(suffix);
        }
        return host.equals(suffix) || host.endsWith("." + suffix);
    }

    /**
     * Empty URLs, URLs whose host is null or empty, and parse failures all count as unsafe.
     */
    public boolean isSafeUrl(String url) {
        if (!TextUtils.isEmpty(url)) {
            try {
                Uri uri = Uri.parse(url);
                String host = uri.getHost();
                if (host != null && !TextUtils.isEmpty(host)) {
                    return isSafeHost(host);
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
        return false;
    }
}
