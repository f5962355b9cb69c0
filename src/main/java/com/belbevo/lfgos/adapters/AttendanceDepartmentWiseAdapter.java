/*
 * Lists attendance entries, one row each, showing an employee name and in and out times in a color
 * taken from each entry, and reports row clicks through the given item listener. The holder
 * records its views' original text colors when it is built, so rows without a color can be
 * restored on rebinding. The context is replaced on each inflate with the parent's context, which
 * the holder then uses for its typeface.
 */
package com.belbevo.lfgos.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belbevo.lfgos.R;
import com.belbevo.lfgos.domains.AdminAttendanceModel;
import com.belbevo.lfgos.utils.AppUtil;
import com.belbevo.lfgos.utils.Listeners;

import java.util.List;

public class AttendanceDepartmentWiseAdapter extends RecyclerView.Adapter{

    private List<AdminAttendanceModel.AdminAttendanceData> departments;
    private Listeners.ItemClickListener itemClickListener;
    private Context context;


    public AttendanceDepartmentWiseAdapter(Context context, List<AdminAttendanceModel.AdminAttendanceData> departments, Listeners.ItemClickListener itemClickListener){
        this.departments = departments;
        this.itemClickListener = itemClickListener;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return this.departments.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return inflateViewHolder(viewGroup,i);
    }

    @NonNull
    public ViewHolder inflateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Must run before the holder is built, because the ViewHolder constructor casts this
        // context to Activity. The parent's context must therefore be an Activity.
        context = viewGroup.getContext();

        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adapter_attendance_departmentwise, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        bindViewHolder((ViewHolder) viewHolder,i);
    }

    public void bindViewHolder(@NonNull final ViewHolder holder, int position) {
        final AdminAttendanceModel.AdminAttendanceData departmentStatusCountBean = this.departments.get(holder.getAdapterPosition());

        if(departmentStatusCountBean!=null){

            String empName = departmentStatusCountBean.getEmpName();
            String inTime = departmentStatusCountBean.getInTime();
            String outTime = departmentStatusCountBean.getOutTime();
            String hexColor = departmentStatusCountBean.getHexColor();


            holder.tvName.setText(empName!=null?empName:"N/A");
            // A value such as '09:30' becomes 'In Time: 09:30', while null shows 'N/A' with no
            // label. Out time follows the same rule.
            holder.tv_inTime.setText(inTime!=null?("In Time: "+inTime):"N/A");
            holder.tv_outTime.setText(outTime!=null?("Out Time: "+outTime):"N/A");


            // Color.parseColor accepts forms like '#RRGGBB' or '#AARRGGBB' and throws
            // IllegalArgumentException for text it cannot read. The hex color must therefore be
            // well formed whenever it is present.
            if(hexColor!=null && !TextUtils.isEmpty(hexColor)){

                holder.tvName.setTextColor(Color.parseColor(hexColor));
                holder.tv_inTime.setTextColor(Color.parseColor(hexColor));
                holder.tv_outTime.setTextColor(Color.parseColor(hexColor));
            } else {
                // Without a hex color the layout's original colors are put back, so a recycled row
                // does not keep the previous entry's color.
                holder.tvName.setTextColor(holder.defaultNameColors);
                holder.tv_inTime.setTextColor(holder.defaultInTimeColors);
                holder.tv_outTime.setTextColor(holder.defaultOutTimeColors);
            }

            holder.rl_departmentMain.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Passes the position at click time and no item, so the listener must look up
                    // the entry itself.
                    itemClickListener.onItemClick(holder.getAdapterPosition(),null);

                }
            });

        }

    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tvName)
        TextView tvName;

        @BindView(R.id.tv_inTime)
        TextView tv_inTime;

        @BindView(R.id.tv_outTime)
        TextView tv_outTime;

        @BindView(R.id.rl_departmentMain)
        RelativeLayout rl_departmentMain;

        /**
         * Text colors read from the inflated layout before any bind changes them.
         */
        ColorStateList defaultNameColors, defaultInTimeColors, defaultOutTimeColors;

        public ViewHolder(View view) {
            super(view);

            ButterKnife.bind(this,view);

            defaultNameColors = tvName.getTextColors();
            defaultInTimeColors = tv_inTime.getTextColors();
            defaultOutTimeColors = tv_outTime.getTextColors();

            tvName.setTypeface(AppUtil.getRegularTypeface((Activity) context));
        }

    }

}
