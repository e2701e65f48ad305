package com.selvitec.project.mmy.bean;

/**
 * Response for course details; the sample has price 100, originalPrice 100 and chapterCount 3.
 */
public class NiceEmotionDetailsBean {
    /**
     * code : 0
     * message : null
     * errorMessage : null
     * relatedId : null
     * relatedName : null
     * result : {"id":8,"name":"异性包围的“后宫”历险","cover":"http://img4.imgtn.bdimg .com/it/u=2029677632,2740877001&fm=27&gp=0.jpg",
     * "introduction":"吃、喝、玩、乐、但是优秀","chapterCount":3,"price":100,"originalPrice":100,"buyCount":0,
     * "isVipFree":false,"isBuy":true}
     */

    public int code;
    public Object message;
    public Object errorMessage;
    public Object relatedId;
    public Object relatedName;
    public ResultBean result;
    /**
     * A second ResultBean field; it does not appear in the sample response.
     */
    public ResultBean resultBean;

    public static class ResultBean {
        /**
         * id : 8
         * name : 异性包围的“后宫”历险
         * cover : http://img4.imgtn.bdimg .com/it/u=2029677632,2740877001&fm=27&gp=0.jpg
         * introduction : 吃、喝、玩、乐、但是优秀
         * chapterCount : 3
         * price : 100
         * originalPrice : 100
         * buyCount : 0
         * isVipFree : false
         * isBuy : true
         */

        public int id;
        public String name;
        public String cover;
        public String introduction;
        public int chapterCount;
        /**
         * price and originalPrice are ints in the same unit; they are equal in the sample.
         */
        public int price;
        public int originalPrice;
        public int buyCount;
        public boolean isVipFree;
        public boolean isBuy;
    }
}
