/*
 * Declares Retrofit endpoints for live vehicle tracking and transport trips. Read endpoints return
 * typed models, and the update endpoints declare String results. getInstance and its three aliases
 * build the proxy from buildDefaultGsonRetrofit, while getStringApi and getStringApiService build
 * it from buildDefaultScalarRetrofit; each call creates a new proxy. The transport endpoints cover
 * a trip from getBusRouteDetail, through bus location and student attendance updates, to
 * endVehicleTrip; the server, not this interface, ties those calls together.
 */
package com.belbevo.lfgos.services;

import com.belbevo.lfgos.domains.BusStopData;
import com.belbevo.lfgos.domains.RouteDetailModel;
import com.belbevo.lfgos.domains.SelectedVehicleRouteModel;
import com.belbevo.lfgos.domains.TranportVehicleRouteData;
import com.belbevo.lfgos.domains.VehicleLocationModel;
import com.belbevo.lfgos.domains.VehicleTracking;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public class VehicleTrackingService extends BaseService {

    public static VehicleTrackingApi getInstance() {
        // getApi, getApiService and getVehicleTrackingApi all return a fresh proxy from here.
        return buildDefaultGsonRetrofit().create(VehicleTrackingApi.class);
    }

    public static VehicleTrackingApi getApi() {
        return getInstance();
    }

    public static VehicleTrackingApi getApiService() {
        return getInstance();
    }

    public static VehicleTrackingApi getVehicleTrackingApi() {
        return getInstance();
    }

    public static VehicleTrackingApi getStringApi() {
        // Built on the scalar Retrofit, for the Call<String> update endpoints.
        return buildDefaultScalarRetrofit().create(VehicleTrackingApi.class);
    }

    public static VehicleTrackingApi getStringApiService() {
        return getStringApi();
    }

    public interface VehicleTrackingApi {

        /**
         * Live position of the vehicle of a student (studentprofileid) or a trip
         */
        @GET("/mobapps/vehicletracking")
        Call<VehicleTracking> getVehicleTracking(@QueryMap Map<String, Object> requestParams);

        /**
         * Overload on the same path, using fixed pickupdropid and routeid keys instead of a map.
         */
        @GET("/mobapps/vehicletracking")
        Call<VehicleTracking> getVehicleTracking(@Query("pickupdropid") String pickupDropId,
                                                 @Query("routeid") String routeId);

        @GET("/mobapps/student/vehicletracking")
        Call<VehicleTracking> getStudentVehicleTracking(@QueryMap Map<String, Object> requestParams);

        @GET("/mobapps/teacher/vehicletracking")
        Call<VehicleTracking> getTeacherVehicleTracking(@QueryMap Map<String, Object> requestParams);

        @GET("/mobapps/transport/routetracking")
        Call<VehicleTracking> getRouteTracking(@Query("routeid") String routeId,
                                               @Query("pickupdropid") String pickupDropId);

        @GET("/mobapps/transport/triphistory")
        Call<VehicleTracking> getTripHistory(@Query("routeid") String routeId,
                                             @Query("routename") String routeName);

        @GET("/mobapps/transport/selectedroute")
        Call<SelectedVehicleRouteModel> getSelectedRoute(@Query("vehicleid") String vehicleId);

        /**
         * vehicleids is a single string, so joining several ids is up to the caller.
         */
        @GET("/mobapps/transport/selectedvehicleroutes")
        Call<SelectedVehicleRouteModel> getSelectedVehicleRoutes(@Query("vehicleids") String vehicleIds);

        /**
         * Vehicles and routes of a transport in-charge
         */
        @GET("/mobapps/transport/vehicleroutes")
        Call<TranportVehicleRouteData> getVehicleRoutes(@Query("employeeid") int employeeId);

        @GET("/mobapps/transport/routedetails")
        Call<RouteDetailModel> getRouteDetails(@Query("date") String date);

        @GET("/mobapps/transport/busstops")
        Call<VehicleLocationModel> getBusStops();

        @GET("/mobapps/transport/vehiclelocations")
        Call<VehicleLocationModel> getVehicleLocations();

        /**
         * Stops and students of the in-charge's route; starts the trip
         */
        @FormUrlEncoded
        @POST("/mobapps/transport/busroutedetail")
        Call<BusStopData> getBusRouteDetail(@FieldMap Map<String, Object> body);

        /**
         * Coordinates are sent as strings, so their precision and format are set by the caller.
         */
        @FormUrlEncoded
        @POST("/mobapps/transport/updatebusstoplocation")
        Call<String> updateBusStopLocation(@Field("id") String busStopId,
                                           @Field("latitude") String latitude,
                                           @Field("longitude") String longitude);

        @FormUrlEncoded
        @POST("/mobapps/transport/updatebuslocation")
        Call<String> updateBusLocation(@FieldMap Map<String, Object> body);

        /**
         * Attendance taken on the bus is sent together with the vehicle id.
         */
        @FormUrlEncoded
        @POST("/mobapps/transport/updatestudentattendance")
        Call<String> updateStudentAttendance(@Field("attendancedata") String attendanceData,
                                             @Field("vehicleid") String vehicleId);

        /**
         * Ends the trip; the form keys come from the caller's map.
         */
        @FormUrlEncoded
        @POST("/mobapps/transport/endvehicletrip")
        Call<String> endVehicleTrip(@FieldMap Map<String, Object> body);
    }
}
