package com.renvozo.openad.ads.thirdsdk.adn.interfaces;

/**
 * Ad data that a network adapter loaded.
 */
public interface IAdnData {
    void destroy();
}
