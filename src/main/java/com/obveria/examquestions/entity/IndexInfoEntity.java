/*
 * Holds start-up settings: links to the service agreement, the privacy policy and the website, a
 * phone number, two update flags with a forced-update download link, and a nested ApiBean with the
 * WeChat login switch. It has only fields with getters and setters and does no checks.
 */
package com.obveria.examquestions.entity;

public class IndexInfoEntity {

    private String force_update_url;
    private String privacy_url;
    private String huolieyun_web_url;
    private String tel;
    private String agreement_url;
    /**
     * These int flags read 0 when never set, which the getter docs define as no update needed, so
     * a missing value means no update.
     */
    private int is_update;
    /**
     * Null unless set, so a call chain like getApi().getLogin_on() must check for null first.
     */
    private ApiBean api;
    private int is_force_update;

    /**
     * 服务协议网址
     */
    public String getAgreement_url() {

        return agreement_url;
    }

    public void setAgreement_url(String agreement_url) {

        this.agreement_url = agreement_url;
    }

    /**
     * 是否需要更新
     * <p>
     * 0不需要更新，1需要更新
     */
    public int getIs_update() {

        return is_update;
    }

    public void setIs_update(int is_update) {

        this.is_update = is_update;
    }

    /**
     * 官网
     */
    public String getHuolieyun_web_url() {

        return huolieyun_web_url;
    }

    public void setHuolieyun_web_url(String huolieyun_web_url) {

        this.huolieyun_web_url = huolieyun_web_url;
    }

    /**
     * 隐私权协议网址
     */
    public String getPrivacy_url() {

        return privacy_url;
    }

    public void setPrivacy_url(String privacy_url) {

        this.privacy_url = privacy_url;
    }

    /**
     * 电话
     */
    public String getTel() {

        return tel;
    }

    public void setTel(String tel) {

        this.tel = tel;
    }

    /**
     * api
     */
    public ApiBean getApi() {

        return api;
    }

    public void setApi(ApiBean api) {

        this.api = api;
    }

    /**
     * 是否强制更新
     * <p>
     * 0不需要更新，1需要更新
     */
    public int getIs_force_update() {

        return is_force_update;
    }

    public void setIs_force_update(int is_force_update) {

        this.is_force_update = is_force_update;
    }

    /**
     * 强制更新下载路径
     * <p>
     * 返回值在1的情况下，需要强制更新，否则不用管本返回
     */
    public String getForce_update_url() {

        return force_update_url;
    }

    public void setForce_update_url(String force_update_url) {

        this.force_update_url = force_update_url;
    }

    public static class ApiBean {

        /**
         * Kept as a String, not a boolean; the values it can take are not defined in this class.
         */
        private String login_on;

        /**
         * 微信登录是否开启
         */
        public String getLogin_on() {

            return login_on;
        }

        public void setLogin_on(String login_on) {

            this.login_on = login_on;
        }
    }
}
