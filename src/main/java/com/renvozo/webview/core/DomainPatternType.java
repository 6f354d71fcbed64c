/*
 * Lists the two ways a trusted-domain rule's pattern is matched against a host.
 */
package com.renvozo.webview.core;

public enum DomainPatternType {
    PATTERN_END_WITH,//域名后缀
    PATTERN_EQUALS,//域名相等
}
