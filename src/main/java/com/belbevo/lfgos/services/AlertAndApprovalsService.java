/*
 * Exposes requisition approval endpoints. Pending requisitions and their items come back as Gson
 * models, and the approval update is posted as a form and answered with raw text through the
 * scalar instance.
 */
package com.belbevo.lfgos.services;

import com.belbevo.lfgos.domains.InventoryApprovalResponse;
import com.belbevo.lfgos.domains.ItemDetailsInformationResponse;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public class AlertAndApprovalsService extends BaseService {



    public static AlertAndApprovalsApi getApprovalsApi() {
        return buildDefaultGsonRetrofit().create(AlertAndApprovalsApi.class);

    }

    public static AlertAndApprovalsApi getScalarApprovalsApi() {
        return buildDefaultScalarRetrofit().create(AlertAndApprovalsApi.class);

    }


    public interface AlertAndApprovalsApi {

        @GET("/mobile/Inventory_Approval_Requisitions")
        Call<InventoryApprovalResponse> getApprovalRequisitions(@Query("employeeid") String employeeId);


        /**
         * The query key requistionid is sent exactly as written, so renaming it changes the
         * request.
         */
        @GET("/mobile/Requisition_Items")
        Call<ItemDetailsInformationResponse> getRequisitionItems(@Query("requistionid") String requistionid, @Query("requisitiontype") String requisitiontype);




        /**
         * The requisition id goes out under the key id and picArray under item_array. item_array
         * is a single string, so any list must already be serialized by the caller.
         */
        @FormUrlEncoded
        @POST("/mobile/Update_Approval_Requisitions")
        Call<String> updateApprovalRequisition(

                        @Field("employeeid") String employeeId,
                        @Field("statusid") String statusid,
                        @Field("id") String requisitionId,
                        @Field("remarks") String remarks,
                        @Field("item_array") String picArray);

    }


}
