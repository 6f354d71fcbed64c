/*
 * Callback contract for pushing a mute or unmute change to a player.
 */
package com.renvozo.openad.ads.reward.module.player.control;

public interface VolumeListener {
    void updateVolume(boolean mute);
}
