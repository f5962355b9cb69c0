/*
 * Lets a searchable list screen filter, select and report items of one of several record kinds
 * (students, teachers, staff, class sections), chosen by a string tag. The constructor takes the
 * full item list from the hosting activity, which must also be a Listeners.CommonListener.
 * startSearch turns keystrokes in the search field into a debounced stream, rebuilds a filtered
 * list on the main thread and pushes it back through the listener. toggleSelection and
 * setAllSelected flip selection flags on the shared item objects, and getSelectedIds later reads
 * those flags back out of the full list as a comma-separated id string.
 */
package com.belbevo.lfgos.presenter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.belbevo.lfgos.activities.CommonSearchSpinnerActivity;
import com.belbevo.lfgos.activities.UploadImageGalleryActivity;
import com.belbevo.lfgos.domains.StaffInfoBean.StaffInfoBeanData;
import com.belbevo.lfgos.domains.StudentDataResponse.StudentData;
import com.belbevo.lfgos.domains.tables.ClassesData;
import com.belbevo.lfgos.domains.tables.TeacherList;
import com.belbevo.lfgos.fragments.RemarkCreateFragment;
import com.belbevo.lfgos.fragments.SavedSmsFragment;
import com.belbevo.lfgos.utils.Listeners;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

public class CommonSearchPresenter {

    /**
     * The hosting activity; the constructor and initLists cast it to both Listeners.CommonListener
     * and CommonSearchSpinnerActivity, so it must be both or construction fails with
     * ClassCastException.
     */
    private Context activity;
    private final Listeners.CommonListener listener;
    /**
     * Reused for every search result: it is cleared and refilled per emission, and the same list
     * object is handed to the listener each time.
     */
    private ArrayList<Object> filteredItems;

    /**
     * The unfiltered items taken from the activity; filtering and getSelectedIds always read from
     * this list, never from filteredItems.
     */
    private ArrayList<Object> allItems;
    private EditText searchInput;
    /**
     * Tag that selects how items are cast and which field is matched during search.
     */
    private String listType;

    public CommonSearchPresenter(Context activity, String listType, EditText searchInputEditText) {
        this.activity = activity;
        this.listType = listType;
        this.searchInput = searchInputEditText;
        listener = (Listeners.CommonListener) activity;
        initLists();
    }

    /**
     * Each call adds a new TextWatcher, so calling startSearch more than once makes every
     * keystroke emit on several streams.
     */
    private Observable<String> observeSearchText(EditText editText) {
        final PublishSubject<String> subject = PublishSubject.create();
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // A PublishSubject only delivers to current subscribers, so text typed before
                // startSearch subscribes is not replayed.
                subject.onNext(s.toString());
                // Reports true only when the field is empty, immediately and without the debounce,
                // so the listener can enable a control such as select-all only while no filter is
                // active.
                boolean isEnabled = s.toString().length() == 0;
                listener.onCommonActionWithData(isEnabled, "For_CheckBox_State");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        return subject;
    }

    private void initLists() {
        filteredItems = new ArrayList<>();
        allItems = new ArrayList<>();
        allItems = ((CommonSearchSpinnerActivity) activity).getItems();
    }

