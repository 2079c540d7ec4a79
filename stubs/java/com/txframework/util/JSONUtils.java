// Stand-in for the txframework library, which no registry serves: only the members the project calls, on fastjson.
package com.txframework.util;

import com.alibaba.fastjson.JSON;

public class JSONUtils {
    public static String toJson(Object obj) {
        return JSON.toJSONString(obj);
    }

    public static <T> T toBean(String json, Class<T> clazz) {
        return JSON.parseObject(json, clazz);
    }
}
