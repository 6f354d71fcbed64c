/*
 * Info-flow callback that adds onSuccess, receiving the InfoFlowAdData, to one inherited listener
 * interface.
 */
package com.renvozo.openad.data.callback;

import com.renvozo.openad.ads.thirdsdk.adn.interfaces.AdnAdFailedListener;
import com.renvozo.openad.data.core.infoflow.InfoFlowAdData;

public interface InfoFlowAdListener extends AdnAdFailedListener {
    void onSuccess(InfoFlowAdData infoFlowAdData);
}
