// Plain stand-in for the SDK core that loads these plug-ins (the core is not rebuilt here):
// builds a share item of each kind from its arguments.
package com.lanvelor.fnsdk.core.share;

public class FNShareFactory {
    public static FNShareItem createText(String desc) {
        FNShareItem item = new FNShareItem();
        item.desc = desc;
        item.shareType = "text";
        return item;
    }

    public static FNShareItem createLink(String title, String desc, String link, String thumbPath) {
        FNShareItem item = new FNShareItem();
        item.title = title;
        item.desc = desc;
        item.link = link;
        item.thumbPath = thumbPath;
        item.shareType = "link";
        return item;
    }

    public static FNShareItem createImageByUrl(String url) {
        FNShareItem item = new FNShareItem();
        item.imageUrl = url;
        item.shareType = "imageUrl";
        return item;
    }

    public static FNShareItem createImage(String path) {
        FNShareItem item = new FNShareItem();
        item.imagePath = path;
        item.shareType = "image";
        return item;
    }

    public static FNShareItem createImageWithText(String path, String desc) {
        FNShareItem item = new FNShareItem();
        item.imagePath = path;
        item.desc = desc;
        item.shareType = "imageWithText";
        return item;
    }
}
