/*
 * Holds a flat list of cities, each with an id, a name and a letter; entries can also be built
 * directly through the ResultBean constructor.
 */
package com.selvitec.project.mmy.module.home.locati;

import java.util.List;

/**
 * All cities for the location picker, grouped by initial letter.
 */
public class LocationBean {

    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {

        private int id;
        private String name;
        private String letter;

        /**
         * All three values are fixed at construction; there are no setters.
         */
        public ResultBean(int id, String name, String letter) {
            this.id = id;
            this.name = name;
            this.letter = letter;
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getLetter() {
            return letter;
        }
    }
}
