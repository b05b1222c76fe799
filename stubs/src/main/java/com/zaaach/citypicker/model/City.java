/* Stand-in for CityPicker's City (com.zaaach.citypicker.model): a city's name, province and code. */
package com.zaaach.citypicker.model;

public class City {
    private final String name;

    /** Province and code are not shown by this picker. */
    public City(String name, String province, String code) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
