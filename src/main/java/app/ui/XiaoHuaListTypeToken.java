/*
 * Captures ArrayList<XiaoHuaItem> as a runtime type for Gson to parse lists into.
 */
package app.ui;

import app.data.XiaoHuaItem;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public final class XiaoHuaListTypeToken extends TypeToken<ArrayList<XiaoHuaItem>> {
}
