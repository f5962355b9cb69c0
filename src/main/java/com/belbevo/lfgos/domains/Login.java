/*
 * Holds the login response: book types, news, dashboard item lists for the application,
 * teacher-for-admin and switched teacher views, an app update flag and a banner id. Only getters
 * are exposed.
 */
package com.belbevo.lfgos.domains;

import com.belbevo.lfgos.domains.tables.BookType;
import com.belbevo.lfgos.domains.tables.DashboardItem;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Login implements Serializable {

    /**
     * Starts as an empty list, so when Gson uses the implicit no-arg constructor and booktypearray
     * is absent, getBookTypes returns an empty list rather than null. applicationArray works the
     * same way, while the other lists stay null.
     */
    @SerializedName("booktypearray")
    private List<BookType> bookTypes = new ArrayList<>();

    @SerializedName("news_data")
    private List<NewsModel.News> news;

    @SerializedName("teacher_app_arr_for_admin")
    private List<DashboardItem> teacherAppArray;

    @SerializedName("application_array")
    private List<DashboardItem> applicationArray=new ArrayList<>();

    /**
     * Kept as the raw string from JSON, not parsed to a boolean.
     */
    @SerializedName("isAppUpdateOptional")
    private String appUpdateOptional;

    @SerializedName("banner_id")
    private String bannerId;

    public String getBannerId() {
        return bannerId;
    }

    public String getAppUpdateOptional() {
        return appUpdateOptional;
    }

    public List<BookType> getBookTypes() {
        return bookTypes;
    }

    public List<DashboardItem> getApplicationArray() {
        return applicationArray;
    }

    public List<NewsModel.News> getNews() {
        return news;
    }

    public List<DashboardItem> getTeacherAppArray() {
        return teacherAppArray;
    }

    @SerializedName(value = "switched_teacher_dashboard")
    private List<DashboardItem> switchedTeacherDashboard;

    public List<DashboardItem> getSwitchedTeacherDashboard() {
        return switchedTeacherDashboard;
    }
}
