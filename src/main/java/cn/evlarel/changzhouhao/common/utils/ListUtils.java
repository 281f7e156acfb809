/*
 * Checks whether a list holds nothing, treating a null list and a size of zero alike as empty.
 */
package cn.evlarel.changzhouhao.common.utils;

import java.util.List;

/**
 * description: List集合工具类
 */

public class ListUtils {
    /**
     * 对象集合是否为空
     * @param list
     */
    public static boolean isEmpty(final List list){
        if(list == null) return true;
        if(list.size() == 0) return true;
        return false;
    }

    public static <E> void list(final List<E> list) {
    }

}
