package models;

/**
 * One map of the list, as read from the "Maps" array.
 */
public class MapItem {
    public String textName;
    public String url;
    public String viewUrl;
    public String textDes;
}
