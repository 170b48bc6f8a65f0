/*
 * Converts between objects and JSON strings with Gson, creating a new Gson instance on every call.
 */
package syleza.cloudpos.presenter.utils;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;

public class JsonUtils {

    public static <T> T fromJson(String xmlString, Class<T> pojoClass) {
        return new Gson().fromJson(xmlString, pojoClass);
    }

    public static String toJson(Object pojoData) {
        return new Gson().toJson(pojoData);
    }

    /**
     * 读取json数据并封装成List对象
     */
    public static <T> ArrayList<T> fromJsonArray(String json, Class<T> elementType) {
        ArrayList<T> list = new ArrayList<>();
        // Null or empty input gives an empty list without parsing.
        if (TextUtils.isEmpty(json)) return list;
        try {
            final Gson gson = new Gson();
            // If the input fails to parse, or its root is not an array, the stack trace is
            // printed. The list then keeps only the elements added before the failure.
            JsonArray array = new JsonParser().parse(json).getAsJsonArray();
            for (JsonElement jsonElem : array) {
                list.add(gson.fromJson(jsonElem, elementType));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }
}
