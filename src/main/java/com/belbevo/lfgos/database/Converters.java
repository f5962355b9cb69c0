/*
 * Supplies Room's column converters, which turn list-valued and other non-primitive entity fields
 * into JSON text with Gson and back. Room picks a converter by matching a field's declared type to
 * a method's parameter or return type, so each stored type needs a to/from pair with exactly that
 * type. Static methods are called directly. For the instance methods, Room creates a Converters
 * object through its no-argument constructor. A null field is written by Gson as the text null and
 * reads back as null.
 */
package com.belbevo.lfgos.database;

import android.arch.persistence.room.TypeConverter;
import android.graphics.Typeface;

import com.belbevo.lfgos.domains.tables.CircularModel.Circular.AttachmentArray;
import com.belbevo.lfgos.domains.ImageGalleryGridDomain;
import com.belbevo.lfgos.domains.ImprestAccountModel;
import com.belbevo.lfgos.domains.tables.AdminFeeAdmissionArray;
import com.belbevo.lfgos.domains.tables.CircularModel;
import com.belbevo.lfgos.domains.tables.DashboardItem;
import com.belbevo.lfgos.domains.tables.FeeInfoDomain;
import com.belbevo.lfgos.domains.tables.MessageData;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class Converters {

    /**
     * A new Gson is built on each call. The elements keep their order, so a list holding a and b
     * becomes the JSON array text ["a","b"].
     */
    @TypeConverter
    public static String fromStringList(ArrayList<String> list) {
        Gson gson = new Gson();
        return gson.toJson(list);
    }

    @TypeConverter
    public static ArrayList<String> toStringList(String data) {
        // The anonymous TypeToken subclass keeps ArrayList<String> available at runtime, which
        // erasure would otherwise hide from Gson.
        Type type = new TypeToken<ArrayList<String>>() {
        }.getType();
        Gson gson = new Gson();
        return gson.fromJson(data, type);
    }

    @TypeConverter
    public String fromTypeface(Typeface typeface) {
        Gson gson = new Gson();
        return gson.toJson(typeface);
    }

    @TypeConverter
    public String fromFeeInfoList(ArrayList<FeeInfoDomain.FeeDataInfo> datas) {
        Gson gson = new Gson();
        return gson.toJson(datas);
    }

    @TypeConverter
    public String fromImprestAccountList(List<ImprestAccountModel.ImprestAccountData> datas) {
        Gson gson = new Gson();
        return gson.toJson(datas);
    }

    @TypeConverter
    public ArrayList<FeeInfoDomain.FeeDataInfo> toFeeInfoList(String data) {
        if (data == null) {
            return (null);
        }
        Gson gson = new Gson();
        // Without the captured element type, Gson would fill the list with generic maps instead of
        // FeeDataInfo objects, and callers reading fields would fail with a cast error.
        Type listType = new TypeToken<ArrayList<FeeInfoDomain.FeeDataInfo>>() {
        }.getType();

        return gson.fromJson(data, listType);
    }

    @TypeConverter
    public String fromAdminFeeAdmissionList(ArrayList<AdminFeeAdmissionArray.AdminFeeAdmissionArrayInfo> data) {
        Gson gson = new Gson();
        return gson.toJson(data);
    }

    @TypeConverter
    public ArrayList<AdminFeeAdmissionArray.AdminFeeAdmissionArrayInfo> toAdminFeeAdmissionList(String data) {
        if (data == null) {
            return (null);
        }
        Gson gson = new Gson();
        Type listType = new TypeToken<ArrayList<AdminFeeAdmissionArray.AdminFeeAdmissionArrayInfo>>() {}.getType();

        return gson.fromJson(data, listType);
    }

    @TypeConverter
    public String fromAdmissionSummaryList(ArrayList<AdminFeeAdmissionArray.AdmissionSummaryDetailData> data) {
        Gson gson = new Gson();
        return gson.toJson(data);
    }

    @TypeConverter
    public ArrayList<AdminFeeAdmissionArray.AdmissionSummaryDetailData> toAdmissionSummaryList(String data) {
        if (data == null) {
            return (null);
        }
        Gson gson = new Gson();
        Type listType = new TypeToken<ArrayList<AdminFeeAdmissionArray.AdmissionSummaryDetailData>>() {}.getType();

        return gson.fromJson(data, listType);
    }

    @TypeConverter
    public String fromImageGalleryList(ArrayList<ImageGalleryGridDomain> data) {
        Gson gson = new Gson();
        return gson.toJson(data);
    }

    @TypeConverter
    public ArrayList<ImageGalleryGridDomain> toImageGalleryList(String data) {
        if (data == null) {
            return (null);
        }
        Gson gson = new Gson();
        // The token asks for List rather than ArrayList. Gson builds an ArrayList for a List
        // target, so the result matches the declared ArrayList return type.
        Type listType = new TypeToken<List<ImageGalleryGridDomain>>() {
        }.getType();

        return gson.fromJson(data, listType);
    }

    @TypeConverter
    public String fromAttachmentList(ArrayList<AttachmentArray> data) {
        Gson gson = new Gson();
        return gson.toJson(data);
    }

    @TypeConverter
    public ArrayList<AttachmentArray> toAttachmentList(String data) {
        if (data == null) {
            return (null);
        }
        Gson gson = new Gson();
        Type listType = new TypeToken<List<AttachmentArray>>() {
        }.getType();

        return gson.fromJson(data, listType);
    }

    public String fromCircularAttachmentList(ArrayList<CircularModel.Circular.AttachmentArray> data) {
        Gson gson = new Gson();
        return gson.toJson(data);
    }

    public ArrayList<CircularModel.Circular.AttachmentArray> toCircularAttachmentList(String data) {
        if (data == null) {
            return (null);
        }
        Gson gson = new Gson();
        Type listType = new TypeToken<List<CircularModel.Circular.AttachmentArray>>() {
        }.getType();

        return gson.fromJson(data, listType);
    }

    @TypeConverter
    public String fromMessageList(ArrayList<MessageData> list) {
        Gson gson = new Gson();
        return gson.toJson(list);
    }

    @TypeConverter
    public ArrayList<MessageData> toMessageList(String data) {
        // There is no explicit null guard here as in the fee and gallery readers, but Gson's
        // fromJson returns null for a null string, so a null column still reads back as null.
        Type type = new TypeToken<ArrayList<MessageData>>() {
        }.getType();
        Gson gson = new Gson();
        return gson.fromJson(data, type);
    }

    /**
     * Returns List while the token requests ArrayList. This matches the List parameter of
     * fromImprestAccountList, so Room can pair the two for the same field type.
     */
    @TypeConverter
    public List<ImprestAccountModel.ImprestAccountData> toImprestAccountList(String data) {
        Type type = new TypeToken<ArrayList<ImprestAccountModel.ImprestAccountData>>() {
        }.getType();
        Gson gson = new Gson();
        return gson.fromJson(data, type);
    }

    @TypeConverter
    public Typeface toTypeface(String data) {
        Gson gson = new Gson();
        return gson.fromJson(data, Typeface.class);
    }

    /**
     * These TypeToken subclasses hold map and list types as reusable named tokens; for example,
     * getType() on a StringMapType yields HashMap<String, String>. Being static nested classes,
     * they can be created without a Converters object.
     */
    static final class StringMapType extends TypeToken<HashMap<String, String>> {
    }

    static final class BooleanMapType extends TypeToken<HashMap<String, Boolean>> {
    }

    static class DashboardItemListType extends TypeToken<List<DashboardItem>> {
    }

}
