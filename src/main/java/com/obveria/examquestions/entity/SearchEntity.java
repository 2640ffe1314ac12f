/*
 * Holds one search result: the exam name, its url, a login mode, and a StatusBean. The bean's
 * three string switches tell whether practice, mock exam and formal exam are blocked. All values
 * pass through unchanged.
 */
package com.obveria.examquestions.entity;

public class SearchEntity {
    private String login_mode;
    private String url;
    private String examination_name;
    /**
     * Null when no status was set, so callers must check it before reading the switches.
     */
    private StatusBean status;

    public String getLogin_mode() {

        return login_mode;
    }

    public void setLogin_mode(String login_mode) {

        this.login_mode = login_mode;
    }

    /**
     * url   考试地址
     */
    public String getUrl() {

        return url;
    }

    public void setUrl(String url) {

        this.url = url;
    }

    /**
     * examination_name 考试名称
     */
    public String getExamination_name() {

        return examination_name;
    }

    public void setExamination_name(String examination_name) {

        this.examination_name = examination_name;
    }

    /**
     * status    返回状态数值0或1，0：该考试已经屏蔽，无法再操作
     */
    public StatusBean getStatus() {

        return status;
    }

    public void setStatus(StatusBean status) {

        this.status = status;
    }

    /**
     * Unlike KaoShiOrLianXiEntity.StatusBean, these switches are Strings. Compare them with
     * "0".equals(...); an unset switch is null, which matches neither "0" (blocked) nor "1"
     * (open).
     */
    public static class StatusBean {

        private String test;
        private String mock;
        private String formol;

        /**
         * 练习是否屏蔽
         * 0:是；1：否
         */
        public String getTest() {

            return test;
        }

        public void setTest(String test) {

            this.test = test;
        }

        /**
         * 模拟考试是否屏蔽
         * 0:是；1：否
         */
        public String getMock() {

            return mock;
        }

        public void setMock(String mock) {

            this.mock = mock;
        }

        /**
         * 正式考试是否屏蔽
         * 0:是；1：否
         */
        public String getFormol() {

            return formol;
        }

        public void setFormol(String formol) {

            this.formol = formol;
        }
    }
}
