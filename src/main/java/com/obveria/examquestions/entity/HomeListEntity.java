/*
 * Data holder for a paged home list reply: a total as text and the rows of this page. Each row is
 * a KaoShiEntity exam row plus two extra strings, so fields of both classes are filled from the
 * same JSON object.
 */
package com.obveria.examquestions.entity;

import java.util.List;

public class HomeListEntity {
    /**
     * Kept as a string; it must be parsed before any numeric comparison.
     */
    private String total;
    private List<ListBean> list;

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /** A home list row: an exam row with its time message and stop flag. */
    public static class ListBean extends KaoShiEntity {
        private String time_massage;
        private String is_stop;

        public String getTime_massage() {
            return time_massage;
        }

        public void setTime_massage(String time_massage) {
            this.time_massage = time_massage;
        }

        public String getIs_stop() {
            return is_stop;
        }

        public void setIs_stop(String is_stop) {
            this.is_stop = is_stop;
        }
    }
}
