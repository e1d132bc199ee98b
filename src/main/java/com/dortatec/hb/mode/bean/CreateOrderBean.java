package com.dortatec.hb.mode.bean;

/**
 * Response wrapper for creating, paying an order or paying the shop bond.
 */
public class CreateOrderBean extends BaseBean {
    private CreateOrderData data;

    public CreateOrderData getData() {
        return data;
    }

    public void setData(CreateOrderData data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "CreateOrderBean{" +
                "data=" + data +
                '}';
    }

    /**
     * payStatus is "PAY_SUCCESS" when the balance paid it all; otherwise result.payParam starts the
     * third-party payment.
     */
    public static class CreateOrderData {
        private String payStatus;
        private PayInfo result;

        public String getPayStatus() {
            return payStatus;
        }

        public void setPayStatus(String payStatus) {
            this.payStatus = payStatus;
        }

        public PayInfo getResult() {
            return result;
        }

        public void setResult(PayInfo result) {
            this.result = result;
        }

        @Override
        public String toString() {
            return "CreateOrderData{" +
                    "payStatus='" + payStatus + '\'' +
                    ", result=" + result +
                    '}';
        }
    }
}
