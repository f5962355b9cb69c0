// Stand-in for com.airpay.airpaysdk_simplifiedotp.Transaction (AirPay sdk is not served by Maven Central):
// one transaction's result fields; the stand-in AirpayActivity never returns one.
package com.airpay.airpaysdk_simplifiedotp;

import java.io.Serializable;

public class Transaction implements Serializable {

    private String chmod;
    private String transactionHash;
    private String statusCode;
    private String statusMessage;
    private String transactionId;
    private String amount;
    private String merchantTxnId;
    private String customVar;
    private String transactionTime;

    public String getCHMOD() {
        return chmod;
    }

    public String getSECUREHASH() {
        return transactionHash;
    }

    public String getSTATUS() {
        return statusCode;
    }

    public String getSTATUSMSG() {
        return statusMessage;
    }

    public String getTRANSACTIONID() {
        return transactionId;
    }

    public String getTRANSACTIONAMT() {
        return amount;
    }

    public String getMERCHANTTRANSACTIONID() {
        return merchantTxnId;
    }

    public String getCUSTOMVAR() {
        return customVar;
    }

    public String getTXN_DATE_TIME() {
        return transactionTime;
    }
}
