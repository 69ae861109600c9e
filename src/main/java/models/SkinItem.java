package models;

/**
 * One skin of the list, as read from the "Skin" array.
 */
public class SkinItem {
    public String textName;
    public String url;
    public String viewUrl;
}
