/*
 * Immutable scenic spot record from a search: DataListAdapter shows name, description and a badge
 * when vip is true, AddressLKSearchActivity42 uses vip to decide whether to ask for payment, and
 * WebActivity42 loads url.
 */
package com.tortador.inggz201.net.common.vo;

public class ScenicSpotVO {
    private final long id;
    private final String name;
    private final String desc;
    private final String url;
    private final boolean vip;

    public ScenicSpotVO(long id, String name, String desc, String url, boolean vip) {
        this.id = id;
        this.name = name;
        this.desc = desc;
        this.url = url;
        this.vip = vip;
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDesc() {
        return desc;
    }

    public String getUrl() {
        return url;
    }

    public boolean isVip() {
        return vip;
    }
}
