/*
 * A mutable holder with one field; content stays null until a caller or parser sets it.
 */
package app.data;

/** A single quote: {"content":...}. */
public class JiTang {
    public String content;
}
