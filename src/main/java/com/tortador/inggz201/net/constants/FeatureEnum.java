/*
 * Feature keys; MAP_VR is the one AddressLKSearchActivity42 passes to CacheUtils.canUse before
 * opening a vip spot.
 */
package com.tortador.inggz201.net.constants;

public enum FeatureEnum {
    MAP_VR
}
