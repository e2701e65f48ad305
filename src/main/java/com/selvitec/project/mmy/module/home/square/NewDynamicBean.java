/*
 * Holds a single result. The first four deletion flags are private behind getters, while the
 * article and video flags are public fields that are read directly.
 */
package com.selvitec.project.mmy.module.home.square;

/**
 * Count of new square posts and which notified items were deleted meanwhile.
 */
public class NewDynamicBean {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {

        /**
         * Stays 0 when absent, which reads the same as no new posts.
         */
        private int newestCount;
        private boolean isTrendDel;
        private boolean isTrendCommentDel;
        private boolean isTopicDel;
        private boolean isTopicCommentDel;
        public boolean isArticleDel;
        public boolean isArticleCommentDel;
        public boolean isVideoDel;
        public boolean isVideoCommentDel;

        public int getNewestCount() {
            return newestCount;
        }

        /**
         * The trend getters carry a doubled 'Is' and the topic getters do not, so the naming
         * differs from flag to flag.
         */
        public boolean isIsTrendDel() {
            return isTrendDel;
        }

        public boolean isIsTrendCommentDel() {
            return isTrendCommentDel;
        }

        public boolean isTopicDel() {
            return isTopicDel;
        }

        public boolean isTopicCommentDel() {
            return isTopicCommentDel;
        }
    }
}
