/*
 * Same shape as JiTang, kept as its own class for list use; content is null until set.
 */
package app.data;

/** An element of the quote list: {"content":...}. */
public class JiTangItem {
    public String content;
}
