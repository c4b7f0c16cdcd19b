package com.talnora.interfaces.feature.ads;

import com.talnora.interfaces.common.ILifeCircle;

/**
 * Ads feature: init starts the market's ads tracking; it and the lifecycle calls come from
 * ILifeCircle.
 */
public interface IEfunAds extends ILifeCircle {
}
