/* Stand-in for selectcity's CityEntity (com.spring.selectcity.model): one city row of the picker. */
package com.spring.selectcity.model;

public class CityEntity {
    public String name;
    public String cityCode;
    public String pinyin;
    public String first;
    public String key;
}
