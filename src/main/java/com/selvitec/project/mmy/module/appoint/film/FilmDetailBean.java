/*
 * Holds the response for one film's detail: status fields and a single result carrying the same
 * film fields as a list entry.
 */
package com.selvitec.project.mmy.module.appoint.film;

import java.util.List;

public class FilmDetailBean {

    public int code;
    public ResultBean result;
    public String errorMessage;
    public String message;
    public String relatedId;
    public String relatedName;

    /**
     * Read only by MovieTheaterActivity.showFilmDetail to fill the film header.
     */
    public static class ResultBean {

        public int id;
        public int type;
        public String cover;
        public String title;
        public String description;
        public String screenTypes;
        public String titleAliases;
        public int duration;
        public double rating;
        public String ratingCount;
        public String pressDate;
        public List<String> genres;
        public List<String> countries;


    }
}
