/*
 * Receives the result of a WeChat share. After a successful share, it reports the event data saved
 * under that share's transaction id, deletes the saved data, and closes.
 */
package com.elvevik.koudai.wxapi;

import android.app.Activity;
import android.os.Bundle;
import android.util.SparseArray;

import com.elvevik.koudai.log.Logger;
import com.elvevik.koudai.log.LoggerFactory;
import com.elvevik.koudai.report.EventTracker;
import com.elvevik.koudai.report.ReportParser;
import com.elvevik.koudai.util.PreferenceUtil2;
import com.tencent.mm.sdk.openapi.BaseReq;
import com.tencent.mm.sdk.openapi.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import org.json.JSONException;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler{

    private static final Logger logger = LoggerFactory.getLogger("wxshare");
    /**
     * Maps WeChat response codes to text used only in the debug log.
     */
    private SparseArray<String> responseMessages = new SparseArray<String>();
    
    @Override
    protected void onCreate(Bundle bundle) 
    {
        super.onCreate(bundle);
        responseMessages.put(0, "正确返回");
        responseMessages.put(-3, "发送失败");
        responseMessages.put(-2, "用户取消");
        responseMessages.put(-4, "认证被否决");
        responseMessages.put(-5, "不支持错误");
        responseMessages.put(-1, "一般错误");
        logger.debug("create the WXEntryActivity");
        IWXAPI msgApi = WXAPIFactory.createWXAPI(this, "YOUR_WEIXIN_APP_ID", false);
        // Passes the launching intent to the SDK, which calls onResp or onReq on this activity.
        msgApi.handleIntent(getIntent(), this);
    }

    @Override
    public void onResp(BaseResp response) {
        String tag = response.transaction;
        // A code missing from the table makes get return null, which is logged as the text "null".
        logger.debug("response=" + responseMessages.get(response.errCode) + ", ");
        // 分享成功后上报之前保存的统计信息
        if (response.errCode == 0) {
            // The transaction string ties this response to the report saved under the same key
            // before the share was sent.
            String key = "log_report-" + tag;
            String reportInfo = PreferenceUtil2.getString(this, key);
            try {
                EventTracker.report(this, ReportParser.parse(reportInfo));
            } catch (JSONException e) {
                logger.error("failed to parse the report info, e=" + e);
            }
            // Removed even when parsing failed, so a stored report is tried only once.
            PreferenceUtil2.remove(this, key);
        }
        // Finishes on every response, whatever its code.
        finish();
    }

    @Override
    public void onReq(BaseReq request) {
        
    }
}
