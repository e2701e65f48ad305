/*
 * Wraps a list of tag strings under result, readable through a getter with no setter.
 */
package com.selvitec.project.mmy.module.login.bind;

import java.util.List;

/**
 * Tag words offered to describe the partner one likes.
 */
public class TagListBean {

    private List<String> result;

    public List<String> getResult() {
        return result;
    }
}