    /**
     * Walks the full list, reads each item's id and selection flag according to the tag, and joins
     * the selected ids with commas. Example: ids 5 (selected), 7 (not), 9 (selected) give "5,9".
     * An unknown tag or no selected items gives an empty string. Items must be of the class the
     * tag implies, otherwise the cast throws.
     */
    public String getSelectedIds(String logTag) {
        StringBuilder selectedIds = new StringBuilder();
        String id = "";
        boolean isSelected;
        for (Object object : allItems) {
            // Reset per item so a tag matching no branch never carries a previous item's flag into
            // the join.
            isSelected = false;
            if (logTag.equalsIgnoreCase(RemarkCreateFragment.class.getSimpleName())) {
                StudentData studentData = (StudentData) object;
                id = studentData.getStudentProfileId();
                isSelected = studentData.isSelected();
            } else if (logTag.equalsIgnoreCase("COMMUNICATION_TEACHER")) {
                TeacherList teacherList = (TeacherList) object;
                id = String.valueOf(teacherList.getServerId());
                isSelected = teacherList.isSelected();
            } else if (logTag.equalsIgnoreCase("COMMUNICATION_STUDENT")) {
                StudentData studentData = (StudentData) object;
                id = String.valueOf(studentData.getRecordId());
                isSelected = studentData.isSelected();
            } else if (logTag.equalsIgnoreCase(UploadImageGalleryActivity.class.getSimpleName())) {
                StudentData studentData = (StudentData) object;
                id = String.valueOf(studentData.getStudentProfileId());
                isSelected = studentData.isSelected();
            } else if (logTag.equalsIgnoreCase(SavedSmsFragment.class.getSimpleName())) {
                StaffInfoBeanData staffInfoBeanData = (StaffInfoBeanData) object;
                id = String.valueOf(staffInfoBeanData.getId());
                isSelected = staffInfoBeanData.isSelected();
            } else if (logTag.equalsIgnoreCase("LOGTAG_CLASS_SECTIONS")) {
                ClassesData classesData = (ClassesData) object;
                id = String.valueOf(classesData.getServerId());
                isSelected = classesData.isSelected();
            } else if (logTag.equalsIgnoreCase("LOGTAG_STUDENT")) {
                StudentData studentData = (StudentData) object;
                id = String.valueOf(studentData.getStudentProfileId());
                isSelected = studentData.isSelected();
            }

            if (isSelected) {
                // The comma goes only before the second and later ids, so the result has no
                // leading or trailing separator.
                if (selectedIds.length() > 0) {
                    selectedIds.append(",").append(id);
                } else {
                    selectedIds.append(id);
                }
            }
        }
        System.out.println("::: Selected ID: " + selectedIds.toString());
        return selectedIds.toString();
    }


