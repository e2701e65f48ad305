/*
 * Holds the counties for one city; each entry keeps its own id and name together with the parent
 * city's id and name.
 */
package com.selvitec.project.mmy.module.home.locati;

import java.util.List;

/**
 * Counties of one city for the location picker.
 */
public class CountyByCityBean {

    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {

        private int id;
        private String name;
        private int cityId;
        private String cityName;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        /**
         * Unlike the other beans here, county entries have setters for the name and city fields,
         * so an entry can be filled or relabelled after loading.
         */
        public void setName(String name) {
            this.name = name;
        }

        public int getCityId() {
            return cityId;
        }

        public void setCityId(int cityId) {
            this.cityId = cityId;
        }

        public String getCityName() {
            return cityName;
        }

        public void setCityName(String cityName) {
            this.cityName = cityName;
        }
    }
}
