/*
 * Immutable pairing of a display name with an int image value, both fixed at construction.
 */
package com.tortador.inggz201.entity;

public class ModelHomeEntrance {
    private String name;
    private int image;

    public ModelHomeEntrance(String name, int image) {
        this.name = name;
        this.image = image;
    }

    public String getName() {
        return name;
    }

    public int getImage() {
        return image;
    }
}
