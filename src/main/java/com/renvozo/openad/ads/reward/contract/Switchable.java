/*
 * Lets an object hold and report one switched flag.
 */
package com.renvozo.openad.ads.reward.contract;

public interface Switchable {
    void setSwitched(boolean switchable);
    boolean isSwitched();
}
