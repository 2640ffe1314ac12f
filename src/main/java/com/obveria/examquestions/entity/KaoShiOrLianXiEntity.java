/*
 * Describes one exam or practice entry: its id, name, question total, score, time window, duration
 * fields, url, a StatusBean with three int switches, and a TestListBean holding one attempt
 * record. Most values are kept as strings, including counts and scores, so callers must parse them
 * before doing arithmetic. Only type and the StatusBean switches are ints. No method checks or
 * converts anything.
 */
package com.obveria.examquestions.entity;

public class KaoShiOrLianXiEntity {

    private String id;
    private String examination_name;
    /**
     * The question total is text; Integer.parseInt throws NumberFormatException on "" or on a
     * non-digit value.
     */
    private String examination_ques_total;
    private String examination_fraction;
    private String start_time;
    private String end_time;
    private String long_type;
    private String long_exam;
    private StatusBean status;
    /**
     * An int, so an unset value reads as 0, which the getter doc defines as an exam. A missing
     * type is therefore treated as an exam, not as practice.
     */
    private int type;
    private String url;
    private String login_mode;
    private String add_time;
    private String massage;
    /**
     * A nested object of attempt fields, not a plain id. It is null when no attempt data was set.
     */
    private TestListBean test_list;
    private String examination_mode;
    private String examination_mock_fraction;
    /**
     * A three-state string ("0", "1", "2" per the getter doc). Compare it with equals, because ==
     * on strings compares references.
     */
    private String is_stop;

    public String getEnd_time() {

        return end_time;
    }

    public void setEnd_time(String end_time) {

        this.end_time = end_time;
    }

    /**
     * 考试是否结束  0未开始，1进行中，2已结束
     */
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

    /**
     * 0考试，1练习，2模拟考试
     */
    public int getType() {

        return type;
    }

    public void setType(int type) {

        this.type = type;
    }

    public String getExamination_fraction() {

        return examination_fraction;
    }

    public void setExamination_fraction(String examination_fraction) {

        this.examination_fraction = examination_fraction;
    }

    public String getUrl() {

        return url;
    }

    public void setUrl(String url) {

        this.url = url;
    }

    /**
     * 该考试试题id
     */
    public TestListBean getTest_list() {

        return test_list;
    }

    public void setTest_list(TestListBean test_list) {

        this.test_list = test_list;
    }

    /**
     * 考试开始时间
     */
    public String getStart_time() {

        return start_time;
    }

    public void setStart_time(String start_time) {

        this.start_time = start_time;
    }

    /**
     * 考试模式（0一次一题，1一次多题）
     */
    public String getExamination_mode() {

        return examination_mode;
    }

    public void setExamination_mode(String examination_mode) {

        this.examination_mode = examination_mode;
    }

    /**
     * 模拟考试总分
     */
    public String getExamination_mock_fraction() {

        return examination_mock_fraction;
    }

    public void setExamination_mock_fraction(String examination_mock_fraction) {

        this.examination_mock_fraction = examination_mock_fraction;
    }

    public String getExamination_name() {

        return examination_name;
    }

    public void setExamination_name(String examination_name) {

        this.examination_name = examination_name;
    }

    /**
     * 考试id
     */
    public String getId() {

        return id;
    }

    public void setId(String id) {

        this.id = id;
    }

    public String getMassage() {

        return massage;
    }

    public void setMassage(String massage) {

        this.massage = massage;
    }

    public String getAdd_time() {

        return add_time;
    }

    public void setAdd_time(String add_time) {

        this.add_time = add_time;
    }

    public String getLong_exam() {

        return long_exam;
    }

    public void setLong_exam(String long_exam) {

        this.long_exam = long_exam;
    }

    public String getLong_type() {

        return long_type;
    }

    public void setLong_type(String long_type) {

        this.long_type = long_type;
    }

    public String getExamination_ques_total() {

        return examination_ques_total;
    }

    public void setExamination_ques_total(String examination_ques_total) {

        this.examination_ques_total = examination_ques_total;
    }

    public StatusBean getStatus() {

        return status;
    }

    public void setStatus(StatusBean status) {

        this.status = status;
    }

    /**
     * Three int switches that read 0 when unset. SearchEntity.StatusBean uses the same names but
     * holds Strings, and the two classes cannot be used in place of each other.
     */
    public static class StatusBean {

        private int test;
        private int mock;
        private int formol;

        public int getTest() {

            return test;
        }

        public void setTest(int test) {

            this.test = test;
        }

        public int getMock() {

            return mock;
        }

        public void setMock(int mock) {

            this.mock = mock;
        }

        public int getFormol() {

            return formol;
        }

        public void setFormol(int formol) {

            this.formol = formol;
        }
    }

    /**
     * One attempt record. Its ids, counts, rate and times are all strings, kept exactly as set.
     */
    public static class TestListBean {

        private String id;
        private String add_time;
        private String examination_id;
        private String hand_paper;
        /**
         * Counts are text, so compare them only after parsing: as strings, "10" sorts before "9".
         */
        private String complete_num;
        /**
         * Stored as given; it is not computed here from right_num and complete_num.
         */
        private String success_rate;
        private String right_num;
        private String start_time;
        private String stu_id;

        /**
         * 练习记录id
         */
        public String getId() {

            return id;
        }

        public void setId(String id) {

            this.id = id;
        }

        public String getAdd_time() {

            return add_time;
        }

        public void setAdd_time(String add_time) {

            this.add_time = add_time;
        }

        public String getExamination_id() {

            return examination_id;
        }

        public void setExamination_id(String examination_id) {

            this.examination_id = examination_id;
        }

        public String getHand_paper() {

            return hand_paper;
        }

        public void setHand_paper(String hand_paper) {

            this.hand_paper = hand_paper;
        }

        /**
         * 完成题目总数
         */
        public String getComplete_num() {

            return complete_num;
        }

        public void setComplete_num(String complete_num) {

            this.complete_num = complete_num;
        }

        public String getSuccess_rate() {

            return success_rate;
        }

        public void setSuccess_rate(String success_rate) {

            this.success_rate = success_rate;
        }

        /**
         * 正确题目总数
         */
        public String getRight_num() {

            return right_num;
        }

        public void setRight_num(String right_num) {

            this.right_num = right_num;
        }

        public String getStart_time() {

            return start_time;
        }

        public void setStart_time(String start_time) {

            this.start_time = start_time;
        }

        /**
         * 学员id
         */
        public String getStu_id() {

            return stu_id;
        }

        public void setStu_id(String stu_id) {

            this.stu_id = stu_id;
        }
    }
}
