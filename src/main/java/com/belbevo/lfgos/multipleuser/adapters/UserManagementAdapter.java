/*
 * Lists user accounts in a RecyclerView, showing each user's name, type and school with "N/A" for
 * missing values, and sends taps back to the hosting context. The constructor casts that context
 * to Listeners.ItemClickListener, so the host must implement it. Tapping a row's main area reports
 * its position with selectAction (1), and tapping its delete area reports deleteAction (0). The
 * main area is shown only for users whose status is 0.
 */
package com.belbevo.lfgos.multipleuser.adapters;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belbevo.lfgos.R;
import com.belbevo.lfgos.multipleuser.domains.tables.UserManagement;
import com.belbevo.lfgos.utils.AppUtil;
import com.belbevo.lfgos.utils.Listeners;

import java.util.List;

public class UserManagementAdapter extends RecyclerView.Adapter{

    private List<UserManagement> users;
    private Context context;
    private Listeners.ItemClickListener itemClickListener;
    /**
     * Action codes passed as the second argument of onItemClick, public and static so the listener
     * can tell a select from a delete.
     */
    public static int selectAction = 1;
    public static int deleteAction = 0;

    public UserManagementAdapter(Context context, List<UserManagement> users) {
        this.users = users;
        this.context = context;
        // The cast throws ClassCastException at construction if the context does not implement the
        // listener interface.
        itemClickListener = (Listeners.ItemClickListener) context;
    }

    @Override
    public int getItemCount() {
        return users.size();
    }

    @NonNull
    public ViewHolder createItemViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Replaced with the parent's context because the ViewHolder constructor casts this field
        // to Activity to apply fonts.
        context = parent.getContext();
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_new_user_mu, parent, false);
        return new ViewHolder(view);
    }

    @SuppressLint("CheckResult")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindItem((ViewHolder)holder, position);
    }

    @SuppressLint("CheckResult")
    public void bindItem(@NonNull ViewHolder holder, int position) {
        UserManagement users1 = users.get(position);
        int uStatus = users1.getStatus();
        String uName = users1.getName();
        String uType = users1.getUserType();
        String schoolName = users1.getSchoolName();

        // Status 0 shows the main area; any other value, such as 1 or 2, removes it from the
        // layout with GONE.
        if(uStatus == 0){
            holder.rlMain.setVisibility(View.VISIBLE);
        }else {
            holder.rlMain.setVisibility(View.GONE);
        }

        // Capitalises only the first letter: "teacher" becomes "Teacher", and a one-letter "a"
        // becomes "A" because substring(1, 1) is empty; null or "" becomes "N/A".
        if(uType != null && !TextUtils.isEmpty(uType))
            uType =  String.valueOf(uType.charAt(0)).toUpperCase() + uType.substring(1, uType.length());
        else
            uType = "N/A";

        // Name and school fall back to "N/A" when they are null or empty.
        holder.tv_userNameTxt.setText((uName == null || TextUtils.isEmpty(uName)) ? "N/A" : uName);
        holder.tv_userTypeTxt.setText(uType);
        holder.tv_schoolNameTxt.setText((schoolName == null || TextUtils.isEmpty(schoolName)) ? "N/A" : schoolName);

        holder.rlMain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(itemClickListener!=null) {
                    // Position is read at click time, so it matches the current list even after
                    // rows shift.
                    itemClickListener.onItemClick(holder.getAdapterPosition(), selectAction);
                }
            }
        });

        holder.ll_deleteUser.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(itemClickListener!=null) {
                    // Reports the delete tap with deleteAction; removing the user is left to the
                    // listener.
                    itemClickListener.onItemClick(holder.getAdapterPosition(), deleteAction);
                }
            }
        });
    }

    @Override
    public int getItemViewType(int position) {
        // Users with status 1, or a missing list, get their own view type
        List<UserManagement> users = this.users;
        // With statuses [0, 1, 2] this returns [0, -1, 0], since the default type from super is 0.
        if (users != null && users.get(position).getStatus() != 1) {
            return super.getItemViewType(position);
        }
        return -1;
    }

    /**
     * Labels (tv_userName, tv_userType, tv_schoolName) get a bold font and the value fields ending
     * in Txt a regular one.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_userNameTxt)
        TextView tv_userNameTxt;

        @BindView(R.id.tv_userTypeTxt)
        TextView tv_userTypeTxt;

        @BindView(R.id.tv_schoolNameTxt)
        TextView tv_schoolNameTxt;

        @BindView(R.id.tv_userName)
        TextView tv_userName;

        @BindView(R.id.tv_userType)
        TextView tv_userType;

        @BindView(R.id.tv_schoolName)
        TextView tv_schoolName;

        @BindView(R.id.rlMain)
        RelativeLayout rlMain;

        @BindView(R.id.ll_deleteUser)
        LinearLayout ll_deleteUser;

        @BindView(R.id.iv_deleteUser)
        ImageView iv_deleteUser;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // The casts depend on context having just been set to the parent's context in
            // createItemViewHolder.
            AppUtil.setNarrowBoldFont(tv_schoolName, (Activity) context);
            AppUtil.setNarrowBoldFont(tv_userName, (Activity) context);
            AppUtil.setNarrowBoldFont(tv_userType, (Activity) context);

            AppUtil.setNarrowRegularFontAlt(tv_userTypeTxt, (Activity) context);
            AppUtil.setNarrowRegularFontAlt(tv_userNameTxt, (Activity) context);
            AppUtil.setNarrowRegularFontAlt(tv_schoolNameTxt, (Activity) context);
        }
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType is passed along but not used, so rows of both types inflate the same layout.
        return createItemViewHolder(parent, viewType);
    }
}
