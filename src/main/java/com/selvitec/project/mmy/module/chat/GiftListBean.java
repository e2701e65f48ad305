/*
 * Serializing the outer bean writes each list entry too, so ResultBean must also be Serializable;
 * otherwise writing the Bundle would fail with NotSerializableException. giftPrice and id are
 * plain ints that read 0 when absent.
 */
package com.selvitec.project.mmy.module.chat;

import java.io.Serializable;
import java.util.List;

/**
 * Gift catalogue; the whole bean travels in a Bundle to the room gift page.
 */
public class GiftListBean implements Serializable {

    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean implements Serializable {

        private int id;
        private String giftName;
        private String giftIcon;
        private int giftPrice;

        public int getId() {
            return id;
        }

        public String getGiftName() {
            return giftName;
        }

        public String getGiftIcon() {
            return giftIcon;
        }

        public int getGiftPrice() {
            return giftPrice;
        }
    }
}
