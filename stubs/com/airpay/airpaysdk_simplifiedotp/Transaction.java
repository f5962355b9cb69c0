// Stand-in for com.airpay.airpaysdk_simplifiedotp.Transaction (AirPay sdk is not served by Maven Central):
// one transaction's result fields. a()..i() are the names the app's (obfuscated) code calls; the stand-in
// AirpayActivity never returns one.
package com.airpay.airpaysdk_simplifiedotp;

import java.io.Serializable;

public class Transaction implements Serializable {

    private String chmod;          // a()
    private String transactionHash; // b()
    private String statusCode;     // c()
    private String statusMessage;  // d()
    private String transactionId;  // e()
    private String amount;         // f()
    private String merchantTxnId;  // g()
    private String customVar;      // h()
    private String transactionTime; // i()

    public String a() {
        return chmod;
    }

    public String b() {
        return transactionHash;
    }

    public String c() {
        return statusCode;
    }

    public String d() {
        return statusMessage;
    }

    public String e() {
        return transactionId;
    }

    public String f() {
        return amount;
    }

    public String g() {
        return merchantTxnId;
    }

    public String h() {
        return customVar;
    }

    public String i() {
        return transactionTime;
    }
}
