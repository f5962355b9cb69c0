/*
 * Shows one communication message, passed in as JSON, with its sender, subject, body, attachment
 * link and the first earlier message in its thread, and lets the user reply or forward depending
 * on their role and the screen that opened it. onCreate binds the views, then loadIntentData reads
 * the user's role and ids from PreferenceService and the message and action type from the Intent,
 * then populateViews sets visibility and fills the texts. Fields set in populateViews
 * (attachmentUrl, threadId, recipientId, messageId, messageBody, isHtmlMessage, attachments) are
 * what the later click handlers read. A reply goes to the server through sendMessage; on the
 * expected reply string it flags the inbox for refresh and closes the screen. An attachment either
 * opens a list dialog, opens a web link, or is opened or downloaded after a confirm dialog.
 */
package com.belbevo.lfgos.activities;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belbevo.lfgos.R;
import com.belbevo.lfgos.adapters.MultiAttachmentAdapter;
import com.belbevo.lfgos.domains.tables.CircularModel.Circular.AttachmentArray;
import com.belbevo.lfgos.domains.tables.MessageData;
import com.belbevo.lfgos.domains.tables.MessageResponseModel;
import com.belbevo.lfgos.services.CommunicationService;
import com.belbevo.lfgos.utils.AppUtil;
import com.belbevo.lfgos.utils.CustomTypefaceSpan;
import com.belbevo.lfgos.utils.DownloadFileTask;
import com.belbevo.lfgos.utils.Listeners;
import com.belbevo.lfgos.utils.PreferenceService;
import com.belbevo.lfgos.utils.ServerData;
import com.google.gson.Gson;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CommunicationMessageDetailsActivity extends BaseActivity {
    @BindView(R.id.tv_welcome)
    TextView tv_welcome;
    @BindView(R.id.tv_powered)
    TextView tv_powered;
    @BindView(R.id.tv_date)
    TextView tv_date;
    @BindView(R.id.tv_messageAlumni)
    TextView tv_message;
    @BindView(R.id.tv_attachment)
    TextView tv_attachment;
    @BindView(R.id.tv_old_message)
    TextView tv_old_message;
    @BindView(R.id.rl_senderMessage)
    RelativeLayout rl_senderMessage;
    @BindView(R.id.tv_senderMessage)
    TextView tv_senderMessage;
    @BindView(R.id.tv_senderMessageDate)
    TextView tv_senderMessageDate;
    @BindView(R.id.et_messageBox)
    EditText et_messageBox;
    @BindView(R.id.btn_sendAlumni)
    Button btn_send;
    @BindView(R.id.btn_forward)
    Button btn_forward;
    @BindView(R.id.tv_sender)
    TextView tv_sender;
    @BindView(R.id.tv_subject)
    TextView tv_subject;
    /**
     * Stays null when the Intent has no MESSAGE_DATA extra or it is empty; populateViews then sets
     * visibility but fills no texts.
     */
    private MessageResponseModel.Message message;
    private Context activityContext;
    private DownloadFileTask downloadTask;
    /**
     * Set from the message's file path in populateViews; read by openAttachment and
     * onRequestPermissionsResult.
     */
    private String attachmentUrl;
    /**
     * These ids are sent with a reply; null strings and zero ints go out as empty strings.
     */
    private String recipientId;
    private int employeeId, messageId;
    private String threadId;
    private int studentProfileId, studentId;
    private String userType;
    /**
     * Taken from the ACTION_TYPE extra and compared, ignoring case, with "Inbox",
     * "ADMIN_STUDENT_DETAILS", "fragmentInbox" and "fragmentOutBox" to pick the visible controls,
     * the sender line and the toolbar title.
     */
    private String actionType;
    /**
     * True when the body contains "<html>"; the shown text is then replaced by a prompt, and a tap
     * opens the full body.
     */
    private boolean isHtmlMessage;
    /**
     * Raw body kept before any replacement, so a tap can still pass on the full text.
     */
    private String messageBody;
    /**
     * Created in populateViews and refilled each time the attachment dialog opens; the adapter is
     * built over this same list.
     */
    private List<AttachmentArray> attachments;

    @OnClick(R.id.btn_sendAlumni)
    public void onSendClick() {
        // The network check comes first; if it fails, nothing is sent and no empty-text toast is
        // shown.
        String sendMessageBody = et_messageBox.getText().toString();
        if (checkNetworkConnection()) {
            if (!TextUtils.isEmpty(sendMessageBody)) {
                sendMessage(sendMessageBody);
            } else {
                showToast("Please enter message.");
            }
        }
    }

    @OnClick(R.id.btn_forward)
    public void onForwardClick() {
        // The whole message object goes to the compose screen under the "data" key.
        Intent intent = new Intent(CommunicationMessageDetailsActivity.this, CommunicationComposeActivity.class);
        intent.putExtra("data", message);
        startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_communication_message_details);
        ButterKnife.bind(this);
        activityContext = this;
        setupToolbar();
        // loadIntentData must run before populateViews and setupToolbarTitle, because both read
        // userType, actionType and message, which it sets.
        loadIntentData();
        populateViews();

        setupToolbarTitle();
    }


    /**
     * A non-empty image array always wins and shows the list dialog. Otherwise it continues only
     * when the storage permission check returns true, with openOrDownload, which
     * onRequestPermissionsResult also takes for request code 123.
     */
    private void openAttachment(View view) {
        if (message.getImageArray() != null && message.getImageArray().size() > 0) {
            showAttachmentDialog(message);
        } else {
            if (AppUtil.checkStoragePermission(this)) {
                openOrDownload();
            }
        }
    }


    /** A path that starts with "http" opens as a link; any other path asks for confirmation first. */
    private void openOrDownload() {
        if (attachmentUrl.startsWith("http") || attachmentUrl.startsWith("https")) {
            AppUtil.openUrl(this, attachmentUrl);
        } else {
            AppUtil.showConfirmDialog(this, new Listeners.DialogListener() {
                @Override
                public void onDialogPositive(DialogInterface dialog) {
                    // The info code from ServerData decides between two paths: the
                    // relative path is turned into a server URL and handed to a viewer
                    // app, or it is downloaded into the cache by downloadAttachment.
                    if (ServerData.getInfoCode() == 186) {
                        String downloadUrl = AppUtil.buildServerUrl(attachmentUrl);
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(downloadUrl));
                        startActivity(intent);
                    } else {
                        downloadAttachment();
                    }
                }

                @Override
                public void onDialogNegative(DialogInterface dialog) {
                    dialog.dismiss();
                }
            }, getString(R.string.download_alert_message), true);
        }
    }

    private void showAttachmentDialog(MessageResponseModel.Message message) {
        View attachmentDialogLayout = LayoutInflater.from(this).inflate(R.layout.dialog_attachment_array, null);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);

        final Dialog dialog = new Dialog(this);
        dialog.setContentView(attachmentDialogLayout, params);
        TextView tvBack = (TextView) attachmentDialogLayout.findViewById(R.id.tvBack);
        TextView tvTitle = (TextView) attachmentDialogLayout.findViewById(R.id.tvTitle);
        tvTitle.setText(getString(R.string.attachment));
        tvBack.setVisibility(View.VISIBLE);
        tvBack.setTypeface(AppUtil.getFontAwesomeFreeTypeface(this));

        // Clearing before addAll keeps entries from doubling when the dialog is opened more than
        // once.
        attachments.clear();
        attachments.addAll(message.getImageArray());

        RecyclerView recyclerView = (RecyclerView) attachmentDialogLayout.findViewById(R.id.recyclerView);
        if (message.getImageArray().size() > 0) {
            recyclerView.setVisibility(View.VISIBLE);
        } else {
            recyclerView.setVisibility(View.GONE);
        }

        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(mLayoutManager);
        MultiAttachmentAdapter multiAttachmentAdapter = new MultiAttachmentAdapter(this, attachments, getString(R.string.app_name_communicate));
        recyclerView.setAdapter(multiAttachmentAdapter);


        tvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // Back-press and outside taps are ignored, so the back text view is the only way to close
        // the dialog.
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * Sends the reply text with the current message and thread ids. Ids that are zero or null are
     * turned into empty strings, so the request always has every parameter.
     */
    private void sendMessage(final String message) {
        showProgress(CommunicationMessageDetailsActivity.this);
        CommunicationService.CommunicationApi communicationApi = CommunicationService.getScalarCommunicationApi();
        String messageIdParam = String.valueOf(messageId);
        String recipientIdParam = recipientId == null ? "" : recipientId;
        String employeeIdParam = employeeId != 0 ? String.valueOf(employeeId) : "";
        String threadIdParam = threadId == null ? "" : threadId;
        String studentIdParam = studentId != 0 ? String.valueOf(studentId) : "";
        String studentProfileIdParam = studentProfileId != 0 ? String.valueOf(studentProfileId) : "";
        // The call runs asynchronously; the progress shown above is hidden in both callbacks.
        communicationApi.replyToCommunication(messageIdParam, recipientIdParam, message, employeeIdParam, threadIdParam, studentIdParam, studentProfileIdParam).enqueue(new Callback<String>() {
            @Override
            public void onFailure(Call<String> call, Throwable t) {
                hideProgress();
                // Only a failure whose message equals "timeout" (any case) gets the timeout toast;
                // any other failure, including a null message, gets the generic error.
                if (t.getMessage() != null && t.getMessage().equalsIgnoreCase("timeout")) {
                    showToast(getString(R.string.time_out));
                } else {
                    showToast(getString(R.string.an_error_occurred));
                }
            }

            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                String body = response.body();
                hideProgress();
                // Success means the body equals the data_saved string, ignoring case. The static
                // refresh flag is set on CommunicationInboxActivity, and this screen closes so the
                // user returns there. Any other body, including null, counts as an error.
                if (body != null && body.equalsIgnoreCase(getString(R.string.data_saved))) {
                    showToast(getString(R.string.message_send_successfully));
                    CommunicationInboxActivity.needsRefresh = true;
                    finish();
                } else {
                    showToast(getString(R.string.an_error_occurred));
                }

            }
        });
    }

    /**
     * Does nothing if there is no toolbar or no action bar. The title is written into the
     * toolbar's first child only when that child is a TextView.
     */
    private void setupToolbarTitle() {
        if (toolbar == null) {
            return;
        }

        setSupportActionBar(toolbar);
        if (getSupportActionBar() == null) {
            return;
        }

        View view = toolbar.getChildAt(0);
        if ((view instanceof TextView)) {
            TextView toolbarTitle = (TextView) view;
            // "fragmentInbox" gives inbox details and "fragmentOutBox" gives outbox details. Every
            // other value, including "Inbox", gives my_conversation.
            toolbarTitle.setText(actionType.equalsIgnoreCase("fragmentInbox") ? R.string.inbox_details : actionType.equalsIgnoreCase("fragmentOutBox") ? R.string.outbox_details : R.string.my_conversation);
        }
    }

    private void populateViews() {
        Typeface typeface = AppUtil.getBoldTypeface(this);
        Typeface regularTypeface = AppUtil.getRegularTypeface(this);
        tv_powered.setTypeface(typeface);
        tv_welcome.setTypeface(typeface);
        tv_date.setTypeface(regularTypeface);
        et_messageBox.setTypeface(regularTypeface);
        btn_send.setTypeface(typeface);

        // Created here, so showAttachmentDialog can rely on it existing once the screen is filled.
        attachments = new ArrayList<>();

        // Later rules in this branch override earlier ones. For example, a teacher gets forward
        // shown by the role check, but a message whose noReply is "true" hides forward, input and
        // send again.
        if (actionType.equalsIgnoreCase("Inbox")) {
            rl_senderMessage.setVisibility(View.GONE);
            if (userType.equalsIgnoreCase("alumni")) {
                btn_send.setVisibility(View.GONE);
                et_messageBox.setVisibility(View.GONE);
                btn_forward.setVisibility(View.GONE);
                tv_welcome.setVisibility(View.GONE);
            } else {
                btn_send.setVisibility(View.VISIBLE);
                btn_forward.setVisibility(View.VISIBLE);
                et_messageBox.setVisibility(View.VISIBLE);
                tv_welcome.setVisibility(View.VISIBLE);
            }

            if (userType.equalsIgnoreCase("admin") || userType.equalsIgnoreCase("teacher")) {
                btn_forward.setVisibility(View.VISIBLE);
            } else {
                btn_forward.setVisibility(View.GONE);
            }
            if (PreferenceService.getInstance().getBoolean("hide_reply_in_comm_to_parent")) {
                btn_forward.setVisibility(View.GONE);
                et_messageBox.setVisibility(View.GONE);
                btn_send.setVisibility(View.GONE);
            }
            if (message != null && message.getNoReply() != null && message.getNoReply().equalsIgnoreCase("true")) {
                btn_forward.setVisibility(View.GONE);
                et_messageBox.setVisibility(View.GONE);
                btn_send.setVisibility(View.GONE);
            }
        } else if (actionType.equalsIgnoreCase("ADMIN_STUDENT_DETAILS")) {
            et_messageBox.setVisibility(View.GONE);
            btn_send.setVisibility(View.GONE);
        } else if (actionType.equalsIgnoreCase("fragmentInbox")) {
            et_messageBox.setVisibility(View.VISIBLE);
            btn_send.setVisibility(View.VISIBLE);
            btn_forward.setVisibility(View.GONE);
        } else {
            // Every other action type, including "fragmentOutBox", shows the earlier-message block
            // and hides all reply controls.
            rl_senderMessage.setVisibility(View.VISIBLE);
            btn_send.setVisibility(View.GONE);
            btn_forward.setVisibility(View.GONE);
            et_messageBox.setVisibility(View.GONE);
            tv_welcome.setVisibility(View.GONE);
        }

        if (message != null) {
            String senderName;
            String date;
            // Alumni see the school name from preferences as the sender and the message's sent
            // date; other users see the message's own sender and date.
            if (userType.equalsIgnoreCase("alumni")) {
                senderName = PreferenceService.getInstance().getString("SchoolName");
                date = message.getSentDate();
            } else {
                senderName = message.getFrom();
                date = message.getDate();
            }

            String toName = null;
            if (userType.equalsIgnoreCase("alumni")) {
                toName = PreferenceService.getInstance().getString("username");
            } else {
                toName = message.getMessageTo();
            }
            String subject = message.getSubject();
            String messageText = message.getMessage();
            // These assignments feed the later handlers: sendMessage uses the ids, and
            // openAttachment uses the path.
            attachmentUrl = message.getFilePath();
            final String attachmentName = message.getFileName();
            threadId = message.getCommunicationStudentId();
            recipientId = message.getCommunicationTeacherId();
            messageId = message.getCommunicationId();
            String sentTo = message.getEmployeeName();
            String sendFrom = message.getFromName();
            ArrayList<MessageData> oldCommunicationArray = message.getOldCommunications();
            // The full message is kept for the detail view; only the displayed text is replaced
            messageBody = messageText;

            // && binds tighter than ||, so any body that contains "<html>" counts as HTML,
            // whatever its start or end.
            if (messageText.startsWith("<html> ") && messageText.endsWith("</html>") || messageText.contains("<html>")) {
                isHtmlMessage = true;
                tv_message.setTextColor(getResources().getColor(R.color.blue));
                tv_message.setClickable(true);
                messageText = "Click to view full message.";
            }
            // For HTML, a tap opens DialogYoutubeActivity with the full body. Otherwise, a body
            // containing "youtube" is parsed as a URI and opened with ACTION_VIEW. Any other body
            // does nothing on tap.
            tv_message.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (isHtmlMessage) {
                        startActivity(new Intent(CommunicationMessageDetailsActivity.this, DialogYoutubeActivity.class).putExtra(getString(R.string.msg), messageBody));
                    } else if (messageBody.contains("youtube")) {
                        Uri uri = Uri.parse(messageBody);
                        startActivity(new Intent(Intent.ACTION_VIEW, uri));
                    }
                }
            });
            String welcome;
            // The outbox greets by the message's from-name, all others by senderName. An empty
            // name leaves just "Hi ". For example, "Admin" gives "Hi Admin Here..".
            if (actionType.equalsIgnoreCase("fragmentOutBox")) {
                welcome = "Hi " + (sendFrom == null || TextUtils.isEmpty(sendFrom) ? "" : sendFrom + " Here..");
            } else {
                welcome = "Hi " + (senderName == null || TextUtils.isEmpty(senderName) ? "" : senderName + " Here..");
            }
            String subjectTag = "Subject: " + (subject == null || TextUtils.isEmpty(subject) ? "N/A" : subject);
            String messageTag = "Message: " + (TextUtils.isEmpty(messageText) ? "N/A" : messageText);
            String senderTag = null;
            // The sender line depends on the action type. Inbox alumni and fragmentInbox show
            // "sender to recipient", the outbox uses from-name and employee name, and other
            // screens use a "Send To " line.
            if (actionType.equalsIgnoreCase("Inbox")) {
                if (!userType.equalsIgnoreCase("alumni")) {
                    senderTag = "Sender: " + (senderName == null || TextUtils.isEmpty(senderName) ? "N/A" : senderName);
                } else {
                    senderTag = "Sender: " + (senderName == null || TextUtils.isEmpty(senderName) ? "N/A" : senderName) + " to " + (toName == null || TextUtils.isEmpty(toName) ? "N/A" : toName);
                }
            } else if (actionType.equalsIgnoreCase("fragmentInbox")) {
                senderTag = "Sender: " + (senderName == null || TextUtils.isEmpty(senderName) ? "N/A" : senderName) + " to " + (toName == null || TextUtils.isEmpty(toName) ? "N/A" : toName);
            } else if (actionType.equalsIgnoreCase("fragmentOutBox")) {
                senderTag = "Sender: " + (sendFrom == null || TextUtils.isEmpty(sendFrom) ? "N/A" : sendFrom);
                senderTag = senderTag + " to " + (sentTo == null || TextUtils.isEmpty(sentTo) ? "N/A" : sentTo);
            } else {
                String senderNamePlaceHolder = userType.equalsIgnoreCase("alumni") ? senderName : sentTo;
                senderTag = "Send To " + (senderNamePlaceHolder == null || TextUtils.isEmpty(senderNamePlaceHolder) ? "N/A" : senderNamePlaceHolder);
            }
            // The link is only ever made visible here, never hidden, so with no file path and no
            // image array its layout default stays.
            if ((attachmentUrl != null && !TextUtils.isEmpty(attachmentUrl)) || (message.getImageArray() != null && message.getImageArray().size() > 0)) {
                tv_attachment.setVisibility(View.VISIBLE);
            }
            tv_attachment.setOnClickListener(v -> openAttachment(v));
            SpannableString span1, span2, span3;
            span1 = new SpannableString(senderTag);
            span2 = new SpannableString(subjectTag);
            span3 = new SpannableString(messageTag);
            // "Sender:" is 7 characters, so 0..7 is bold. Regular starts at 8, which skips the
            // space at index 7.
            span1.setSpan(new CustomTypefaceSpan("", typeface), 0, 7, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            span1.setSpan(new CustomTypefaceSpan("", regularTypeface), 8, senderTag.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

            // "Subject:" is 8 characters, so 0..8 is bold and regular starts at 9.
            span2.setSpan(new CustomTypefaceSpan("", typeface), 0, 8, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            span2.setSpan(new CustomTypefaceSpan("", regularTypeface), 9, subjectTag.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            ClickableSpan clickableSpan = new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    if (isHtmlMessage) {
                        startActivity(new Intent(CommunicationMessageDetailsActivity.this, DialogYoutubeActivity.class).putExtra(getString(R.string.msg), messageBody));
                    }
                }
            };
            span3.setSpan(new CustomTypefaceSpan("", typeface), 0, 8, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            span3.setSpan(new CustomTypefaceSpan("", regularTypeface), 9, messageTag.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            if (isHtmlMessage) {
                // The clickable span is added only for HTML messages and covers the text after
                // "Message: ".
                span3.setSpan(clickableSpan, 9, messageTag.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            }

            // Only the first earlier message is shown. "Name:" and "Date:" are 5 characters each,
            // hence bold 0..5 and regular from 6.
            if (oldCommunicationArray != null && oldCommunicationArray.size() > 0) {
                MessageData messageData = oldCommunicationArray.get(0);
                String senderNameInner = messageData.getName();
                String senderDateInner = messageData.getDate();
                String oldMessage = messageData.getMessage();
                senderNameInner = "Name: " + (senderNameInner == null || TextUtils.isEmpty(senderNameInner) ? "N/A" : senderNameInner);
                senderDateInner = "Date: " + (senderDateInner == null || TextUtils.isEmpty(senderDateInner) ? "N/A" : senderDateInner);
                SpannableString senderNameString = new SpannableString(senderNameInner);
                SpannableString senderDateString = new SpannableString(senderDateInner);

                senderNameString.setSpan(new CustomTypefaceSpan("", typeface), 0, 5, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                senderNameString.setSpan(new CustomTypefaceSpan("", regularTypeface), 6, senderNameInner.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

                senderDateString.setSpan(new CustomTypefaceSpan("", typeface), 0, 5, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                senderDateString.setSpan(new CustomTypefaceSpan("", regularTypeface), 6, senderDateInner.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);


                tv_senderMessage.setText(senderNameString);
                tv_senderMessageDate.setText(senderDateString);
                // The earlier message is rendered as HTML, so its tags become formatting instead
                // of literal text.
                tv_old_message.setText(Html.fromHtml(oldMessage));
            }
            tv_welcome.setText(welcome);
            tv_date.setText(date == null || TextUtils.isEmpty(date) ? "" : date);
            tv_sender.setText(span1);
            tv_subject.setText(span2);
            tv_message.setText(span3);
            // LinkMovementMethod lets links and clickable text in the message view receive taps.
            tv_message.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }

    /**
     * The file name comes from the attachment path, and the target path comes from the app cache.
     * An empty target path gives the error toast and no download.
     */
    private void downloadAttachment() {
        String filename = AppUtil.resolveFileUrl(attachmentUrl);
        String storagePath = AppUtil.createCacheFilePath(this, filename, false);
        if (storagePath.length() > 0) {
            // Any download still running is cancelled first, so only one task writes at a time.
            if (downloadTask != null) {
                downloadTask.cancel(true);
                downloadTask = null;
            }
            downloadTask = new DownloadFileTask(this, filename, storagePath, new DownloadFileTask.DownloadStatusListener() {
                @Override
                public void onSuccess(Object output) {
                    final String downloadedFilePath = output.toString();
                    // The name is whatever follows the last '/'. For example,
                    // "/cache/docs/report.pdf" gives "report.pdf".
                    final String downloadedFileName = downloadedFilePath.substring(downloadedFilePath.lastIndexOf("/") + 1);
                    // The file's existence is checked before handing it to another app, because
                    // success alone does not prove the file is on disk.
                    if (new File(downloadedFilePath).exists()) {
                        Toast.makeText(CommunicationMessageDetailsActivity.this, R.string.files_downloded_successfully, Toast.LENGTH_SHORT).show();
                        AppUtil.openFileWithApp(CommunicationMessageDetailsActivity.this, downloadedFileName, downloadedFilePath);
                    } else {
                        Toast.makeText(CommunicationMessageDetailsActivity.this, R.string.file_not_exist_alert, Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Object error) {
                    Toast.makeText(CommunicationMessageDetailsActivity.this, getString(R.string.an_error_occurred), Toast.LENGTH_SHORT).show();
                }
            });
            downloadTask.execute();
        } else {
            Toast.makeText(this, getString(R.string.an_error_occurred), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The ids come from preferences, where a zero value is later treated as absent. The message is
     * parsed with Gson only when the extra is present and non-empty. actionType stays null when
     * ACTION_TYPE is missing.
     */
    private void loadIntentData() {
        PreferenceService preferenceService = PreferenceService.getInstance();
        userType = preferenceService.getString("UserType");
        studentProfileId = preferenceService.getInt("StudentProfileId");
        studentId = preferenceService.getInt("StudentId");
        employeeId = preferenceService.getInt("EmployeeId");
        Intent intent = getIntent();
        if (intent.hasExtra("MESSAGE_DATA")) {
            String messageJson = intent.getStringExtra("MESSAGE_DATA");
            if (!TextUtils.isEmpty(messageJson)) {
                message = new Gson().fromJson(messageJson, MessageResponseModel.Message.class);
            }
        }
        if (intent.hasExtra("ACTION_TYPE")) {
            actionType = intent.getStringExtra("ACTION_TYPE");
        }
    }

    /**
     * For request code 123, it acts only if the first result is a grant: openOrDownload, as
     * openAttachment does. Unlike openAttachment, it does not check the image array.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 123: {
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    openOrDownload();
                }
            }
            break;
        }
    }
}
