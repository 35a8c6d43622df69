// Stands in for the map search SDK's AMapException: the success code its callbacks carry.
package com.amap.api.services.core;

public class AMapException extends Exception {
    public static final int CODE_AMAP_SUCCESS = 1000;
}
