package com.elvivo.freserve.db;

/**
 * A city of the city list, with its name and its pinyin for the A-Z index.
 */
public class City {
    private String city;
    private String pinyin;

    public City(String city, String pinyin) {
        this.city = city;
        this.pinyin = pinyin;
    }

    public String getCity() {
        return city;
    }

    /** Upper-case first letter of the pinyin, e.g. "B" for beijing. */
    public String getFirstLetter() {
        return pinyin.substring(0, 1).toUpperCase();
    }
}
