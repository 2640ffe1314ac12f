package com.obveria.examquestions.utils;

import java.util.ArrayList;

/**
 * Keeps the latest limit elements; offer drops the oldest past the limit.
 */
public class LimitQueue<E> {

    private final int limit;
    private final ArrayList<E> list = new ArrayList<>();

    public LimitQueue(int limit) {
        this.limit = limit;
    }

    public void offer(E e) {
        if (list.size() >= limit) {
            list.remove(0);
        }
        list.add(e);
    }

    public ArrayList<E> getArrayList() {
        return list;
    }
}
