/*
 * Abstract base that adapter classes extend; it adds no members to IAdn.
 */
package com.renvozo.openad.ads.thirdsdk.adn.adapter;

import com.renvozo.openad.ads.thirdsdk.adn.interfaces.IAdn;

public abstract class CropHighlightView implements IAdn {
}
