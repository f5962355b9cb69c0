/*
 * Shows one discussion thread: its description, an author and date line, an optional attachment
 * link, and the list of comments below it. It also lets the user post a comment with an optional
 * document, camera photo or gallery image. The discussion id and topic come in through the
 * arguments bundle built by newInstance. onCreateView binds the views, asks the local database for
 * the current user and fetches details over the network. fetchDetails refills the comments list
 * that the adapter draws, and sendComment posts the text plus any pending attachment, then fetches
 * again. While the fragment is resumed, a Handler refetches every ten seconds unless the loading
 * flag shows a request is still pending.
 */
package com.belbevo.lfgos.discussion_module.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belbevo.lfgos.R;
import com.belbevo.lfgos.database.DatabaseOperations;
import com.belbevo.lfgos.discussion_module.domain.DiscussionModel;
import com.belbevo.lfgos.discussion_module.services.DiscussionService;
import com.belbevo.lfgos.domains.tables.User;
import com.belbevo.lfgos.elearning_module.adapter.DiscussionDetailsAdapter;
import com.belbevo.lfgos.fragments.BaseFragment;
import com.belbevo.lfgos.utils.AppUtil;
import com.belbevo.lfgos.utils.CameraUtils;
import com.belbevo.lfgos.utils.FileInfo;
import com.belbevo.lfgos.utils.Listeners;
import com.belbevo.lfgos.utils.filepicker.FileModel;
import com.belbevo.lfgos.utils.filepicker.FilePickActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DiscussionDetailsFragment extends BaseFragment implements DatabaseOperations.LocalDatabase, Listeners.UploadFilesOrMediaListener {
    /**
     * Built once in setupRecyclerView over the comments list, so later changes to that list reach
     * the screen through notifyDataSetChanged.
     */
    private DiscussionDetailsAdapter adapter;
    @BindView(R.id.cl_discussionView)
    ConstraintLayout cl_discussionView;
    @BindView(R.id.et_comment)
    EditText et_comment;
    /**
     * Set to true when sendComment or fetchDetails starts and cleared in their callbacks or on the
     * offline path. autoRefresh skips its fetch while this is true, so timed refreshes do not
     * stack on top of a pending request.
     */
    private boolean loading;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_attach)
    TextView tv_attach;
    @BindView(R.id.tv_attach_file)
    TextView tv_attach_file;
    @BindView(R.id.tv_content)
    TextView tv_content;
    @BindView(R.id.tv_createdBy)
    TextView tv_createdBy;
    @BindView(R.id.tv_delete)
    TextView tv_delete;
    @BindView(R.id.tv_download)
    TextView tv_download;
    @BindView(R.id.tv_noData)
    TextView tv_noData;
    @BindView(R.id.tv_send)
    TextView tv_send;
    /**
     * Sent as a separate form part alongside the file, and also shown as the label in
     * tv_attach_file.
     */
    private String attachmentName;
    private String attachmentType;
    private Context context;
    /**
     * Raw attachment value from the discussion object. It is either a URL containing "/file?key="
     * or JSON text with a servingUrl field. Null, empty or "{}" hide the download icon.
     */
    private String downloadUrl;
    /**
     * Local path of the pending attachment. An empty string means the next send is text only, and
     * sendComment picks its endpoint from this value.
     */
    private String filePath;
    /**
     * Filled by onDataLoaded from the local User row and stays 0 until that row arrives.
     */
    private int userId;
    private String topic;
    private int discussionId;
    private boolean detailsVisible;
    /**
     * Set in onUploadFileChosen before the camera starts, and read back when request code 1
     * returns.
     */
    private String cameraFilePath;
    /**
     * A new Handler and Runnable pair is made on every onResume, and onPause removes the callbacks
     * of the current pair.
     */
    private Handler refreshHandler;
    private Runnable refreshRunnable;
    /**
     * The same instance is handed to the adapter and is only changed in place with clear and
     * addAll. Assigning a new list would leave the adapter drawing the old one.
     */
    private List<DiscussionModel.DiscussionCommentData> comments = new ArrayList();
    /**
     * Checked by onSaveClick. The tv_send colour only mirrors it.
     */
    private boolean sendEnabled = false;
    private String userRole;
    private int userGroupId;
    @BindView(R.id.srl_swipeToRefresh)
    SwipeRefreshLayout srl_swipeToRefresh;

    /**
     * The bundle keys must match the ones readArguments looks up.
     */
    public static DiscussionDetailsFragment newInstance(int discussionId, String topic) {
        DiscussionDetailsFragment discussionDetailsFragment = new DiscussionDetailsFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("DISCUSSION_ID", discussionId);
        bundle.putString("DISCUSSION_TOPIC", topic);
        discussionDetailsFragment.setArguments(bundle);
        return discussionDetailsFragment;
    }

    /**
     * Stores the flag and recolours the send label. It needs context, which onAttach sets, and a
     * bound tv_send.
     */
    private void setSendEnabled(boolean enabled) {
        TextView textView;
        int colorId;
        if (enabled) {
            this.sendEnabled = true;
            textView = this.tv_send;
            colorId = R.color.colorPrimary;
        } else {
            this.sendEnabled = false;
            textView = this.tv_send;
            colorId = R.color.gray_vidshan;
        }
        textView.setTextColor(ResourcesCompat.getColor(this.context.getResources(), colorId, null));
    }

    /**
     * Asks for the user load under the R.string.getUser key; the result arrives later in
     * onDataLoaded. The details panel and download icon start hidden until a response and the menu
     * decide.
     */
    private void initializeScreen() {
        DatabaseOperations.executeLoad(this, Integer.valueOf(R.string.getUser), "");
        this.tv_content.setMovementMethod(new ScrollingMovementMethod());
        this.tv_download.setVisibility(View.GONE);
        this.detailsVisible = false;
        this.cl_discussionView.setVisibility(View.GONE);
        resetComposer();
    }

    /**
     * Each value is read only if its key exists. Otherwise discussionId stays 0 and topic stays
     * null, and onResume then shows the title "Discussion".
     */
    private void readArguments() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            if (arguments.containsKey("DISCUSSION_ID")) {
                this.discussionId = arguments.getInt("DISCUSSION_ID");
            }
            if (arguments.containsKey("DISCUSSION_TOPIC")) {
                this.topic = arguments.getString("DISCUSSION_TOPIC");
            }
        }
    }

    /**
     * Pull-to-refresh runs a fetch that shows progress and scrolls to the end. The text watcher
     * decides the send state from the text alone.
     */
    private void setupListeners() {
        this.srl_swipeToRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public final void onRefresh() {
                DiscussionDetailsFragment.this.reloadDetails();
            }
        });
        this.et_comment.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // Only the text length counts here. Deleting all text disables send even when an
                // attachment is pending, and typing one character enables it.
                if (charSequence.length() > 0) {
                    DiscussionDetailsFragment.this.setSendEnabled(true);
                } else {
                    DiscussionDetailsFragment.this.setSendEnabled(false);
                }
            }
        });
    }

    /**
     * Both the list and the no-data label stay hidden until the first fetch response picks one of
     * them.
     */
    private void setupRecyclerView() {
        this.adapter = new DiscussionDetailsAdapter(this.context, this.comments);
        this.recyclerView.setAdapter(this.adapter);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this.context);
        this.recyclerView.setLayoutManager(linearLayoutManager);
        this.recyclerView.setVisibility(View.GONE);
        this.tv_noData.setVisibility(View.GONE);
    }

    /**
     * Clears the pending attachment and the comment text. Setting the text to "" also fires the
     * text watcher, which disables send. attachmentName and attachmentType keep their values, but
     * an empty filePath means sendComment ignores them.
     */
    private void resetComposer() {
        this.filePath = "";
        this.tv_attach_file.setVisibility(View.GONE);
        this.tv_delete.setVisibility(View.GONE);
        this.et_comment.setText("");
        setSendEnabled(false);
        AppUtil.hideKeyboard(this.context, this.et_comment);
    }

    /**
     * Sends userId, discussionId and the comment text as text/plain multipart parts. With a file
     * it also sends attachmentName, attachmentType and the file under "attach_data". The save
     * counts as successful only when the JSON reply has "msg" equal to "Data Saved", ignoring
     * case; the composer is then reset and the list refetched and scrolled to the end.
     */
    private void sendComment() {
        this.loading = true;
        if (AppUtil.isNetworkAvailable(this.context)) {
            showProgress(this.context);
            Call<String> call = null;
            String path = this.filePath;
            // A null or empty path picks the text-only endpoint. Any other path is read as a File
            // for the attachment endpoint.
            if (path == null || path.length() <= 0) {
                call = DiscussionService.getUploadService().saveComment(RequestBody.create(MediaType.parse("text/plain"), String.valueOf(this.userId)), RequestBody.create(MediaType.parse("text/plain"), String.valueOf(this.discussionId)), RequestBody.create(MediaType.parse("text/plain"), this.et_comment.getText().toString()));
            } else {
                File file = new File(this.filePath);
                call = DiscussionService.getUploadService().saveCommentWithAttachment(RequestBody.create(MediaType.parse("text/plain"), String.valueOf(this.userId)), RequestBody.create(MediaType.parse("text/plain"), String.valueOf(this.discussionId)), RequestBody.create(MediaType.parse("text/plain"), this.et_comment.getText().toString()), RequestBody.create(MediaType.parse("text/plain"), this.attachmentName), RequestBody.create(MediaType.parse("text/plain"), this.attachmentType), MultipartBody.Part.createFormData("attach_data", this.attachmentName, RequestBody.create(MediaType.parse("multipart/form-data"), file)));
            }
            call.enqueue(new Callback<String>() {
                @Override
                public void onFailure(Call<String> request, Throwable throwable) {
                    DiscussionDetailsFragment.this.loading = false;
                    DiscussionDetailsFragment.this.dismissProgress();
                    DiscussionDetailsFragment.this.srl_swipeToRefresh.setRefreshing(false);
                    // A throwable whose message is "timeout", ignoring case, shows the time_out
                    // string; any other failure shows the generic error.
                    DiscussionDetailsFragment.this.showToast(DiscussionDetailsFragment.this.getString(throwable.getMessage() != null && throwable.getMessage() != null && throwable.getMessage().equalsIgnoreCase("timeout") ? R.string.time_out : R.string.an_error_occurred));
                }

                @Override
                public void onResponse(Call<String> request, Response<String> response) {
                    DiscussionDetailsFragment.this.loading = false;
                    DiscussionDetailsFragment.this.dismissProgress();
                    // A null body, for example on a non-2xx response, shows no_data_available and
                    // leaves the composer as it is.
                    if (response.body() != null) {
                        try {
                            JSONObject jsonObject = new JSONObject(response.body());
                            if (jsonObject.has("msg")) {
                                String message = jsonObject.getString("msg");
                                if (message.equalsIgnoreCase("Data Saved")) {
                                    DiscussionDetailsFragment.this.resetComposer();
                                    DiscussionDetailsFragment.this.fetchDetails(true);
                                } else {
                                    DiscussionDetailsFragment.this.showToast(message);
                                }
                            } else {
                                DiscussionDetailsFragment.this.showToast(DiscussionDetailsFragment.this.getString(R.string.an_error_occurred));
                            }
                        } catch (Exception e) {
                            System.out.println("::::: Exception: " + e.getMessage());
                            DiscussionDetailsFragment.this.showToast(DiscussionDetailsFragment.this.getString(R.string.an_error_occurred));
                        }
                    } else {
                        DiscussionDetailsFragment.this.showToast(DiscussionDetailsFragment.this.getString(R.string.no_data_available));
                    }
                }
            });
            return;
        }
        // Offline, no request is made and loading is cleared at once, so the next timed refresh
        // can run.
        this.loading = false;
        AppUtil.showToastOnUiThread(this.context, getString(R.string.noInternet));
    }

    private void reloadDetails() {
        fetchDetails(true);
    }

    /**
     * Reposts itself before checking loading, so the ten-second cycle continues even when a tick
     * is skipped. For example, if a fetch is still pending at the 10 s tick, that tick does
     * nothing and the next chance is at 20 s. It fetches without progress and without scrolling,
     * so the user's scroll position stays put.
     */
    private void autoRefresh() {
        this.refreshHandler.postDelayed(this.refreshRunnable, 10000L);
        if (this.loading) {
            return;
        }
        fetchDetails(false);
    }

    /**
     * When scrollToEnd is true, it also shows a progress dialog, so user-started loads show
     * progress and timed ones stay quiet. The request carries the id under the key "discussionid".
     */
    private void fetchDetails(final boolean scrollToEnd) {
        this.loading = true;
        if (AppUtil.isNetworkAvailable(this.context)) {
            if (scrollToEnd) {
                showProgress(this.context);
            }
            HashMap<String, String> hashMap = new HashMap<>();
            hashMap.put("discussionid", String.valueOf(this.discussionId));
            Call<DiscussionModel> fetchDiscussion = DiscussionService.getDiscussionApi().getCommentList(hashMap);
            // If no Call is returned, nothing is enqueued and loading stays true, which makes
            // every later autoRefresh tick skip.
            if (fetchDiscussion != null) {
                fetchDiscussion.enqueue(new Callback<DiscussionModel>() {
                    @Override
                    public void onFailure(Call<DiscussionModel> call, Throwable throwable) {
                        DiscussionDetailsFragment.this.loading = false;
                        DiscussionDetailsFragment.this.dismissProgress();
                        DiscussionDetailsFragment.this.srl_swipeToRefresh.setRefreshing(false);
                        // getString needs an attached fragment, so the toast is skipped if the
                        // fragment was removed while the request was pending.
                        if (!DiscussionDetailsFragment.this.isAdded()) {
                            return;
                        }
                        DiscussionDetailsFragment.this.showToast(DiscussionDetailsFragment.this.getString(throwable.getMessage() != null && throwable.getMessage() != null && throwable.getMessage().equalsIgnoreCase("timeout") ? R.string.time_out : R.string.an_error_occurred));
                    }

                    @Override
                    public void onResponse(Call<DiscussionModel> call, Response<DiscussionModel> response) {
                        DiscussionDetailsFragment.this.loading = false;
                        DiscussionDetailsFragment.this.dismissProgress();
                        DiscussionDetailsFragment.this.srl_swipeToRefresh.setRefreshing(false);
                        DiscussionModel model = response.body();
                        if (model != null) {
                            if (model.getCommentArray() != null) {
                                // Replaces the contents in place, keeping the instance the adapter
                                // holds.
                                DiscussionDetailsFragment.this.comments.clear();
                                DiscussionDetailsFragment.this.comments.addAll(model.getCommentArray());
                                DiscussionDetailsFragment.this.adapter.notifyDataSetChanged();
                                // Scrolls to the last index; with 5 comments that is position 4.
                                if (DiscussionDetailsFragment.this.comments.size() > 0 && scrollToEnd) {
                                    DiscussionDetailsFragment.this.recyclerView.scrollToPosition(DiscussionDetailsFragment.this.comments.size() - 1);
                                }
                            } else {
                                // A missing array leaves the comments from the previous fetch on
                                // screen.
                                AppUtil.showToastOnUiThread(DiscussionDetailsFragment.this.context, "No comments available.");
                            }
                            if (model.getDiscussionObject() != null) {
                                DiscussionModel.DiscussionData discussionObject = model.getDiscussionObject();
                                String description = discussionObject.getDescription();
                                String createdBy = discussionObject.getCreatedBy();
                                String createdOn = discussionObject.getCreatedOn();
                                DiscussionDetailsFragment.this.downloadUrl = discussionObject.getAttachment();
                                StringBuilder sb = new StringBuilder();
                                sb.append("Created By: ");
                                // With no author and no date, the line reads "Created By: N/A | ".
                                if (createdBy == null || createdBy.length() <= 0) {
                                    createdBy = "N/A";
                                }
                                sb.append(createdBy);
                                sb.append(" | ");
                                if (createdOn != null && createdOn.length() > 0) {
                                    // The date is passed with input pattern "dd-MM-yyyy hh:mm" and
                                    // output pattern "dd-MM-yyyy hh:mm a", which adds an AM/PM
                                    // marker.
                                    sb.append(AppUtil.reformatDate(createdOn, "dd-MM-yyyy hh:mm", "dd-MM-yyyy hh:mm a"));
                                }
                                // "{}" is treated like an empty value, so an empty JSON object
                                // hides the download icon.
                                if (DiscussionDetailsFragment.this.downloadUrl == null || DiscussionDetailsFragment.this.downloadUrl.length() <= 0 || DiscussionDetailsFragment.this.downloadUrl.equalsIgnoreCase("{}")) {
                                    DiscussionDetailsFragment.this.tv_download.setVisibility(View.GONE);
                                } else {
                                    DiscussionDetailsFragment.this.tv_download.setVisibility(View.VISIBLE);
                                }
                                DiscussionDetailsFragment.this.tv_createdBy.setText(sb);
                                // The description is rendered as HTML, and a null description
                                // clears the text.
                                DiscussionDetailsFragment.this.tv_content.setText(description != null ? Html.fromHtml(description) : "");
                            }
                        } else {
                            AppUtil.showToastOnUiThread(DiscussionDetailsFragment.this.context, DiscussionDetailsFragment.this.getString(R.string.no_data_available));
                        }
                        // Runs after every response, including a null body, so the list or the
                        // no-data label matches the current size of comments.
                        DiscussionDetailsFragment.this.recyclerView.setVisibility(DiscussionDetailsFragment.this.comments != null && DiscussionDetailsFragment.this.comments.size() > 0 ? View.VISIBLE : View.GONE);
                        DiscussionDetailsFragment.this.tv_noData.setVisibility((DiscussionDetailsFragment.this.comments == null || DiscussionDetailsFragment.this.comments.size() <= 0) ? View.VISIBLE : View.GONE);
                    }
                });
            }
        } else {
            this.loading = false;
            this.srl_swipeToRefresh.setRefreshing(false);
            AppUtil.showToastOnUiThread(this.context, getString(R.string.noInternet));
        }
    }

    /**
     * The Handler binds to the looper of the calling thread, which is the main thread when called
     * from onResume. The first tick comes 10000 ms after resume.
     */
    private void startAutoRefresh() {
        this.refreshHandler = new Handler();
        this.refreshRunnable = new Runnable() {
            @Override
            public final void run() {
                DiscussionDetailsFragment.this.autoRefresh();
            }
        };
        this.refreshHandler.postDelayed(this.refreshRunnable, 10000L);
    }

    /**
     * The order matters. Views must be bound before the other steps touch them, arguments must be
     * read before fetchDetails uses discussionId, and the adapter must exist before a response
     * calls notifyDataSetChanged.
     */
    @Override
    public View onCreateView(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View view = layoutInflater.inflate(R.layout.fragment_discussion_details, viewGroup, false);
        ButterKnife.bind(this, view);
        applyTypefaces();
        readArguments();
        initializeScreen();
        setupRecyclerView();
        setupListeners();
        fetchDetails(true);
        return view;
    }

    /**
     * Request code 1 is the camera, 0 is the document picker and 2 is the gallery. Any exception
     * is printed and swallowed, so the composer keeps whatever state it had reached.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        FileModel fileModel;
        try {
            if (requestCode == 1) {
                if (resultCode == Activity.RESULT_OK) {
                    // Works on the path saved in onUploadFileChosen, not on the returned intent.
                    CameraUtils.scanMediaFile(this.context, this.cameraFilePath);
                    FileInfo info = AppUtil.createFileInfoFromPath(this.context, this.cameraFilePath);
                    this.attachmentType = info.getFileType();
                    this.attachmentName = info.getFileName();
                    this.filePath = info.getFilePath();
                    // filePath is replaced by whatever path compressImageIfNeeded returns, and
                    // send is enabled only if that result is non-empty.
                    this.filePath = AppUtil.compressImageIfNeeded(this.context, this.filePath, false);
                    String name = this.attachmentName;
                    this.tv_attach_file.setText((name == null || name.length() <= 0) ? "" : this.attachmentName);
                    this.tv_attach_file.setVisibility(View.VISIBLE);
                    this.tv_delete.setVisibility(View.VISIBLE);
                    setSendEnabled(this.filePath != null && this.filePath.length() > 0);
                    return;
                } else if (resultCode != Activity.RESULT_CANCELED) {
                    return;
                } else {
                    Toast.makeText(this.context, "User cancelled image capture", Toast.LENGTH_SHORT).show();
                    return;
                }
            } else if (requestCode == 0) {
                if (resultCode == Activity.RESULT_OK && intent != null && intent.hasExtra("selectedFile") && (fileModel = (FileModel) intent.getParcelableExtra("selectedFile")) != null) {
                    // attachmentName and attachmentType are overwritten before the size check,
                    // even if the file is then rejected.
                    this.attachmentName = AppUtil.getFileNameFromPath(fileModel.getPath());
                    this.attachmentType = AppUtil.getMimeType(String.valueOf(fileModel.getPath()));
                    double length = new File(fileModel.getPath()).length();
                    // Bytes are divided by 1024 twice. For example, 25,165,824 bytes is 24.0 MB
                    // and is rejected, while exactly 20.0 MB is accepted.
                    double sizeInMb = length / 1024.0d / 1024.0d;
                    System.out.println("File Size ==" + sizeInMb + "MB");
                    if (sizeInMb <= 20.0d) {
                        this.filePath = fileModel.getPath();
                        String name = this.attachmentName;
                        this.tv_attach_file.setText((name == null || name.length() <= 0) ? "" : this.attachmentName);
                        this.tv_attach_file.setVisibility(View.VISIBLE);
                        this.tv_delete.setVisibility(View.VISIBLE);
                    } else {
                        showToast("File size is too large to upload.");
                        // A rejected file clears filePath, so the following setSendEnabled call
                        // disables send.
                        this.filePath = "";
                    }
                    setSendEnabled(this.filePath != null && this.filePath.length() > 0);
                    return;
                }
                return;
            } else if (requestCode != 2) {
                return;
            } else {
                // The gallery Uri is turned into a FileInfo and then goes through the same
                // compression step as a camera photo.
                if (resultCode == Activity.RESULT_OK && intent != null) {
                    Uri data = intent.getData();
                    FileInfo info = AppUtil.createFileInfo(this.context, data, "");
                    this.attachmentType = info.getFileType();
                    this.attachmentName = info.getFileName();
                    this.filePath = info.getFilePath();
                    this.filePath = AppUtil.compressImageIfNeeded(this.context, this.filePath, false);
                    String name = this.attachmentName;
                    this.tv_attach_file.setText((name == null || name.length() <= 0) ? "" : this.attachmentName);
                    this.tv_attach_file.setVisibility(View.VISIBLE);
                    this.tv_delete.setVisibility(View.VISIBLE);
                    setSendEnabled(this.filePath != null && this.filePath.length() > 0);
                    return;
                }
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onUploadFileChosen(DialogInterface dialogInterface) {
        Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
        File file = CameraUtils.createMediaFile(1, this.context);
        if (file != null) {
            this.cameraFilePath = file.getAbsolutePath();
        }
        this.attachmentName = CameraUtils.imageFileName + ".jpg";
        intent.putExtra("output", CameraUtils.getFileUri(this.context, file));
        startActivityForResult(intent, 1);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        MenuItem moreItem = menu.findItem(R.id.menu_more);
        if (moreItem != null) {
            moreItem.setVisible(true);
        }
    }

    @Override
    public void onDataLoaded(List<?> list, Object obj) {
        if (list != null && list.size() > 0 && list.get(0).getClass() == User.class) {
            ArrayList<?> users = (ArrayList) list;
            this.userId = ((User) users.get(0)).getUserId();
            this.userRole = ((User) users.get(0)).getUserRole();
            this.userGroupId = ((User) users.get(0)).getUserGroupId();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() != R.id.menu_more) {
            return super.onOptionsItemSelected(menuItem);
        }
        if (!this.detailsVisible) {
            this.detailsVisible = true;
            this.cl_discussionView.setVisibility(View.VISIBLE);
            return true;
        }
        this.detailsVisible = false;
        this.cl_discussionView.setVisibility(View.GONE);
        return true;
    }

    @Override
    public void onMediaChosen(DialogInterface dialogInterface) {
        startActivityForResult(new Intent("android.intent.action.PICK", MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 2);
        dialogInterface.dismiss();
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        setHasOptionsMenu(true);
    }

    /**
     * Casts context to Activity for two of the typefaces, so it must run after onAttach. The icon
     * typeface goes to the attach, delete and download labels.
     */
    public void applyTypefaces() {
        Typeface titleTypeface = AppUtil.getKefaTypeface((Activity) this.context);
        Typeface textTypeface = AppUtil.getOpenSansTypeface((Activity) this.context);
        Typeface iconTypeface = AppUtil.getFontAwesomeFreeTypeface(this.context);
        this.tv_noData.setTypeface(titleTypeface);
        this.tv_send.setTypeface(titleTypeface);
        this.et_comment.setTypeface(textTypeface);
        this.tv_attach_file.setTypeface(textTypeface);
        this.tv_createdBy.setTypeface(textTypeface);
        this.tv_content.setTypeface(textTypeface);
        this.tv_attach.setTypeface(iconTypeface);
        this.tv_delete.setTypeface(iconTypeface);
        this.tv_download.setTypeface(iconTypeface);
    }

    @Override
    public void onUploadCancelled(DialogInterface dialogInterface) {
        Intent intent = new Intent(this.context, FilePickActivity.class);
        intent.putExtra("Suffix", CameraUtils.documentExtensions);
        startActivityForResult(intent, 0);
        dialogInterface.dismiss();
    }

    @Override
    public void onUploadConfirmed(DialogInterface dialogInterface) {
        dialogInterface.dismiss();
    }

    @Override
    public void onResume() {
        String title;
        super.onResume();
        if (getActivity() != null && ((AppCompatActivity) getActivity()).getSupportActionBar() != null) {
            ActionBar supportActionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
            if (this.topic != null && this.topic.length() > 0) {
                title = this.topic;
            } else {
                title = "Discussion";
            }
            supportActionBar.setTitle(title);
        }
        startAutoRefresh();
    }

    @Override
    public void onPause() {
        super.onPause();
        this.refreshHandler.removeCallbacks(this.refreshRunnable);
    }

    @OnClick(R.id.tv_attach)
    public void onAttachClick() {
        this.cl_discussionView.setVisibility(View.GONE);
        if (AppUtil.checkCameraPermissions(this.context)) {
            AppUtil.showUploadOptionsDialog(this.context, true, true, true, this);
        }
    }

    @OnClick(R.id.tv_delete)
    public void onDeleteClick() {
        this.cl_discussionView.setVisibility(View.GONE);
        this.tv_delete.setVisibility(View.GONE);
        this.tv_attach_file.setVisibility(View.GONE);
        this.tv_attach_file.setText("");
        this.filePath = "";
        this.attachmentName = "";
        setSendEnabled(false);
    }

    @OnClick(R.id.tv_download)
    public void onDownloadClick() {
        try {
            Context context;
            String message;
            if (this.downloadUrl != null && this.downloadUrl.contains("/file?key=")) {
                if (!AppUtil.checkStoragePermission(this.context)) {
                    return;
                }
                String fileUrl = AppUtil.resolveFileUrl(this.downloadUrl);
                String localPath = AppUtil.createCacheFilePath(this.context, fileUrl, false);
                // An empty resolved URL skips the download and shows "Invalid Path.".
                if (fileUrl.length() > 0) {
                    AppUtil.downloadFile(this.context, fileUrl, localPath, true, null);
                    return;
                } else {
                    context = this.context;
                    message = "Invalid Path.";
                }
            } else {
                String servingUrl = new JSONObject(this.downloadUrl).optString("servingUrl");
                try {
                    Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(servingUrl));
                    this.context.startActivity(intent);
                    return;
                } catch (Exception e) {
                    // An error from starting the VIEW intent, such as no app able to handle the
                    // Uri, shows "Invalid Url Found.".
                    context = this.context;
                    message = "Invalid Url Found.";
                }
            }
            // Shared toast for the two failure branches above, using the message each branch set.
            AppUtil.showToastOnUiThread(context, message);
        } catch (JSONException e2) {
            e2.printStackTrace();
            AppUtil.showToastOnUiThread(this.context, "Invalid Path.");
        }
    }

    @OnClick(R.id.tv_send)
    public void onSaveClick() {
        this.cl_discussionView.setVisibility(View.GONE);
        if (this.sendEnabled) {
            sendComment();
        }
    }
}
