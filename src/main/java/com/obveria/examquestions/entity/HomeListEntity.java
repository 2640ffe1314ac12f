package com.obveria.examquestions.entity;

import java.util.List;

public class HomeListEntity {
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

    public static class ListBean {
        private String examination_name;
        private String start_time;
        private String end_time;
        private String examination_fraction;
        private String long_type;
        private String long_exam;
        private String massage;
        private String time_massage;
        private String is_stop;
        private String login_mode;
        private String url;

        public String getExamination_name() {
            return examination_name;
        }

        public void setExamination_name(String examination_name) {
            this.examination_name = examination_name;
        }

        public String getStart_time() {
            return start_time;
        }

        public void setStart_time(String start_time) {
            this.start_time = start_time;
        }

        public String getEnd_time() {
            return end_time;
        }

        public void setEnd_time(String end_time) {
            this.end_time = end_time;
        }

        public String getExamination_fraction() {
            return examination_fraction;
        }

        public void setExamination_fraction(String examination_fraction) {
            this.examination_fraction = examination_fraction;
        }

        public String getLong_type() {
            return long_type;
        }

        public void setLong_type(String long_type) {
            this.long_type = long_type;
        }

        public String getLong_exam() {
            return long_exam;
        }

        public void setLong_exam(String long_exam) {
            this.long_exam = long_exam;
        }

        public String getMassage() {
            return massage;
        }

        public void setMassage(String massage) {
            this.massage = massage;
        }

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

        public String getLogin_mode() {
            return login_mode;
        }

        public void setLogin_mode(String login_mode) {
            this.login_mode = login_mode;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
