/*
 * Mutable search filter for scenic spots, filled by the search screen and handed to
 * NRequestManager.getStreetListNew. AddressLKSearchActivity42 sets only keyword, tag and
 * international, so the other fields keep their defaults: false for userUpload, 0 for countryId
 * and pageIndex, and 20 for pageSize.
 */
package com.tortador.inggz201.net.common.dto;

public class SearchScenicSpotDto {
    private boolean userUpload;
    private String keyword;
    private String tag;
    private boolean international;
    private long countryId;
    private int pageIndex;
    /**
     * Page size stays 20 unless a caller sets it, while the page index starts at 0.
     */
    private int pageSize = 20;

    public boolean isUserUpload() {
        return userUpload;
    }

    public void setUserUpload(boolean userUpload) {
        this.userUpload = userUpload;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public boolean isInternational() {
        return international;
    }

    public void setInternational(boolean international) {
        this.international = international;
    }

    public long getCountryId() {
        return countryId;
    }

    public void setCountryId(long countryId) {
        this.countryId = countryId;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
