// Stand-in for the "toutiao" ad network SDK (com.bytedance.sdk.openadsdk): the members that the
// toutiaolib adapters call, answering through their listeners with a plain local ad view.
package com.bytedance.sdk.openadsdk;

public interface TTAdDislike {
    interface DislikeInteractionCallback {
        void onSelected(int position, String value);

        void onCancel();

        void onRefuse();
    }
}
