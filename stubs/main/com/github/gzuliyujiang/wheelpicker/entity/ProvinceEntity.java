// Stands in for the wheel picker library's ProvinceEntity.
package com.github.gzuliyujiang.wheelpicker.entity;

import java.util.List;

/**
 * Carries no area code, unlike the library's entity.
 */
public class ProvinceEntity {
    private final String name;
    private final List<CityEntity> cityList;

    public ProvinceEntity(String name, List<CityEntity> cityList) {
        this.name = name;
        this.cityList = cityList;
    }

    public String getName() {
        return name;
    }

    public List<CityEntity> getCityList() {
        return cityList;
    }
}
