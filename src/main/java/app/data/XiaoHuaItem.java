package app.data;

import model.ContentItem;

/** The joke list's element: one class with model.ContentItem, which the adapter reads. */
public class XiaoHuaItem extends ContentItem {
}
