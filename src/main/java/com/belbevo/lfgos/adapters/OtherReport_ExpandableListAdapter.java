/*
 * Feeds an ExpandableListView with report groups and the reports inside each group. Each
 * OtherReportData entry is one group, labelled by its group name, and the entries of its report
 * array are its children, labelled by report name. Group and child ids are plain positions and are
 * declared unstable. Rows are reused from convertView when the list offers one.
 */
package com.belbevo.lfgos.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.belbevo.lfgos.R;
import com.belbevo.lfgos.domains.tables.OtherReport;

import java.util.List;

public class OtherReport_ExpandableListAdapter extends BaseExpandableListAdapter {

    private Context context;
    private List<OtherReport.OtherReportData> reports;

    public OtherReport_ExpandableListAdapter(Context context, List<OtherReport.OtherReportData> reports) {
        this.context = context;
        this.reports = reports;
    }

    @Override
    public int getGroupCount() {
        return reports.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        List<OtherReport.OtherReportData.OtherReportArray> children = reports.get(groupPosition).getReportArray();
        // A null report array counts as zero children, so that group expands to nothing instead of
        // failing here.
        return children != null ? children.size() : 0;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return reports.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Relies on getChildrenCount having reported a count above childPosition for this group,
        // which happens only when the group's array is non-null.
        return reports.get(groupPosition).getReportArray().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // A non-null convertView is a recycled row. A new row is inflated only when none is
        // offered, and its text is overwritten in both cases.
        if (convertView == null)
            convertView = LayoutInflater.from(context).inflate(R.layout.list_group_other_report, parent, false);
        TextView tv_groupName = convertView.findViewById(R.id.tv_groupName);
        tv_groupName.setText(reports.get(groupPosition).getReportGroupName());
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        if (convertView == null)
            convertView = LayoutInflater.from(context).inflate(R.layout.list_item_other_report, parent, false);
        OtherReport.OtherReportData.OtherReportArray report = reports.get(groupPosition).getReportArray().get(childPosition);
        TextView tv_reportName = convertView.findViewById(R.id.tv_reportName);
        // Falls back to getReport only when the report name is null, so an empty name is shown as
        // it is.
        tv_reportName.setText(report.getReportName() != null ? report.getReportName() : report.getReport());
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Returning true lets taps on child rows reach the list's child click listener.
        return true;
    }
}
