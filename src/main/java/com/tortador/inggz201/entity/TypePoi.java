/*
 * Three kinds of place; PoiBean.setTypePoi stores one of them, and the field is null until set.
 */
package com.tortador.inggz201.entity;

public enum TypePoi {
    SUBWAY_STATION, BUS_STATION, POINT
}
