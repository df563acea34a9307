/*
 * Captures ArrayList<NaoJinItem> as a runtime type for Gson to parse lists into.
 */
package app.ui;

import app.data.NaoJinItem;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public final class NaoJinListTypeToken extends TypeToken<ArrayList<NaoJinItem>> {
}
