/*
 * Shows one quiz question taken from the fragment arguments and writes the student's input back
 * into that same question object. Question type "2" shows a list of options, and any other type
 * shows a free-text answer with up to three camera photos. onCreateView binds views, reads the
 * question, builds adapters, fills the screen and then starts a one-second debounced stream that
 * stores the typed answer as the question's remark. Photos go from the attach icon through a
 * dialog and a camera intent with request code 1 to onActivityResult and onPhotoCaptured. These
 * add each photo to a list that is shared with the adapter and the question, and to a map of slot
 * keys.
 */
package com.belbevo.lfgos.elearning_module.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belbevo.lfgos.R;
import com.belbevo.lfgos.elearning_module.activites.QuizDetailActivity;
import com.belbevo.lfgos.elearning_module.adapter.AttachmentQuizAdapter;
import com.belbevo.lfgos.elearning_module.adapter.QuizOptionsAdapter;
import com.belbevo.lfgos.elearning_module.domain.AttachmentData;
import com.belbevo.lfgos.elearning_module.domain.QuizDetailsModel;
import com.belbevo.lfgos.fragments.BaseFragment;
import com.belbevo.lfgos.utils.AppUtil;
import com.belbevo.lfgos.utils.CameraUtils;
import com.belbevo.lfgos.utils.Listeners;
import com.belbevo.lfgos.utils.MathJaxView;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class QuizFragment extends BaseFragment implements Listeners.ItemClickListener {

    private static final String LOG_TAG = "QuizFragment";
    @BindView(R.id.recyclerView_objective)
    RecyclerView recyclerView_objective;
    @BindView(R.id.llSubjective)
    LinearLayout llSubjective;
    @BindView(R.id.tv_question)
    TextView tv_question;
    @BindView(R.id.tv_answer)
    TextView tv_answer;
    @BindView(R.id.et_answer)
    EditText et_answer;
    @BindView(R.id.wv_question)
    WebView wv_question;
    @BindView(R.id.mjv_question)
    MathJaxView mjv_question;
    @BindView(R.id.nsv_question)
    NestedScrollView nsv_question;
    //For attachment
    @BindView(R.id.tv_attach)
    TextView tv_attach;
    @BindView(R.id.iv_attachAlumni)
    ImageView iv_attachAlumni;
    @BindView(R.id.rv_Attach)
    RecyclerView rv_Attach;
    @BindView(R.id.rlAttachment)
    RelativeLayout rlAttachment;
    @BindView(R.id.tvAnswer)
    TextView tvAnswer;
    /**
     * Set in onAttach(Context); later code casts it to Activity and to QuizDetailActivity, so the
     * host must be a QuizDetailActivity.
     */
    private Context context;
    private QuizDetailsModel.QuizQuestionData quizQuestion;
    /**
     * The same list instance is given to optionsAdapter, so populateQuestion refills it in place
     * instead of creating a new adapter.
     */
    private List<QuizDetailsModel.OptionData> options = new ArrayList<>();
    private QuizOptionsAdapter optionsAdapter;
    private ClipboardManager clipboardManager;
    private AttachmentData currentAttachment;
    /**
     * Kept one above the number of counted attachments; onAttach refuses when it exceeds 3, e.g.
     * after three photos it is 4 and a fourth is refused.
     */
    private int attachmentCount = 1;
    /**
     * Shared with attachmentAdapter and passed to quizQuestion.setAttachments, so edits here show
     * in both.
     */
    private ArrayList<AttachmentData> attachments = new ArrayList<>();
    // Mapping to hold a maximum of 3 attachments (1,2,3) by key
    private LinkedHashMap<String, AttachmentData> attachmentsByKey = new LinkedHashMap<>();
    private String[] slotKeys = new String[]{"1", "2", "3"};
    /**
     * Starts at "1" and is changed only by pickNextSlotKey when the map is non-empty, so an
     * emptied map keeps the last chosen key.
     */
    private String nextSlotKey = "1";
    private AttachmentQuizAdapter attachmentAdapter;
    private String imageThumbnail;
    private String imageKey;
    private String imageFileName;
    /**
     * Set when the camera file is created and read in onActivityResult, so it must survive until
     * the camera returns.
     */
    private String capturedImagePath;

    /**
     * Stores the question under "DATA", the same key that readArguments looks for.
     */
    public static QuizFragment newInstance(QuizDetailsModel.QuizQuestionData question) {
        QuizFragment fragment = new QuizFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("DATA", question);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Leaves quizQuestion null when the key is absent, and populateQuestion then binds nothing.
     */
    private void readArguments() {
        Bundle bundle = getArguments();
        if (bundle != null && bundle.containsKey("DATA")) {
            quizQuestion = bundle.getParcelable("DATA");
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Views must be bound before any other step; the adapters must exist before
        // populateQuestion notifies them; the text watcher is attached last, so the saved answer
        // set by populateQuestion is not emitted as a new edit.
        View view = LayoutInflater.from(inflater.getContext()).inflate(R.layout.fragment_quiz, container, false);
        ButterKnife.bind(this, view);
        readArguments();
        setupAdapters();
        applyTypeface();
        populateQuestion();
        subscribeAnswerChanges();
        setupAnswerClipboard();
        return view;
    }

    @Override
    public void onItemLongClick(Object o, Object o1) {

    }

    /**
     * Any option click clears the question's required flag; the first argument must be a Boolean
     * or the cast throws.
     */
    @Override
    public void onItemClick(Object o, Object o1) {
        boolean clicked = (boolean) o;
        quizQuestion.setRequired(false);
    }

    /**
     * Casts the context to Activity for the font lookup; tv_question is hidden because the
     * question is shown in the WebView or the MathJax view.
     */
    public void applyTypeface() {
        Typeface typeface = AppUtil.getOpenSansTypeface((Activity) context);

        tv_question.setTypeface(typeface);
        tv_answer.setTypeface(typeface);
        et_answer.setTypeface(typeface);
        tv_attach.setTypeface(typeface);
        tvAnswer.setTypeface(typeface);

        tv_question.setVisibility(View.GONE);
    }

    private void populateQuestion() {
        // The attachment area is shown only while QuizDetailActivity.showResult is true.
        rlAttachment.setVisibility(QuizDetailActivity.showResult ? View.VISIBLE : View.GONE);
        if (quizQuestion != null) {
            String question = quizQuestion.getQuestionContent();
            String answer = quizQuestion.getRemark();
            String studentAnswer = quizQuestion.getOptionContent();
            String studentAttachments = quizQuestion.getStudentAttachment();
            String selectedOptionId = quizQuestion.getOptionId();
            ArrayList<QuizDetailsModel.OptionData> options = quizQuestion.getOptionArray();
            String type = quizQuestion.getQuestionTypeId();

            // BIND OPTIONS
            if (type != null && type.length() > 0) {
                // Type "2" is the objective layout; any other non-empty type id gets the
                // subjective layout.
                if (type.equalsIgnoreCase("2")) {
                    recyclerView_objective.setVisibility(View.VISIBLE);
                    llSubjective.setVisibility(View.GONE);
                    tvAnswer.setVisibility(View.VISIBLE);

                    // The options are replaced only when the new list is non-empty, so a null or
                    // empty list leaves the previous options shown.
                    if (options != null && options.size() > 0) {
                        this.options.clear();
                        this.options.addAll(options);
                        optionsAdapter.notifyDataSetChanged();
                    }
                } else {
                    recyclerView_objective.setVisibility(View.GONE);
                    llSubjective.setVisibility(View.VISIBLE);
                    tvAnswer.setVisibility(View.GONE);

                    // BIND ANSWER
                    et_answer.setText(answer != null? answer : "");

                    //Bind attachments
                    if (quizQuestion.getAttachments() != null) {
                        attachments.clear();
                        attachmentsByKey.clear();
                        attachments.addAll(quizQuestion.getAttachments());
                        // Keeps the count invariant, e.g. two saved attachments give 3, so one
                        // more photo is allowed.
                        attachmentCount = attachments.size() + 1;

                        // Populate attachmentsByKey so the used slots are known
                        for (AttachmentData a : attachments) {
                            // The first attachment for each parameter wins the slot; attachments
                            // with a null parameter stay in the list but take no slot key.
                            if (a.getParameter() != null && !attachmentsByKey.containsKey(a.getParameter())) {
                                attachmentsByKey.put(a.getParameter(), a);
                            }
                        }
                    }
                    attachmentAdapter.notifyDataSetChanged();
                }
            } else {
                // A null or empty type id shows an error, but the question body is still bound
                // below.
                showToast(getString(R.string.an_error_occurred));
            }

            // BIND QUESTION
            if (question != null && question.length() > 0) {
                // Content containing MathML goes to the MathJax view inside the scroll view;
                // anything else is rendered as HTML in the WebView.
                if (question.contains("<math xmlns=")) {
                    mjv_question.setText(question);
                    wv_question.setVisibility(View.GONE);
                    nsv_question.setVisibility(View.VISIBLE);
                    mjv_question.setVisibility(View.VISIBLE);
                } else {
                    loadQuestionHtml(question);
                    wv_question.setVisibility(View.VISIBLE);
                    nsv_question.setVisibility(View.GONE);
                    mjv_question.setVisibility(View.GONE);
                }
            }
        }
    }

    private void setupAdapters() {
        optionsAdapter = new QuizOptionsAdapter(context, options);
        optionsAdapter.setItemClickListener(this);
        recyclerView_objective.setAdapter(optionsAdapter);
        recyclerView_objective.setLayoutManager(new LinearLayoutManager(context));

        attachmentAdapter = new AttachmentQuizAdapter(context, attachments);
        // The adapter reports the list position of the attachment to remove.
        attachmentAdapter.setAttachmentListener(o -> removeAttachment(o));
        rv_Attach.setAdapter(attachmentAdapter);
        rv_Attach.setLayoutManager(new LinearLayoutManager(context));
    }

    /**
     * A cached attachment, or any attachment while the question is marked required, stays in the
     * list disabled and flagged as downloaded; otherwise it is removed. In both cases
     * attachmentCount drops, e.g. three photos with a count of 4, after one cached photo is
     * "removed", still leave three entries with a count of 3, so onAttach allows another photo.
     */
    private void removeAttachment(Object o) {
        int position = (int) o;
        AttachmentData attachment = attachments.get(position);
        // If the attachment is cached or the question requires it, mark it instead of removing it
        if (attachment.isCached() || quizQuestion.isRequired()) {
            attachment.setDownloaded(true);
            attachment.setEnabled(false);
            quizQuestion.setRequired(false);
        } else {
            // Otherwise remove it from the attachments list
            attachments.remove(attachment);
            quizQuestion.setRequired(false);
            quizQuestion.setAttachments(attachments);
        }

        attachmentCount--;
        // Remove mapping if present (used for key-based slots)
        if (attachment.getParameter() != null && attachmentsByKey.containsKey(attachment.getParameter())) {
            attachmentsByKey.remove(attachment.getParameter());
        }
        attachmentAdapter.notifyDataSetChanged();
    }

    /**
     * With debounce, only the text left after a one-second pause in typing arrives, and it is
     * handled on the main thread.
     */
    private void subscribeAnswerChanges() {
        createAnswerObservable()
                .debounce(1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String answer) {
                        // Acts only while the host activity is alive and the question is type "1".
                        // The remark is overwritten only when the trimmed text differs ignoring
                        // case, e.g. a remark of "Yes" and typed "yes " cause no update.
                        if (!((QuizDetailActivity) context).isDestroyed() && quizQuestion.getQuestionTypeId().equalsIgnoreCase("1")) {
                            if (quizQuestion.getRemark() == null || !answer.trim().equalsIgnoreCase(quizQuestion.getRemark().trim())) {
                                quizQuestion.setRemark(answer);
                                quizQuestion.setRequired(false);
                            }

                            if (answer.length() == 0) {
                                quizQuestion.getAttachments();
                            }
                        }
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
     * Both a tap and a long press on the answer field replace the primary clip with empty text, so
     * text copied elsewhere cannot be pasted in; the long press returns false, so the default
     * long-press handling still runs.
     */
    private void setupAnswerClipboard() {
        clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        et_answer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clipboardManager.setPrimaryClip(ClipData.newPlainText("text", ""));
            }
        });

        et_answer.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                clipboardManager.setPrimaryClip(ClipData.newPlainText("text", ""));
                return false;
            }
        });
    }

    /**
     * Emits the whole current text on every change, but only for type "1". A PublishSubject
     * delivers only to subscribers already present, which is why subscribeAnswerChanges subscribes
     * right after this returns.
     */
    private Observable<String> createAnswerObservable() {
        PublishSubject<String> subject = PublishSubject.create();
        et_answer.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if ("1".equalsIgnoreCase(quizQuestion.getQuestionTypeId())) {
                    System.out.println(":::: " + charSequence.toString() + " : For question: " + quizQuestion.getQuestionContent());
                    subject.onNext(charSequence.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        return subject;
    }

    /**
     * This no-argument overload is the attach icon's click handler, not the lifecycle
     * onAttach(Context). The photo dialog opens only when fewer than three photos are counted and
     * the camera permission check returns true.
     */
    @OnClick(R.id.iv_attachAlumni)
    public void onAttach() {
        if (attachmentCount > 3) {
            showToast(getString(R.string.three_image_only));
        } else if (AppUtil.checkCameraPermissionsAlt(context)) {
            showAddPhotoDialog();
        }
    }

    private void showAddPhotoDialog() {
        // Pick next available slot key (1,2,3)
        pickNextSlotKey();
        final CharSequence[] items = {"Take Photo", "Cancel"};
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("Add Photo!");
        builder.setItems(items, (dialog, item) -> onPhotoOptionSelected(items, dialog, item));
        builder.show();
    }

    /**
     * Picks the next available slot key (1,2,3) based on attachmentsByKey map.
     */
    private void pickNextSlotKey() {
        // For example, with keys "1" and "3" in use the next key becomes "2"; when all three are
        // used, the previous value is kept.
        if (attachmentsByKey.size() > 0) {
            for (String k : slotKeys) {
                if (!attachmentsByKey.containsKey(k)) {
                    nextSlotKey = k;
                    break;
                }
            }
        }
    }

    /**
     * The choice is matched by its label text. The file path is saved before the camera starts,
     * and request code 1 is the one onActivityResult checks. A null mediaFile leaves the earlier
     * capturedImagePath in place.
     */
    private void onPhotoOptionSelected(CharSequence[] items, DialogInterface dialog, int item) {
        if (items[item].equals("Take Photo")) {
            if (CameraUtils.checkAppAccess(context)) {
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                File mediaFile = CameraUtils.createMediaFile(1, context);

                if (mediaFile != null) {
                    this.capturedImagePath = mediaFile.getAbsolutePath();
                }

                this.imageFileName = CameraUtils.imageFileName + ".jpg";
                intent.putExtra(MediaStore.EXTRA_OUTPUT, CameraUtils.getFileUri(context, mediaFile));

                // start the image capture Intent
                startActivityForResult(intent, 1);
            }
        } else if (items[item].equals("Cancel")) {
            dialog.dismiss();
        }
    }

    @Override
    @RequiresApi
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 is handled; any exception while scanning or adding the photo shows
        // the generic error message.
        if (requestCode == 1) {
            try {
                if (resultCode == Activity.RESULT_OK) {
                    CameraUtils.scanMediaFile(context, capturedImagePath);
                    onPhotoCaptured();
                } else if (resultCode == Activity.RESULT_CANCELED) {
                    Toast.makeText(context, "User cancelled image capture", Toast.LENGTH_SHORT).show();
                }
            } catch (Exception e) {
                e.printStackTrace();
                showToast(getString(R.string.an_error_occurred));
            }
        }
    }

    @RequiresApi
    private void onPhotoCaptured() {
        // The MIME type comes from the path, and the file name is the last path segment, e.g.
        // "/a/b/IMG_1.jpg" gives "IMG_1.jpg". The stored path is whatever compressImageIfNeeded
        // returns.
        imageKey = AppUtil.getMimeType(capturedImagePath);
        File imgFile = new File(capturedImagePath);
        if (imgFile.exists()) {
            imageFileName = capturedImagePath.substring(capturedImagePath.lastIndexOf("/") + 1);
            imageThumbnail = AppUtil.compressImageIfNeeded(context,capturedImagePath,false);
        } else {
            showToast("Unable to fetch file.");
            return;
        }
        currentAttachment = new AttachmentData();
        currentAttachment.setContentType(imageKey);
        currentAttachment.setFilename(imageFileName);
        currentAttachment.setImageStoragePath(imageThumbnail);
        // Assign explicit parameter key so attachmentsByKey mapping can use it (1,2,3)
        currentAttachment.setParameter(nextSlotKey);

        // The new photo is added disabled, tagged with the chosen slot, counted, and given to the
        // question; the map is left unchanged if that slot is already taken.
        currentAttachment.setEnabled(false);
        attachments.add(currentAttachment);
        attachmentCount++;
        attachmentAdapter.notifyDataSetChanged();
        quizQuestion.setAttachments(attachments);
        quizQuestion.setRequired(false);
        // Also update mapping for easy lookups
        if (!attachmentsByKey.containsKey(nextSlotKey)) {
            attachmentsByKey.put(nextSlotKey, currentAttachment);
        }
    }

    private void loadQuestionHtml(String question) {
        // Wraps the question fragment in a page with a device-width viewport and a full-width div
        // that breaks long words, loaded with no base URL.
        String html = "<html><meta name='viewport' content='width=device-width,initial-scale=1.0'><body><div style='overflow-wrap: break-word !important; width:100% !important;'>" + question + "</div></body></html>";
        wv_question.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);
        // JavaScript must stay enabled for the javascript: URL in onPageFinished that sets the
        // body text colour to black after each load.
        wv_question.getSettings().setJavaScriptEnabled(true);
        wv_question.getSettings().setLoadWithOverviewMode(true);
        wv_question.getSettings().setUseWideViewPort(true);
        wv_question.getSettings().setDisplayZoomControls(true);
        wv_question.getSettings().setBuiltInZoomControls(true);
        wv_question.setBackgroundColor(Color.TRANSPARENT);
        wv_question.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageCommitVisible(WebView view, String url) {
                super.onPageCommitVisible(view, url);
            }

            @Override
            public void onPageFinished(WebView webView, String url) {
                super.onPageFinished(webView, url);
                wv_question.loadUrl("javascript:document.body.style.setProperty(\"color\", \"black\");");
            }

            // Links open inside this WebView and not in another app.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });

        // Consuming the long press and disabling it keeps the text-selection menu from appearing
        // on the question.
        wv_question.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return true;
            }
        });

        wv_question.setLongClickable(false);
    }
}
