/*
 * Captures ArrayList<JiTangItem> as a runtime type for Gson to parse lists into.
 */
package app.ui;

import app.data.JiTangItem;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public final class JiTangListTypeToken extends TypeToken<ArrayList<JiTangItem>> {
}
