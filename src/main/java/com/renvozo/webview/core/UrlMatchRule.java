/*
 * Pairs a URL pattern with the way it is matched; a null match type becomes PATTERN_EQUALS, and
 * neither value can change after construction.
 */
package com.renvozo.webview.core;

public class UrlMatchRule {
    private final DomainPatternType matchType;
    private final String pattern;

    public UrlMatchRule(String pattern, DomainPatternType matchType) {
        this.matchType = (null != matchType) ? matchType : DomainPatternType.PATTERN_EQUALS;
        this.pattern = pattern;
    }

    public DomainPatternType getMatchType() {
        return matchType;
    }

    public String getPattern() {
        return pattern;
    }
}
