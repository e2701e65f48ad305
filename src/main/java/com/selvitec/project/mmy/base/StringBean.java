/*
 * Holds one result string and one relatedId string, both plain Strings that stay null when the
 * answer omits them.
 */
package com.selvitec.project.mmy.base;

/**
 * Answer that carries one string in result; the certification request puts its page URL there
 * and its bizNo in relatedId.
 */
public class StringBean {

    private String result;
    private String relatedId;

    public String getResult() {
        return result;
    }

    public String getRelatedId() {
        return relatedId;
    }
}
