/* Stand-in for the Umeng share SDK (com.umeng.socialize), written from the app's callers: sharing is an outside service, so a share only reports success to its listener. */
package com.umeng.socialize.media;

/** A WeChat mini program page to share. */
public class UMMin {
    private final String webUrl;
    private String title;
    private String description;
    private String path;
    private String userName;
    private UMImage thumb;

    public UMMin(String webUrl) {
        this.webUrl = webUrl;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setThumb(UMImage thumb) {
        this.thumb = thumb;
    }
}
