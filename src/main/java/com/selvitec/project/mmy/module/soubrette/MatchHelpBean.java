/*
 * Response shape for a paged list of question and answer entries, with paging counters and error
 * fields alongside the entries.
 */
package com.selvitec.project.mmy.module.soubrette;

import java.util.List;

public class MatchHelpBean {

    public int code;
    public int totalCount;
    public int page;
    public int pageSize;
    public String errorMessage;
    public int errorCode;
    public String message;
    public int relatedId;
    public String relatedName;
    /**
     * Each entry pairs a question with its answer under an integer id.
     */
    public List<ResultBean> result;

    public static class ResultBean {

        public int id;
        public String question;
        public String answer;
    }
}
