/*
 * Getter-only holder of the upload answer. With no setters or constructor, its private fields can
 * only be filled by reflection, such as a JSON parser, so renaming a field changes which answer
 * key fills it.
 */
package com.selvitec.project.mmy.tim.model;

/**
 * Answer of a file upload: the stored file's url, and for images their size in pixels, byte
 * size and md5, which chat image messages carry along.
 */
public class UpLoadFileBean {

    private String message;
    private ResultBean result;

    public String getMessage() {
        return message;
    }

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {

        private String absoluteFilePath;
        /**
         * Numbers the answer leaves out stay 0 and strings stay null; result itself is null when
         * absent.
         */
        private int imageWidth;
        private int imageHeight;
        private int size;
        private String md5;

        public String getAbsoluteFilePath() {
            return absoluteFilePath;
        }

        public int getImageWidth() {
            return imageWidth;
        }

        public int getImageHeight() {
            return imageHeight;
        }

        public int getSize() {
            return size;
        }

        public String getMd5() {
            return md5;
        }
    }
}
