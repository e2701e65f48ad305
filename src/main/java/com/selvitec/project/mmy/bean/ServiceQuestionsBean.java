/*
 * Holds one question with its id, kept as a String rather than a number.
 */
package com.selvitec.project.mmy.bean;

public class ServiceQuestionsBean {

    /**
     * id : 5
     * question : 模型
     */

    public String id;
    public String question;
}
