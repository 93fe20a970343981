package app.fhb.cn.model.entity;

import java.io.Serializable;

/**
 * A device purchase's payment: its id, polled until paid, and the form that opens the payment.
 */
public class PayHtml implements Serializable {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private String payId;
        private String form;

        public String getPayId() {
            return payId;
        }

        public String getForm() {
            return form;
        }
    }
}
