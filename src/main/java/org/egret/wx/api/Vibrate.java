/*
 * Vibrate request with no parameters. dispatch routes it to the host's ApiVisitor or the inherited
 * dispatch, and resolve or reject answers without data.
 */
package org.egret.wx.api;

import org.egret.wx.ApiCall;

public final class Vibrate extends ApiCall {
    public void resolve() {
        super.callSuccess(null);
    }

    public void reject() {
        super.callFail(null);
    }

    @Override
    protected void dispatch() {
        ApiVisitor v = getHost().getApiVisitor();
        if (v != null) {
            v.visit(this);
        } else {
            super.dispatch();
        }
    }
}
