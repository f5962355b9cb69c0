// Stand-in for com.airpay.airpaysdk_simplifiedotp.ResponseMessage (AirPay sdk is not served by Maven
// Central): the receiver the app hands to the payment screen; the stand-in screen sends nothing to it.
package com.airpay.airpaysdk_simplifiedotp;

public class ResponseMessage {
}
