/*
 * Data holder for the certificate list reply that CertificateListActivity parses with
 * FastJsonUtils.parseObject; getList gives the rows of one page. Each ListBean row has a name, a
 * receive time, a picture url and the url that a tap opens.
 */
package com.obveria.examquestions.entity;

import java.util.List;

public class ZhengShuEntity {
    /**
     * Null when the reply has no list key; CertificateListActivity calls size() on a later page's
     * list, so such replies are expected to carry the key, even when empty.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {
        private String ca_name;
        private String receive_time;
        private String pic_url;
        /**
         * Passed as Constants.WEBURL to CertificateDetailsActivity when the row is tapped.
         */
        private String url;

        public String getCa_name() {
            return ca_name;
        }

        public void setCa_name(String ca_name) {
            this.ca_name = ca_name;
        }

        public String getReceive_time() {
            return receive_time;
        }

        public void setReceive_time(String receive_time) {
            this.receive_time = receive_time;
        }

        public String getPic_url() {
            return pic_url;
        }

        public void setPic_url(String pic_url) {
            this.pic_url = pic_url;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