    public void startSearch() {

        // The debounce emits a value only after one second without further changes, so typing "a",
        // "ab", "abc" quickly yields a single search for "abc". Results are observed on the main
        // thread because the listener updates UI.
        observeSearchText(searchInput).debounce(1L, TimeUnit.SECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<String>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(String searchParam) {

                // Skips rebuilding the list once the activity is destroyed; the listener is still
                // called below with the previous filteredItems contents.
                if (!((CommonSearchSpinnerActivity) activity).isDestroyed()) {
                    filteredItems.clear();
                    // A non-empty query keeps items whose display name starts with the query,
                    // ignoring case: "jo" matches "John" but not "Ajo". An empty query restores
                    // every item.
                    if (searchParam.length() > 0) {

                        for (Object object : allItems) {
                            String matchValue = "";
                            if (listType.equalsIgnoreCase(RemarkCreateFragment.class.getSimpleName())) {
                                matchValue = ((StudentData) object).getName();
                            } else if (listType.equalsIgnoreCase("COMMUNICATION_TEACHER")) {
                                TeacherList teacherList = (TeacherList) object;
                                matchValue = teacherList.getName();
                            } else if (listType.equalsIgnoreCase("COMMUNICATION_STUDENT") || listType.equalsIgnoreCase(UploadImageGalleryActivity.class.getSimpleName())) {
                                matchValue = ((StudentData) object).getName();
                            } else if (listType.equalsIgnoreCase(SavedSmsFragment.class.getSimpleName())) {
                                matchValue = ((StaffInfoBeanData) object).getName();
                            } else if (listType.equalsIgnoreCase("LOGTAG_CLASS_SECTIONS")) {
                                matchValue = ((ClassesData) object).getFullName();
                            } else if (listType.equalsIgnoreCase("LOGTAG_STUDENT")) {
                                matchValue = ((StudentData) object).getName();
                            }

                            // Items with a null name are never matched, and a tag matching no
                            // branch leaves the name empty, so no item matches.
                            if (matchValue != null && matchValue.toLowerCase().startsWith(searchParam.toLowerCase())) {
                                filteredItems.add(object);
                            }
                        }
                    } else {
                        filteredItems.addAll(allItems);
                    }
                }
                listener.onCommonActionWithData(filteredItems, "For_Spinner_Data");
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Inverts the selection flag on one item in place; because the same objects sit in both lists,
     * the change is seen by getSelectedIds.
     */
    public void toggleSelection(String logTag, Object object) {
        if (logTag.equalsIgnoreCase(RemarkCreateFragment.class.getSimpleName())) {
            StudentData studentData = (StudentData) object;
            studentData.setSelected(!studentData.isSelected());
        } else if (logTag.equalsIgnoreCase("COMMUNICATION_TEACHER")) {
            TeacherList teacherList = (TeacherList) object;
            teacherList.setSelected(!teacherList.isSelected());
        } else if (logTag.equalsIgnoreCase("COMMUNICATION_STUDENT") || logTag.equalsIgnoreCase(UploadImageGalleryActivity.class.getSimpleName())) {
            StudentData studentData = (StudentData) object;
            studentData.setSelected(!studentData.isSelected());
        } else if (logTag.equalsIgnoreCase(SavedSmsFragment.class.getSimpleName())) {
            StaffInfoBeanData staffInfoBeanData = (StaffInfoBeanData) object;
            staffInfoBeanData.setSelected(!staffInfoBeanData.isSelected());
        } else if (listType.equalsIgnoreCase("LOGTAG_CLASS_SECTIONS")) {
            ClassesData classesData = (ClassesData) object;
            classesData.setSelected(!classesData.isSelected());
        } else if (listType.equalsIgnoreCase("LOGTAG_STUDENT")) {
            StudentData studentData = (StudentData) object;
            studentData.setSelected(!studentData.isSelected());
        }
    }

    /**
     * Sets every item in the given list to the same selection state. A null or empty list changes
     * nothing and sends no notification; otherwise the listener is told afterwards, with no data,
     * so it can refresh.
     */
    public void setAllSelected(String logTag, boolean isSelectAction, ArrayList<Object> items) {
        if (items != null && items.size() > 0) {
            for (int i = 0; i < items.size(); i++) {
                Object object = items.get(i);
                if (logTag.equalsIgnoreCase(RemarkCreateFragment.class.getSimpleName())) {
                    StudentData studentData = (StudentData) object;
                    studentData.setSelected(isSelectAction);
                } else if (logTag.equalsIgnoreCase("COMMUNICATION_TEACHER")) {
                    TeacherList teacherList = (TeacherList) object;
                    teacherList.setSelected(isSelectAction);
                } else if (logTag.equalsIgnoreCase("COMMUNICATION_STUDENT") || logTag.equalsIgnoreCase(UploadImageGalleryActivity.class.getSimpleName())) {
                    StudentData studentData = (StudentData) object;
                    studentData.setSelected(isSelectAction);
                } else if (logTag.equalsIgnoreCase(SavedSmsFragment.class.getSimpleName())) {
                    StaffInfoBeanData staffInfoBeanData = (StaffInfoBeanData) object;
                    staffInfoBeanData.setSelected(isSelectAction);
                } else if (logTag.equalsIgnoreCase("LOGTAG_CLASS_SECTIONS")) {
                    ClassesData classesData = (ClassesData) object;
                    classesData.setSelected(isSelectAction);
                } else if (logTag.equalsIgnoreCase("LOGTAG_STUDENT")) {
                    StudentData studentData = (StudentData) object;
                    studentData.setSelected(isSelectAction);
                }
            }
            listener.onCommonActionWithData(null, "After_select_deselect_all_data");
        }
    }
}
