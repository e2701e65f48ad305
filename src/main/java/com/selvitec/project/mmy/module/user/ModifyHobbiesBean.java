/*
 * Describes one hobby category, with a type, an imageUrl and its items. The same class serves both
 * for reading a member's interests and for building the list sent back. Each ItemsBean label
 * carries its value and an isSelf flag.
 */
package com.selvitec.project.mmy.module.user;

import java.io.Serializable;
import java.util.List;

/**
 * One hobby category with the member's labels; also sent back to the server as JSON.
 */
public class ModifyHobbiesBean implements Serializable {

    private String type;
    private String imageUrl;
    private List<ItemsBean> items;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public List<ItemsBean> getItems() {
        return items;
    }

    public void setItems(List<ItemsBean> items) {
        this.items = items;
    }

    public static class ItemsBean implements Serializable {

        private String value;
        /**
         * isSelf has a setter but no getter, so app code can only write it. A field-based JSON
         * writer such as Gson still sends it.
         */
        private boolean isSelf;

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public void setIsSelf(boolean isSelf) {
            this.isSelf = isSelf;
        }
    }
}
