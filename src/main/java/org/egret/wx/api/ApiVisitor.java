/*
 * Declares one visit overload per request type, sixteen in all. Each request's dispatch calls
 * visit(this), and the overload is picked by the compile-time type of this.
 */
package org.egret.wx.api;

public interface ApiVisitor {
    void visit(AddCard api);
    void visit(GetScope api);
    void visit(PlayedTime api);
    void visit(ShareMenu api);
    void visit(ScreenOrientation api);
    void visit(Vibrate api);
    void visit(DecryptData api);
    void visit(OpenSetting api);
    void visit(GetUserInfo api);
    void visit(Login api);
    void visit(NavigateToMiniProgram api);
    void visit(ChooseCard api);
    void visit(ShareAppMessage api);
    void visit(CheckSession api);
    void visit(GetSetting api);
    void visit(GetUserInfoAlt api);
}
