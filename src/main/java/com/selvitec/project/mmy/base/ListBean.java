/*
 * Wraps one list of strings; result stays null when the answer omits it.
 */
package com.selvitec.project.mmy.base;

import java.util.List;

/**
 * Answer holding a plain list of strings (report reasons, tour tags).
 */
public class ListBean {

    private List<String> result;

    public List<String> getResult() {
        return result;
    }
}
