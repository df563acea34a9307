/*
 * A read-only holder with no constructor arguments or setters. A relative missing from a row
 * leaves its field null, so its getter returns null and callers must expect that.
 */
package model;

/** One row of relation.json: what the person called key calls each relative. */
public class RelationItem {
    private String key, father, mother, brother1, brother2, sister1, sister2, husband, wife, son, daughter;

    public String getKey() { return key; }
    public String getFather() { return father; }
    public String getMother() { return mother; }
    public String getBrother1() { return brother1; }
    public String getBrother2() { return brother2; }
    public String getSister1() { return sister1; }
    public String getSister2() { return sister2; }
    public String getHusband() { return husband; }
    public String getWife() { return wife; }
    public String getSon() { return son; }
    public String getDaughter() { return daughter; }
}
