package com.renvozo.openad.data.callback;

import com.renvozo.openad.data.MeituAdException;

/**
 * Result of the ad SDK's initialisation.
 */
public interface IInitListener {
    void onSucc();

    void onAdLoadFailed(MeituAdException e);
}
