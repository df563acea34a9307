/*
 * getData hands out the list itself, so changes made through it change this object; it returns
 * null until data is set.
 */
package model;

import java.util.List;

/** assets/relation.json: {"data":[RelationItem...]}. */
public class RelationData {
    private List<RelationItem> data;

    public List<RelationItem> getData() {
        return data;
    }
}
