package com.obveria.examquestions.utils;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.List;

public class FastJsonUtils {

    /**
     * Null when the key is missing or the text is not a JSON object.
     */
    public static String getStr(String json, String key) {
        try {
            return JSON.parseObject(json).getString(key);
        } catch (Exception e) {
            return null;
        }
    }

    public static boolean isJson(String text) {
        try {
            JSON.parseObject(text);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    public static <T> T parseObject(String json, Class<T> clazz) {
        return JSON.parseObject(json, clazz);
    }

    /**
     * Always a mutable list; empty for null or empty text.
     */
    public static <T> List<T> getObjectsList(String json, Class<T> clazz) {
        List<T> list = JSON.parseArray(json, clazz);
        return list == null ? new ArrayList<T>() : list;
    }
}
