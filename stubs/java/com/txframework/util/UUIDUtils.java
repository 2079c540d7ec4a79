// Stand-in for the txframework library, which no registry serves: only the members the project calls.
package com.txframework.util;

import java.util.UUID;

public class UUIDUtils {
    public static String getUUID() {
        return UUID.randomUUID().toString().replace("-", "");
    }
}
