package com.ml.yunmonitord.model;

/**
 * One row of a settings list: a title, an optional right text and right image (0 for none),
 * the item type that the screen's click handler switches on, and the upgrade mark.
 */
public class TitleItemBean {
    private String itemTitle = "";
    private int itemRightImage;
    private String itemRightInfo = "";
    private int itemType = -1;
    private boolean upgrade;

    public void init() {
        init("", 0, "", -1);
    }

    public void init(String title, int image, int type) {
        init(title, image, "", type);
    }

    public void init(String title, int image, String rightInfo, int type) {
        itemTitle = title;
        itemRightImage = image;
        itemRightInfo = rightInfo == null ? "" : rightInfo;
        itemType = type;
    }

    public void init(String title, int image, int type, boolean upgrade) {
        init(title, image, type);
        this.upgrade = upgrade;
    }

    public String getItemTitle() {
        return itemTitle;
    }

    public int getItemRightImage() {
        return itemRightImage;
    }

    public String getItemRightInfo() {
        return itemRightInfo;
    }

    public void setItemRightInfo(String itemRightInfo) {
        this.itemRightInfo = itemRightInfo;
    }

    public int getItemType() {
        return itemType;
    }

    public boolean isUpgrade() {
        return upgrade;
    }
}
