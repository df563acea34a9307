/*
 * Single-method contract that hands an implementation the two lists of neighbouring contents.
 */
package app.render;

import java.util.List;

/** A piece of a shape layer; it sees the contents placed before and after it. */
public interface Content {
    void setContents(List<Content> contentsBefore, List<Content> contentsAfter);
}
