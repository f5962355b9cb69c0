/*
 * Holds the student-side login response that Gson fills from JSON. It carries flags such as
 * whether the password must change, the student's own record, and lists of academic years,
 * circulars, assignments, messages, books, family members and news. Each field maps one JSON key
 * through @SerializedName and is read back through a getter. There are no setters, so after
 * parsing an instance works as a read-only snapshot of that response, with the shared login fields
 * inherited from Login. A key missing from the response leaves its field at the default: null for
 * objects and lists, false for booleans.
 */
package com.belbevo.lfgos.domains;

import android.arch.persistence.room.Embedded;

import com.belbevo.lfgos.domains.tables.Academic;
import com.belbevo.lfgos.domains.tables.CircularModel;
import com.belbevo.lfgos.domains.tables.CommunicationType;
import com.belbevo.lfgos.domains.tables.DefaultModel;
import com.belbevo.lfgos.domains.tables.FamilyList;
import com.belbevo.lfgos.domains.tables.Homework;
import com.belbevo.lfgos.domains.tables.Library;
import com.belbevo.lfgos.domains.tables.MessageResponseModel;
import com.belbevo.lfgos.domains.tables.Transport;
import com.belbevo.lfgos.domains.tables.User;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class StudentLogin extends Login {

    /**
     * Kept as the raw string the server sends; nothing here parses or checks it, so callers
     * compare its text themselves.
     */
    @SerializedName(value = "valid")
    private String valid;
    /**
     * False both when the server sends false and when the pwd_change key is absent.
     */
    @SerializedName(value = "pwd_change")
    private boolean pwdChange;
    @SerializedName(value = "disable_overdue_book_notification")
    private boolean disableOverdueBookNotification;
    /**
     * Parsed as an int, so a missing key gives 0, and a non-numeric value makes Gson fail the
     * whole parse.
     */
    @SerializedName(value = "familyuserid")
    private int familyUserId;
    @SerializedName(value = "studentdatajson")
    private Student studentData;
    @SerializedName(value = "academicyear_array")
    private List<Academic> academicYears;
    @SerializedName(value = "studentcircular")
    private List<CircularModel.Circular> studentCirculars;
    @SerializedName(value = "studentassignment")
    private List<Homework> studentAssignments;
    @SerializedName(value = "communicationtomap_array")
    private List<CommunicationType> communicationToMap;
    @SerializedName(value = "inbox_communication")
    private List<MessageResponseModel.Message> inboxCommunications;
    @SerializedName(value = "transport_data")
    @Embedded
    private Transport transportData;
    @SerializedName(value = "student_book_array")
    private List<Library.LibraryData> studentBooks;
    @SerializedName(value = "familylist")
    private List<FamilyList> familyList;
    /**
     * studentShelfrack and studentLibrary share DefaultModel, so only the JSON key tells
     * shelf-rack entries from library entries.
     */
    @SerializedName(value = "student_shelfrack_array")
    private List<DefaultModel> studentShelfrack;
    @SerializedName(value = "student_library_array")
    private List<DefaultModel> studentLibrary;
    @SerializedName(value = "banner")
    private String banner;
    @SerializedName(value = "hide_reply_in_comm_to_parent")
    private boolean hideReplyInCommToParent;

    /**
     * Returns the parsed list itself, not a copy, so a caller that changes it changes this
     * snapshot too; the same holds for every list getter here.
     */
    public List<DefaultModel> getStudentLibrary(){
        return studentLibrary;
    }

    public List<DefaultModel> getStudentShelfrack(){
        return studentShelfrack;
    }

    public List<CommunicationType> getCommunicationToMap(){
        return communicationToMap;
    }

    public String getBanner(){
        return banner;
    }

    public boolean getHideReplyInCommToParent(){
        return hideReplyInCommToParent;
    }


    public String getValid() {
        return valid;
    }

    public boolean getPwdChange() {
        return pwdChange;
    }

    public int getFamilyUserId() {
        return familyUserId;
    }

    public Student getStudentData() {
        return studentData;
    }

    public List<Academic> getAcademicYears() {
        return academicYears;
    }

    public List<CircularModel.Circular> getStudentCirculars() {
        return studentCirculars;
    }

    public List<Homework> getStudentAssignments() {
        return studentAssignments;
    }

    public List<MessageResponseModel.Message> getInboxCommunications() {
        return inboxCommunications;
    }

    public Transport getTransportData() {
        return transportData;
    }

    public List<Library.LibraryData> getStudentBooks() {
        return studentBooks;
    }

    public List<FamilyList> getFamilyList() {
        return familyList;
    }

    public boolean getDisableOverdueBookNotification(){
        return disableOverdueBookNotification;
    }


    /**
     * libraries uses the same element type as studentBooks but is filled from its own key, so the
     * two lists are independent.
     */
    @SerializedName(value = "libraries")
    private List<Library.LibraryData> libraries;

    @SerializedName(value = "news_list")
    private List<NewsModel.News> newsList;

    /**
     * Read separately from disableOverdueBookNotification; the two flags come from different keys
     * and nothing here reconciles them.
     */
    @SerializedName(value = "show_book_overdue_notification")
    private boolean showBookOverdueNotification;

    @SerializedName(value = "user_data")
    private User userData;

    public List<Library.LibraryData> getLibraries() {
        return libraries;
    }

    public List<NewsModel.News> getNewsList() {
        return newsList;
    }

    public boolean getShowBookOverdueNotification() {
        return showBookOverdueNotification;
    }

    public User getUserData() {
        return userData;
    }
}
