package com.renvozo.openad.data.callback;

import com.renvozo.openad.data.MeituAdException;

/**
 * Failure half of every ad listener.
 */
public interface AdFailedListener {
    void onAdLoadFailed(MeituAdException e);
}
