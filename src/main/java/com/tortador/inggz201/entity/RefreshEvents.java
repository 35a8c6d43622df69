/*
 * Empty event; posting it on EventBus makes MyApplication read the location again.
 */
package com.tortador.inggz201.entity;

public class RefreshEvents {
}
