/*
 * Variant of GetUserInfo whose dispatch selects the visitor's GetUserInfoAlt overload and reuses
 * the parent's parsing and replies.
 */
package org.egret.wx.api;

public final class GetUserInfoAlt extends GetUserInfo {
    @Override
    protected final void dispatch() {
        ApiVisitor v = getHost().getApiVisitor();
        if (v != null) {
            v.visit(this);
        } else {
            super.dispatch();
        }
    }
}
