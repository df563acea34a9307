package app.render;

/** A content that changes the shapes after it. */
public interface ShapeContent extends Content {
}
