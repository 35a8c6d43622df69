// Stands in for the wheel picker library's AddressPicker: two plain list dialogs over address.tsv.
package com.github.gzuliyujiang.wheelpicker;

import android.app.Activity;
import android.app.AlertDialog;

import com.github.gzuliyujiang.wheelpicker.entity.CityEntity;
import com.github.gzuliyujiang.wheelpicker.entity.ProvinceEntity;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import lib.picker.wheel.contract.listener.AddressPickListener;

public class AddressPicker {
    private final Activity activity;
    private int mode;
    private AddressPickListener listener;

    public AddressPicker(Activity activity) {
        this.activity = activity;
    }

    /** 1: province then city. */
    public void E(int mode) {
        this.mode = mode;
    }

    public void setOnAddressPickedListener(AddressPickListener listener) {
        this.listener = listener;
    }

    public void show() {
        List<ProvinceEntity> provinces = readProvinces();
        String[] names = new String[provinces.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = provinces.get(i).getName();
        }
        // Plain list dialogs shown one after the other stand in for the library's linked wheels.
        new AlertDialog.Builder(activity).setTitle("选择省份").setItems(names, (dialog, which) -> {
            ProvinceEntity province = provinces.get(which);
            // Any mode other than 1 ends at the province, and county is always passed as null,
            // while the library's picker can also go down to counties.
            if (mode == 1 && !province.getCityList().isEmpty()) {
                showCities(province);
            } else {
                listener.onAddressPicked(province, null, null);
            }
        }).show();
    }

    private void showCities(ProvinceEntity province) {
        List<CityEntity> cities = province.getCityList();
        String[] names = new String[cities.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = cities.get(i).getName();
        }
        new AlertDialog.Builder(activity).setTitle(province.getName()).setItems(names,
                (dialog, which) -> listener.onAddressPicked(province, cities.get(which), null)).show();
    }

    private List<ProvinceEntity> readProvinces() {
        List<ProvinceEntity> provinces = new ArrayList<>();
        try (BufferedReader in = new BufferedReader(new InputStreamReader(
                getClass().getResourceAsStream("/com/github/gzuliyujiang/wheelpicker/address.tsv"), StandardCharsets.UTF_8))) {
            String line;
            while ((line = in.readLine()) != null) {
                if (line.startsWith("#")) {
                    continue;
                }
                String[] parts = line.split("\t", -1);
                List<CityEntity> cities = new ArrayList<>();
                for (String city : parts[1].split(",")) {
                    if (!city.isEmpty()) {
                        cities.add(new CityEntity(city));
                    }
                }
                provinces.add(new ProvinceEntity(parts[0], cities));
            }
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        return provinces;
    }
}
