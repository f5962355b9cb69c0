/*
 * Handles online fee payment. The initiate posts return a PaymentInitializeResponse, the status
 * updates send result fields back to the server, and the GET endpoints fetch fee payment data, a
 * template-wise variant, a hash key and custom fee info. Both UpdateMobileOnlineFeePayment methods
 * hit the same path, one with fixed named fields and one with a caller-built map.
 */
package com.belbevo.lfgos.services;

import com.belbevo.lfgos.domains.CustomFeeInfoDomain;
import com.belbevo.lfgos.domains.PaymentInitializeResponse;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

public class PaymentService extends BaseService{

    public interface PaymentServiceApi{

        /**
         * All four values are strings in a url-encoded body and are sent as given. A null one is
         * dropped from the body rather than sent empty.
         */
        @FormUrlEncoded
        @POST("/mobapps/AndroidOnlineFeeInitiate")
        Call<PaymentInitializeResponse> initiateFeePayment(
                @Field("data") String data,
                @Field("is_imprest_handle") String is_imprest_handle,
                @Field("pay_enc") String pay_enc,
                @Field("isAndroidNewCall") String isAndroidNewCall

        );

        /**
         * The Java parameter data is sent under the form name feedata, and enc under pay_enc. The
         * server receives the form names, not the parameter names.
         */
        @FormUrlEncoded
        @POST("/mobile/AndroidOnlineCustomFeeInitiate")
        Call<PaymentInitializeResponse> initiateCustomFeePayment(
                @Field("feedata") String data,
                @Field("pay_enc") String enc,
                @Field("isAndroidNewCall") String isAndroidNewCall
        );

        //update payment status


        @FormUrlEncoded
        @POST("/mobapps/UpdateMobileOnlineFeePayment")
        Call<String> updateFeePaymentStatus(
                @Field("TXNAMOUNT") String txnAmount,
                @Field("RESPCODE") String respCode,
                @Field("ORDERID") String orderId,
                @Field("ResponseMessage") String responseMessage,
                @Field("__os__") String os,
                @Field("payment_verify") String paymentVerify,
                @Field("hash") String hash
        );



        @GET("/mobapps/MobileOnlineFeePayment")
        Call<String> getFeePayment(@QueryMap Map<String, Object> params);

        @GET("/mobile/MobileOnlineFeePaymentTemplateWise")
        Call<String> getFeePaymentByTemplate(@QueryMap Map<String, Object> params);
        /**
         * All parameters come from the map, and the reply is returned as the raw String.
         */
        @GET("/mobile/BilldeskHashKey")
        Call<String> getBilldeskHashKey(@QueryMap Map<String, Object> params);

        /**
         * Posts to the same path as updateFeePaymentStatus but takes its fields from a map, so
         * whatever field names the caller chooses are sent. A null key or value in the map makes
         * Retrofit throw.
         */
        @FormUrlEncoded
        @POST("/mobapps/UpdateMobileOnlineFeePayment")
        Call<String> updateFeePaymentFields(@FieldMap Map<String, Object> fields);

        @GET("/mobile/student_custom_fee")
        Call<CustomFeeInfoDomain> getCustomFeeInfo(@QueryMap Map<String, Object> params);



    }


    public static PaymentServiceApi getPaymentApi(){

                return buildDefaultGsonRetrofit().create(PaymentServiceApi.class);

    }

    /**
     * Same interface built by buildDefaultScalarRetrofit. The String-returning calls need a
     * Retrofit that can convert the reply to String.
     */
    public static PaymentServiceApi getPaymentApiAlternate(){

        return buildDefaultScalarRetrofit().create(PaymentServiceApi.class);

    }

}
