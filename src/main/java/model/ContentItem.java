/*
 * One public text field, which stays null until it is set.
 */
package model;

/** One joke of the joke list (also app.data.XiaoHuaItem, the name the parser uses). */
public class ContentItem {
    public String content;
}
