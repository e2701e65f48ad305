/*
 * Holds a response about pending interactions: a code, message texts, a related name and id, and a
 * list of entries, each with ids and an exchange state.
 */
package com.selvitec.project.mmy.module.chat;

import java.util.List;

/**
 * 是否有未处理的互动
 */
public class UnprocessedBean {

    public String message;
    public String relatedName;
    public String relatedId;
    public String errorMessage;
    public int code;
    public List<ResultBean> result;

    public static class ResultBean {

        public int id;
        public int initiator;
        public int desiredMemberId;
        public int exchangeState;
    }
}
