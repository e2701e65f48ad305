/*
 * Pairs a request parameter map with a title, both public and stored exactly as passed.
 */
package com.selvitec.project.mmy.module.date;

import java.util.HashMap;

public class PublishInfoBean {
    public HashMap<String, Object> map;
    public String title;

    public PublishInfoBean(HashMap<String, Object> map, String title) {
        this.map = map;
        this.title = title;
    }
}
