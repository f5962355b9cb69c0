/*
 * Shows one row per attendance entry: roll number, name, and the short name of its status, with
 * all three texts coloured by that status. Each entry's getPosition value is used as an index into
 * statusList to find its status, so every such index must be in range. Rows are inflated once, and
 * their views are cached in a holder stored as the view's tag, then reused when the list recycles
 * them.
 */
package com.belbevo.lfgos.adapters;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.belbevo.lfgos.R;
import com.belbevo.lfgos.domains.tables.AttendanceStatusData;
import com.belbevo.lfgos.domains.tables.TeacherAttendance;
import com.belbevo.lfgos.utils.AppUtil;

import java.util.ArrayList;

public class SpeechAttendanceCreateAdapter extends BaseAdapter {
    private Activity activity;
    private ArrayList<TeacherAttendance.TeacherAttendanceData> attendanceList;
    private ArrayList<AttendanceStatusData> statusList;
    private LayoutInflater inflater;
    /**
     * Holds the position from the most recent getView call; getView reads it back straight away.
     */
    private int position;

    public SpeechAttendanceCreateAdapter(Activity activity, ArrayList<TeacherAttendance.TeacherAttendanceData> attendanceList, ArrayList<AttendanceStatusData> statusList) {
        this.attendanceList = attendanceList;
        this.activity = activity;
        this.statusList = statusList;
        inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

    }

    @Override
    public int getCount() {
        return attendanceList.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        this.position = position;
        // On the first use of a row, the layout is inflated, the three text views are looked up,
        // and the fonts are applied once. The holder is then stored in the tag so recycled rows
        // skip all of this.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = inflater.inflate(R.layout.adapter_speech_attendance_create, null);
            viewHolder.rollNoView = (TextView) convertView.findViewById(R.id.rollNo);
            viewHolder.nameView = (TextView) convertView.findViewById(R.id.Name);
            viewHolder.statusView = (TextView) (convertView.findViewById(R.id.tvStatus));
            AppUtil.setNarrowRegularFont(viewHolder.nameView, activity);
            AppUtil.setNarrowRegularFont(viewHolder.rollNoView, activity);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // The entry's own stored position selects its status. For example, an entry whose
        // getPosition is 2 shows statusList.get(2)'s short name.
        int pos = attendanceList.get(this.position).getPosition();
        viewHolder.rollNoView.setText(attendanceList.get(position).getRollNo());
        viewHolder.nameView.setText(attendanceList.get(position).getName());
        viewHolder.statusView.setText(statusList.get(pos).getShortName());
        try {
            // The comparison ignores case: "p" is green, "ab" is red, "l" is the opaque orange
            // ARGB value, and any other short name is blue. Every branch sets all three views, so
            // a recycled row never keeps its old colour.
            if ("p".equalsIgnoreCase(statusList.get(pos).getShortName())) {
                viewHolder.nameView.setTextColor(Color.parseColor("#009900"));
                viewHolder.rollNoView.setTextColor(Color.parseColor("#009900"));
                viewHolder.statusView.setTextColor(Color.parseColor("#009900"));
            } else if ("ab".equalsIgnoreCase(statusList.get(pos).getShortName())) {
                viewHolder.nameView.setTextColor(Color.RED);
                viewHolder.rollNoView.setTextColor(Color.RED);
                viewHolder.statusView.setTextColor(Color.RED);
            } else if ("l".equalsIgnoreCase(statusList.get(pos).getShortName())) {
                viewHolder.nameView.setTextColor(Color.parseColor("#FFE99103"));
                viewHolder.rollNoView.setTextColor(Color.parseColor("#FFE99103"));
                viewHolder.statusView.setTextColor(Color.parseColor("#FFE99103"));
            } else {
                viewHolder.nameView.setTextColor(Color.parseColor("#42A5F5"));
                viewHolder.rollNoView.setTextColor(Color.parseColor("#42A5F5"));
                viewHolder.statusView.setTextColor(Color.parseColor("#42A5F5"));
            }
        } catch (NullPointerException ex) {
            ex.printStackTrace();
        }
        return convertView;
    }

    public static class ViewHolder {
        TextView rollNoView, nameView, statusView;
    }
}
