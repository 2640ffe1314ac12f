/*
 * Data holder for the home info reply: a list of classification rows plus one company record and
 * one student record, each a nested static bean. The nested beans have only string fields with
 * get/set pairs, so a bean-based parser fills them by key name, and static nesting lets them be
 * created without an outer instance. Any part absent from the JSON stays null.
 */
package com.obveria.examquestions.entity;

import java.util.List;

public class HomeInfoEntity {
    /**
     * Null, not empty, when the reply has no classifyList key, so callers that iterate it must
     * check first.
     */
    private List<ClassifyListBean> classifyList;
    private CompanyBean company;
    private StudentBean student;

    public List<ClassifyListBean> getClassifyList() {
        return classifyList;
    }

    public void setClassifyList(List<ClassifyListBean> classifyList) {
        this.classifyList = classifyList;
    }

    public CompanyBean getCompany() {
        return company;
    }

    public void setCompany(CompanyBean company) {
        this.company = company;
    }

    public StudentBean getStudent() {
        return student;
    }

    public void setStudent(StudentBean student) {
        this.student = student;
    }

    /**
     * One classification entry: an image url and a display name, both as text.
     */
    public static class ClassifyListBean {
        private String img_url;
        private String classify_name;

        public String getImg_url() {
            return img_url;
        }

        public void setImg_url(String img_url) {
            this.img_url = img_url;
        }

        public String getClassify_name() {
            return classify_name;
        }

        public void setClassify_name(String classify_name) {
            this.classify_name = classify_name;
        }
    }

    /**
     * The company's name and account, kept as strings.
     */
    public static class CompanyBean {
        private String company_name;
        private String account;

        public String getCompany_name() {
            return company_name;
        }

        public void setCompany_name(String company_name) {
            this.company_name = company_name;
        }

        public String getAccount() {
            return account;
        }

        public void setAccount(String account) {
            this.account = account;
        }
    }

    /**
     * The student's account, app nickname and avatar url; MyFragment reads the same three keys
     * from the mine reply with FastJsonUtils.getStr rather than through this bean.
     */
    public static class StudentBean {
        private String student_account;
        private String app_nickname;
        private String app_headimg;

        public String getStudent_account() {
            return student_account;
        }

        public void setStudent_account(String student_account) {
            this.student_account = student_account;
        }

        public String getApp_nickname() {
            return app_nickname;
        }

        public void setApp_nickname(String app_nickname) {
            this.app_nickname = app_nickname;
        }

        public String getApp_headimg() {
            return app_headimg;
        }

        public void setApp_headimg(String app_headimg) {
            this.app_headimg = app_headimg;
        }
    }
}
