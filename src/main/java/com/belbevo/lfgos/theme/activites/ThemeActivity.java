/*
 * Shows a list of selectable colour themes and saves the user's pick. onCreate binds the views,
 * then setUpThemeList fills the shared themes list from one of the two palettes in ThemeUtil and
 * hands it to a ThemeAdapter. The palette is chosen by the server info code and the stored school
 * code. Tapping a row opens a confirm dialog; confirming writes the theme id under
 * "Selected_Theme" and restarts the app flow at SplashActivity in a fresh task.
 */
package com.belbevo.lfgos.theme.activites;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belbevo.lfgos.R;
import com.belbevo.lfgos.activities.BaseActivity;
import com.belbevo.lfgos.activities.SplashActivity;
import com.belbevo.lfgos.theme.adapter.ThemeAdapter;
import com.belbevo.lfgos.theme.model.Theme;
import com.belbevo.lfgos.theme.util.ThemeUtil;
import com.belbevo.lfgos.utils.AppUtil;
import com.belbevo.lfgos.utils.Listeners;
import com.belbevo.lfgos.utils.PreferenceService;
import com.belbevo.lfgos.utils.ServerData;

import java.util.ArrayList;
import java.util.List;

public class ThemeActivity extends BaseActivity {

    private static final String TAG = "ThemeActivity";


    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.srl_swipeToRefresh)
    SwipeRefreshLayout srl_swipeToRefresh;

    @BindView(R.id.tv_noData)
    TextView tv_noData;

    private ThemeAdapter adapter;

    /**
     * Public and static, and the same list object the adapter draws from; it is replaced on every
     * setUpThemeList call, so the click callback reads whichever list was built last.
     */
    public static List<Theme> themes;

    @RequiresApi(api = Build.VERSION_CODES.HONEYCOMB)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_theme);
        // Binding must follow setContentView and come before the setup calls, which all touch the
        // bound views.
        ButterKnife.bind(this);

        setupToolbar();
        setUpThemeList();
        setupSwipeRefresh();

    }

    private void setupSwipeRefresh() {
        srl_swipeToRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The pull gesture only clears the spinner; the theme list is not rebuilt.
                srl_swipeToRefresh.setRefreshing(false);

            }
        });
    }

    private void setUpThemeList() {
        String schoolCode = PreferenceService.getInstance().getString("EnteredSchoolCode");
        recyclerView.setVisibility(View.VISIBLE);
        tv_noData.setVisibility(View.GONE);

        themes = new ArrayList<>();

        // School 181 and the "tch" school code get the cuddle palette
        if (ServerData.getInfoCode() == 181 || (schoolCode != null && schoolCode.equalsIgnoreCase("tch"))) {
            themes.addAll(ThemeUtil.getCuddleThemes());
        } else {
            // Any other info code, or a null or different school code, gives the default palette
            // with ids 0, 1, 2, 5, 9, 16 and 17.
            themes.addAll(ThemeUtil.getDefaultThemes());
        }

        adapter = new ThemeAdapter(themes, new Listeners.ItemClickListener() {
            @Override
            public void onItemClick(Object view, Object object) {
                View _view = (View) view;
                // MyViewHolder.onClick passes the clicked view and its adapter position boxed as
                // an Integer, so these casts match that caller.
                int position = (int) object;

                AppUtil.showCustomConfirmDialog(ThemeActivity.this, new Listeners.DialogListener() {
                    @Override
                    public void onDialogPositive(DialogInterface dialog) {
                        // The stored value is the theme id, not the row position: tapping the
                        // fourth default row (position 3) stores "5" for Red.
                        sessionCounter = themes.get(position).getId();
                        PreferenceService.getInstance().putString("Selected_Theme", String.valueOf(sessionCounter));
                        adapter.notifyDataSetChanged();

                        Intent i = new Intent(getBaseContext(), SplashActivity.class);
                        // Clear-task with new-task makes SplashActivity the root of a new task,
                        // dropping this activity and everything beneath it from the back stack.
                        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(i);
                    }

                    @Override
                    public void onDialogNegative(DialogInterface dialog) {
                        dialog.dismiss();
                    }
                }, getString(R.string.theme_set_message), true, "Apply Theme", "Cancel");
            }

            @Override
            public void onItemLongClick(Object view, Object object) {

            }
        });

        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setHasFixedSize(false);
    }
}
