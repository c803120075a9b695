/*
 * Renders the chat compose bar: a text input, a smiley toggle, an attach button with an upload
 * spinner, and two alternative send buttons. Typed text flows through inputWatcher, which sends
 * collapsed compose-state text on whitespace edits, and sendTextMessage, which keeps the input
 * until the server confirms that exact message. An attachment goes from AttachmentDialog to a
 * system picker, then to a FileUploadEvent cached in CacheManager, then to
 * onBucketUploadGenerated, which starts an UploadTask whose callbacks post the attachment message
 * and reset the spinner. socketListener is registered in onStart and removed in onStop, and its
 * handlers touch views that onCreateView must already have bound.
 */
package im.crisp.client.internal.ui.fragment;

import android.animation.Keyframe;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.snackbar.SnackbarContentLayout;

import androidx.core.view.ViewCompat;

import im.crisp.client.Crisp;
import im.crisp.client.R;
import im.crisp.client.internal.cache.CacheManager;
import im.crisp.client.internal.data.Message;
import im.crisp.client.internal.data.content.LinkContent;
import im.crisp.client.internal.data.content.AttachmentContent;
import im.crisp.client.internal.data.content.TextContent;
import im.crisp.client.internal.data.WidgetSettings.IdentityOption;
import im.crisp.client.internal.network.EventBus;
import im.crisp.client.internal.network.events.inbound.BucketUploadGeneratedEvent;
import im.crisp.client.internal.network.events.inbound.HelpdeskArticleSearchedEvent;
import im.crisp.client.internal.network.events.inbound.HelpdeskArticleSuggestedEvent;
import im.crisp.client.internal.network.events.inbound.MediaAnimationListedEvent;
import im.crisp.client.internal.network.events.inbound.SessionJoinedEvent;
import im.crisp.client.internal.network.events.inbound.SettingsEvent;
import im.crisp.client.internal.network.events.outbound.FileUploadEvent;
import im.crisp.client.internal.network.rest.UploadTask;
import im.crisp.client.internal.ui.fragment.dialog.AttachmentDialog;
import im.crisp.client.internal.utils.Smiley;
import im.crisp.client.internal.utils.ThemeUtils;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import androidx.core.widget.ImageViewCompat;

/**
 * Acts as the UploadTask listener, so onUploadSuccess and onUploadFailure are called by the task
 * this fragment creates in onBucketUploadGenerated.
 */
public final class ComposeFragment extends Fragment implements UploadTask.UploadListener {
  /**
   * Request codes tie results back to onActivityResult: the first for the AttachmentDialog, the
   * other two for the system file and image pickers.
   */
  private static final int REQUEST_PICK_ATTACHMENT = 3370;
  private static final int REQUEST_PICK_ANY = 29155;
  private static final int REQUEST_PICK_IMAGE = 30105;

  /**
   * Error codes chosen by showAttachmentError to pick the snackbar text; any other value falls
   * back to the access message.
   */
  private static final int ERROR_SIZE = 2;
  private static final int ERROR_QUOTA = 1;
  private static final int ERROR_ACCESS = 0;
  private static final int ERROR_UPLOAD = 3;

  //
  // Views
  //

  /**
   * Main content View.
   */
  private LinearLayout contentLayout;

  /**
   * Add a separator between the main section, and the attachments section.
   */
  private View separatorView;

  /**
   * The main input for all messages.
   */
  private EditText inputField;

  /**
   * The button used to toggle smiley text insertion panel.
   */
  private AppCompatCheckBox smileyCheckBox;

  /**
   * This layout wraps the attach icon and the progress bar.
   */
  private FrameLayout attachmentContainer;

  /**
   * The button that opens the attach modal.
   */
  private AppCompatImageButton attachButton;

  /**
   * The progress bar used to indicate the upload feedback.
   */
  private ProgressBar progressBar;

  /**
   * The button that can be used to send messages (in combination with the input field).
   * /!\ Only in conjunction with the `attach` button.
   */
  private AppCompatImageButton sendWithAttachmentButton;

  /**
   * The button that can be used to send messages (in combination with the input field).
   * /!\ Only in conjunction with the `smiley` button.
   */
  private AppCompatImageButton sendWithoutAttachmentButton;

  //
  // Uploading internals
  //

  /**
   * The underlying task that takes care of performing the upload.
   */
  private UploadTask uploadTask;

  /**
   * The spinner animator for the progress bar, which is manually controlled.
   */
  private ObjectAnimator spinnerAnimator;

  /**
   * Last sent text message, the input is cleared once it is confirmed.
   */
  private Message pendingMessage;

  //
  // Views internals
  //

  /**
   * Avoid triggering change listener if needed.
   */
  private boolean ignoreNextCheckChange;

  /**
   * Watch for message inputs in order to generate related visitor events.
   */
  private final TextWatcher inputWatcher =
      new TextWatcher() {
        // Used with find() so that matcher.start() gives the index where trailing whitespace
        // begins.
        private final Pattern trailingSpacePattern = Pattern.compile("\\s+$");
        // Used with matches(), so it holds only when the whole changed fragment is exactly one
        // whitespace character; pasting "a b" does not count, but typing or deleting a single
        // space does.
        private final Pattern spacePattern = Pattern.compile("\\s");
        private final String spaceRunRegex = "\\s+";
        private final String leadingSpaceRegex = "^\\s+";

        // beforeText and newText carry the removed and inserted fragments from the two earlier
        // callbacks into afterTextChanged, relying on TextWatcher calling them in that order.
        private String beforeText;
        private String newText;
        // Last text sent as a typing state; null means no typing state is currently active, which
        // gates the stop event when the field is cleared.
        private String lastSentText;

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
          // Captures the count characters about to be replaced, starting at start.
          beforeText = s.subSequence(start, start + count).toString();
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
          // Captures the count newly inserted characters, starting at start.
          newText = s.subSequence(start, start + count).toString();
        }

        @Override
        public void afterTextChanged(Editable s) {
          final String inputText = s.toString();
          final int length = inputText.length();

          // A send button is shown only while the field holds at least one character, whitespace
          // included.
          updateSendButtons(length != 0);

          // The stop event goes out only if a typing state was previously sent; clearing a field
          // that never produced one falls to the else branch, where the trimmed text is empty and
          // nothing is sent.
          if (length == 0 && lastSentText != null) {
            // Input has been cleared: stop the typing event
            lastSentText = null;
            EventBus.getInstance().sendComposeState(null, false);
          } else {
            // Only send a typing event when a whitespace has been inserted or removed
            if (spacePattern.matcher(beforeText).matches()
                || spacePattern.matcher(newText).matches()) {
              // Trim the input and collapse its whitespaces before sending it
              String text = inputText.replaceFirst(leadingSpaceRegex, "");
              final int textLength = text.length();
              // Text made only of whitespace trims to empty and produces no event.
              if (textLength > 0) {
                final Matcher matcher = trailingSpacePattern.matcher(text);
                final int endIndex = matcher.find() ? matcher.start() : textLength;
                text = text.substring(0, endIndex).replaceAll(spaceRunRegex, " ");
                // Ensure that the typing event is not triggered more than once with the same text
                if (!text.equals(lastSentText)) {
                  lastSentText = text;
                  EventBus.getInstance().sendComposeState(text, true);
                }
              }
            }
          }
        }
      };

  /**
   * Used to react to socket events.
   */
  private final EventBus.Listener socketListener =
      new EventBus.Listener() {
        @Override
        public void onReset() {}

        @Override
        public void onRefresh() {}

        @Override
        public void onDisconnected() {}

        @Override
        public void onClosed() {}

        @Override
        public void onError(@NonNull Throwable error) {}

        @Override
        public void onSmiley(@NonNull Smiley smiley) {
          // Socket callbacks may arrive off the UI thread, so view work is posted with
          // runOnUiThread; when the fragment has no activity the event is dropped.
          Activity activity = getActivity();
          if (activity != null) {
            activity.runOnUiThread(() -> insertSmiley(smiley));
          }
        }

        @Override
        public void onTypingState(boolean fromCompose) {
          // A toggle raised by this fragment's own toggleSmiley passes true and is skipped; others
          // flip the checkbox without notifying again, because toggleSmileyCheck sets
          // ignoreNextCheckChange.
          if (!fromCompose) {
            Activity activity = getActivity();
            if (activity != null) {
              activity.runOnUiThread(ComposeFragment.this::toggleSmileyCheck);
            }
          }
        }

        @Override
        public void onContentAdded(@NonNull LinkContent content) {
          // An added link content quietly unchecks the smiley toggle without emitting a typing
          // notification.
          Activity activity = getActivity();
          if (activity != null) {
            activity.runOnUiThread(ComposeFragment.this::uncheckSmiley);
          }
        }

        @Override
        public void onAttachmentAdded(@NonNull AttachmentContent content) {}

        @Override
        public void onSessionJoined(@NonNull SessionJoinedEvent event) {
          Activity activity = getActivity();
          if (activity != null) {
            activity.runOnUiThread(() -> applyAvailabilityVisibility(event));
          }
        }

        @Override
        public void onConversationAdded(@NonNull Message message) {
          // Session visibility is reapplied only for a message with this exact fingerprint, and
          // only when a session is cached and an activity is attached.
          final SessionJoinedEvent session = CacheManager.getInstance().getSession();
          Activity activity = getActivity();
          if (message.getFingerprint() == -10002L && session != null && activity != null) {
            activity.runOnUiThread(() -> applySessionVisibility(session));
          }
        }

        @Override
        public void onConversationSent(@NonNull Message message) {
          // The input is cleared only when the confirmed message equals the one sent from this
          // field, so an unconfirmed message leaves its text in place.
          Crisp.runOnMainThread(
              () -> {
                if (message.equals(pendingMessage)) {
                  pendingMessage = null;
                  inputField.setText(null);
                }
              });
        }

        @Override
        public void onConversationRead(@NonNull Message message) {}

        @Override
        public void onConversationUpdated(@NonNull Message message) {}

        @Override
        public void onConversationReceived(@NonNull Message message) {}

        @Override
        public void onConversationRemoved(@NonNull Message message) {}

        @Override
        public void onMessagesAcknowledged(@NonNull List<Long> readTimes) {}

        @Override
        public void onArticleSearched(@NonNull HelpdeskArticleSearchedEvent event) {}

        @Override
        public void onArticleSuggested(@NonNull HelpdeskArticleSuggestedEvent event) {}

        @Override
        public void onAnimationListed(@NonNull MediaAnimationListedEvent event) {}

        // New settings can change the accent color, the fileTransfer and visitorCompose flags, so
        // colors, the attachment container visibility and the listeners are reapplied.
        @Override
        public void onSettings(@NonNull SettingsEvent event) {
          Activity activity = getActivity();
          if (activity != null) {
            activity.runOnUiThread(
                () -> {
                  applyThemeColors();
                  bindListeners();
                });
          }
        }

        // Matches the server's upload slot against the cached file and starts the actual transfer;
        // every path that does not start an UploadTask ends by clearing the cached file, except
        // the two early returns for a missing or foreign upload.
        @Override
        public void onBucketUploadGenerated(@NonNull BucketUploadGeneratedEvent event) {
          final CacheManager cacheManager = CacheManager.getInstance();

          final Context context = getContext();
          // Without a context no UploadTask can be built, so the user sees the error snackbar and
          // the pending file is dropped.
          if (context == null) {
            showAttachButton();
            cacheManager.clearFileUpload();
            return;
          }

          final FileUploadEvent file = cacheManager.getFileUpload();

          if (file == null) {
            return;
          }

          // A slot for another upload id is ignored and the cached file is left untouched.
          if (!file.getId().equals(event.getUploadId())) {
            return;
          }

          final int uploadSizeLimit = event.getSizeLimit();
          final int fileSize = file.getSize();

          // Integer division gives whole megabytes, so a 10,000,000-byte limit logs 10 and
          // 1,500,000 logs 1.
          Log.d(
              "UPLOAD",
              "(limit: "
                  + uploadSizeLimit / 1000 / 1000
                  + "MB, resource: "
                  + event.getResourceUrl()
                  + ", signed: "
                  + event.hasSignedUrl()
                  + ')');

          // No signed URL is treated as a quota refusal.
          if (!event.hasSignedUrl()) {
            showAttachmentError(ERROR_QUOTA);
          } else if (fileSize <= uploadSizeLimit) {
            // Records the resource URL on the cached file; onUploadSuccess later reads it to build
            // the attachment message, and onCreateView uses its presence to restore the spinner.
            if (cacheManager.setFileUploadUrl(file, event.getResourceUrl())) {
              // Show the upload spinner
              Crisp.runOnMainThread(ComposeFragment.this::setUploading);

              uploadTask =
                  new UploadTask(
                      context,
                      file.getUri(),
                      event.getSignedUrl(),
                      file.getName(),
                      fileSize,
                      ComposeFragment.this);
              uploadTask.execute();
              // Returns before clearFileUpload so the cached file survives until the task reports
              // back.
              return;
            } else {
              showAttachButton();
            }
          } else {
            showAttachmentError(ERROR_SIZE);
          }

          cacheManager.clearFileUpload();
        }

        @Override
        public void onIdentityOption(@NonNull IdentityOption identityOption) {}
      };

  @Nullable
  @Override
  public View onCreateView(
      @NonNull LayoutInflater inflater,
      @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    // All view fields must be bound before applyThemeColors and bindListeners run, since both
    // dereference them.
    contentLayout =
        (LinearLayout) inflater.inflate(R.layout.crisp_fragment_compose, container, false);

    separatorView = contentLayout.findViewById(R.id.separator_compose);
    inputField = contentLayout.findViewById(R.id.edittext_compose);
    // Makes the keyboard show a send action, which onEditorAction turns into sendTextMessage.
    inputField.setImeOptions(EditorInfo.IME_ACTION_SEND);
    inputField.setRawInputType(InputType.TYPE_CLASS_TEXT);

    // Define action list
    smileyCheckBox = contentLayout.findViewById(R.id.button_smiley_add);
    attachmentContainer = contentLayout.findViewById(R.id.attachment_container);
    attachButton = contentLayout.findViewById(R.id.button_attachment_add);
    progressBar = contentLayout.findViewById(R.id.progress_attachment);
    sendWithoutAttachmentButton = contentLayout.findViewById(R.id.button_send_noattachment);
    sendWithAttachmentButton = contentLayout.findViewById(R.id.button_send_attachment);

    // Apply customizations to things that may be processed at runtime
    applyThemeColors();
    bindListeners();

    // Start spinner right away
    startSpinner();

    // Validate active upload task if any
    final FileUploadEvent seekFile = CacheManager.getInstance().getFileUpload();
    // A cached file that already has a URL means a transfer was started before this view was
    // created, so the spinner is shown again.
    if (seekFile != null) {
      if (seekFile.getUrl() != null) {
        setUploading();
      }
    }

    return contentLayout;
  }

  @Override
  public void onStart() {
    // Listening only between onStart and onStop means events arriving while the fragment is
    // stopped are missed.
    super.onStart();

    // Listen to network events to update the layout dynamically
    EventBus.getInstance().addListener(socketListener);
  }

  /**
   * Generic attachment success handler.
   */
  @Override
  public void onUploadSuccess() {
    // Relies on the cached file still being present, which onBucketUploadGenerated guarantees by
    // returning before clearing it once a task is started.
    final CacheManager cacheManager = CacheManager.getInstance();

    final FileUploadEvent file = cacheManager.getFileUpload();
    final Message message =
        Message.createUser(
            new AttachmentContent(file.getMimeType(), file.getName(), file.getUrl()));

    EventBus.getInstance().sendNewMessage(message);

    cacheManager.clearFileUpload();
    uploadTask = null;

    // Upload callbacks may run off the main thread, so the view reset is posted.
    Crisp.runOnMainThread(ComposeFragment.this::hideUploadProgress);
  }

  @Override
  public void onUploadFailure(int responseCode) {
    // Any failure, whatever the response code, is shown with the generic upload error text.
    showAttachmentError(ERROR_UPLOAD);

    Log.d("UPLOAD", "FAILURE: " + responseCode);

    CacheManager.getInstance().clearFileUpload();
    uploadTask = null;

    Crisp.runOnMainThread(ComposeFragment.this::hideUploadSpinner);
  }

  @Override
  public void onStop() {
    super.onStop();

    // uploadTask is non-null only between execute and a success or failure callback; cancelling
    // also discards the cached file so a recreated view does not restore the spinner.
    if (uploadTask != null) {
      // Cancel the running upload
      uploadTask.cancel(true);
      uploadTask = null;

      // Discard cached file
      CacheManager.getInstance().clearFileUpload();

      Crisp.runOnMainThread(ComposeFragment.this::hideUploadIndicator);
    }

    // Close socket listener
    EventBus.getInstance().removeListener(socketListener);
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    // The dialog reports its choice through resultCode; a result other than the two handled values
    // opens no picker.
    if (requestCode == REQUEST_PICK_ATTACHMENT) {
      final Activity activity = getActivity();
      if (activity != null) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, false);
        intent.putExtra(Intent.EXTRA_LOCAL_ONLY, true);

        // Result codes of the attachment dialog: -1 picks an image, -2 picks any file
        switch (resultCode) {
          case -1:
            intent.setType("image/*");
            // When no app can handle the picker intent, nothing is started and no feedback is
            // shown.
            if (intent.resolveActivity(activity.getPackageManager()) != null) {
              startActivityForResult(intent, REQUEST_PICK_IMAGE);
            }
            break;

          case -2:
            intent.setType("*/*");
            if (intent.resolveActivity(activity.getPackageManager()) != null) {
              startActivityForResult(intent, REQUEST_PICK_ANY);
            }
            break;
        }
      }
      return;
    }

    if (requestCode == REQUEST_PICK_ANY || requestCode == REQUEST_PICK_IMAGE) {
      // A cancelled picker is ignored; an OK result with no URI shows the error snackbar.
      if (resultCode == Activity.RESULT_OK) {
        final Uri uri = data != null ? data.getData() : null;
        if (uri != null) {
          handleAttachmentUri(uri);
        } else {
          showAttachButton();
        }
      }
    }
  }

  /**
   * Builds a long snackbar anchored to attachButton, tinted with the theme's regular color and
   * with white message text.
   */
  private void showAttachmentError(final int errorCode) {
    final Resources res = getResources();

    final ThemeUtils.ThemeColor colors = ThemeUtils.ThemeColor.getThemeColor();
    final int colorBg = colors.getRegular();
    final int colorFg = res.getColor(R.color.crisp_white_regular);

    int textResource;
    switch (errorCode) {
      case ERROR_ACCESS:
        textResource = R.string.crisp_attachment_snackbar_error_access;
        break;

      case ERROR_QUOTA:
        textResource = R.string.crisp_chat_chat_form_attach_alert_quota;
        break;

      case ERROR_SIZE:
        textResource = R.string.crisp_chat_chat_form_attach_alert_size;
        break;

      case ERROR_UPLOAD:
        textResource = R.string.crisp_chat_chat_form_attach_alert_error;
        break;

      default:
        textResource = R.string.crisp_attachment_snackbar_error_access;
        break;
    }

    final String text = res.getString(textResource);

    final Snackbar snackbar = Snackbar.make(attachButton, text, Snackbar.LENGTH_LONG);

    final ColorStateList colorBackground = ColorStateList.valueOf(colorBg);
    snackbar.getView().setBackgroundTintList(colorBackground);

    ((SnackbarContentLayout) ((ViewGroup) snackbar.getView()).getChildAt(0)).getMessageView().setTextColor(colorFg);

    snackbar.show();
  }

  private void applyThemeColors() {
    final ThemeUtils.ThemeColor colors = ThemeUtils.ThemeColor.getThemeColor();
    final int mainBlue = colors.getRegular();

    // Highlight the separator
    separatorView.setBackgroundColor(
        ThemeUtils.ThemeColor.addAlpha(colors.getShade600(), 0.18f));

    // Flavor the input text field
    inputField.setHintTextColor(mainBlue);

    // Both the checked and default states map to the same color, so the checkbox tint does not
    // change when toggled.
    final int[][] states = new int[][] {new int[] {android.R.attr.state_checked}, new int[] {}};
    final int[] colorsSmiley = new int[] {mainBlue, mainBlue};
    final ColorStateList smileyTintList = new ColorStateList(states, colorsSmiley);

    // Flavor smiley check-box
    smileyCheckBox.setButtonTintList(smileyTintList);

    final int[][] disabledState = new int[][] {new int[] {}};
    final int[] mainBlueColor = new int[] {mainBlue};
    final ColorStateList colorBlueState = new ColorStateList(disabledState, mainBlueColor);

    ImageViewCompat.setImageTintList(attachButton, colorBlueState);
    ViewCompat.setBackgroundTintList(sendWithAttachmentButton, colorBlueState);
    ViewCompat.setBackgroundTintList(sendWithoutAttachmentButton, colorBlueState);

    // Above API 21 tint lists are applied; on API 21 and below the drawables are tinted directly
    // with an SRC_IN color filter, and a missing drawable is skipped.
    if (Build.VERSION.SDK_INT > 21) {
      progressBar.setProgressTintList(colorBlueState);
      progressBar.setBackgroundTintList(colorBlueState);
    } else {
      Drawable progressDrawable = progressBar.getProgressDrawable();
      if (progressDrawable != null) {
        progressDrawable.setColorFilter(mainBlue, PorterDuff.Mode.SRC_IN);
      }

      Drawable background = progressBar.getBackground();
      if (background != null) {
        background.setColorFilter(mainBlue, PorterDuff.Mode.SRC_IN);
      }
    }

    // Hides the whole attach area, button and spinner, when file transfer is not enabled.
    attachmentContainer.setVisibility(isAttachmentEnabled() ? View.VISIBLE : View.GONE);
  }

  /**
   * One full turn every 1000 ms, repeating forever; a null interpolator gives linear motion, so
   * the rotation speed stays constant.
   */
  private void startSpinner() {
    // Obtain a rotation animator
    final PropertyValuesHolder pvhRotation =
        PropertyValuesHolder.ofKeyframe(
            "rotation",
            Keyframe.ofFloat(0f, 0),
            Keyframe.ofFloat(0.5f, 180),
            Keyframe.ofFloat(1f, 360));

    spinnerAnimator = ObjectAnimator.ofPropertyValuesHolder(progressBar, pvhRotation);
    spinnerAnimator.setDuration(1000);
    spinnerAnimator.setInterpolator(null);
    spinnerAnimator.setRepeatCount(ValueAnimator.INFINITE);
    spinnerAnimator.start();
  }

  private void setComposeEnabled(boolean enabled) {
    inputField.setEnabled(enabled);
    smileyCheckBox.setEnabled(enabled);
    attachButton.setEnabled(enabled);
    // A disabled bar is dimmed to a quarter opacity but stays visible.
    contentLayout.setAlpha(enabled ? 1f : 0.25f);
  }

  /**
   * Only one of the two send buttons is toggled, chosen by the current settings; with fileTransfer
   * on, for example, sendWithAttachmentButton shows or hides and the other is left as it is.
   */
  private void updateSendButtons(boolean enabled) {
    ((isAttachmentEnabled()) ? sendWithAttachmentButton : sendWithoutAttachmentButton)
        .setVisibility(enabled ? View.VISIBLE : View.GONE);
  }

  private void bindListeners() {
    final SettingsEvent settings = CacheManager.getInstance().getSettings();

    // The typing watcher is attached only while visitorCompose is on; otherwise it is removed, so
    // no compose-state events are sent.
    if (settings != null && settings.settings.visitorCompose) {
      inputField.addTextChangedListener(inputWatcher);
    } else {
      inputField.removeTextChangedListener(inputWatcher);
    }

    // IME actions from keyboard
    inputField.setOnEditorActionListener(
        (v, actionId, event1) -> onEditorAction(v, actionId, event1));

    // Handle keyboard toggle (as smiley panel replacement)
    smileyCheckBox.setOnCheckedChangeListener(
        (buttonView, isChecked) -> toggleSmiley(buttonView, isChecked));

    attachButton.setOnClickListener(
        v -> startAttachment(v));
    sendWithAttachmentButton.setOnClickListener(
        v -> sendTextMessage(v));
    sendWithoutAttachmentButton.setOnClickListener(
        v -> sendTextMessage(v));
  }

  /**
   * ignoreNextCheckChange is consumed by a single change callback, so programmatic changes from
   * insertSmiley, uncheckSmiley and toggleSmileyCheck do not notify; only user clicks do.
   */
  private void toggleSmiley(CompoundButton buttonView, boolean isChecked) {
    if (ignoreNextCheckChange) {
      // Do not send (unchecked or checked) state
      ignoreNextCheckChange = false;
    } else {
      // Notify the toggle to the other listeners
      EventBus.getInstance().notifyTypingState(true);
    }
  }

  private void startAttachment(View view) {
    final FragmentManager fm = getFragmentManager();
    if (fm != null) {
      final AttachmentDialog dialog = AttachmentDialog.newInstance();
      // Setting the target fragment with REQUEST_PICK_ATTACHMENT routes the dialog's result back
      // to onActivityResult.
      dialog.setTargetFragment(ComposeFragment.this, REQUEST_PICK_ATTACHMENT);
      dialog.show(fm, null);
    }
  }

  private void sendTextMessage(View view) {
    sendTextMessage();
  }

  private void insertSmiley(Smiley smiley) {
    final Editable text = inputField.getText();
    // The trailing space is a single-whitespace insertion, so when the watcher is attached it
    // triggers a typing event for the new text.
    text.append(smiley.toText()).append(' ');

    ignoreNextCheckChange = true;
    smileyCheckBox.setChecked(false);
  }

  private void uncheckSmiley() {
    ignoreNextCheckChange = true;
    smileyCheckBox.setChecked(false);
  }

  private void toggleSmileyCheck() {
    ignoreNextCheckChange = true;
    smileyCheckBox.setChecked(!smileyCheckBox.isChecked());
  }

  /**
   * Used to switch the temporary attachment UI with an upload notice.
   */
  private void setUploading() {
    setUploadingState(true);
  }

  /**
   * The progress bar and the attach button swap places; the animator runs only while the progress
   * bar is visible.
   */
  private void setUploadingState(boolean isUploading) {
    if (isUploading) {
      progressBar.setVisibility(View.VISIBLE);
      attachButton.setVisibility(View.GONE);

      spinnerAnimator.start();
    } else {
      attachButton.setVisibility(View.VISIBLE);
      progressBar.setVisibility(View.GONE);

      spinnerAnimator.end();
    }
  }

  private void handleAttachmentUri(@NonNull Uri uri) {
    final Context context = getContext();
    if (context != null) {
      final FileUploadEvent file = FileUploadEvent.create(context, uri);
      // A true result means the request went out and the flow continues in
      // onBucketUploadGenerated; a missing context, an unreadable URI or a false result show the
      // error snackbar.
      if (file != null && EventBus.getInstance().sendFileUpload(file)) {
        return;
      }
    }

    showAttachButton();
  }

  /**
   * Returns false so the editor still applies its default handling after the send.
   */
  private boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
    switch (actionId) {
      case EditorInfo.IME_ACTION_SEND:
        sendTextMessage();
        break;
    }
    return false;
  }

  /**
   * Whether file transfer is enabled in the settings.
   */
  private boolean isAttachmentEnabled() {
    // Missing settings count as disabled.
    final SettingsEvent settings = CacheManager.getInstance().getSettings();
    return settings != null && settings.settings.fileTransfer;
  }

  private void showAttachButton() {
    showAttachmentError(ERROR_ACCESS);
  }

  private void applySessionVisibility(SessionJoinedEvent session) {
    // A fully verified session disables the compose bar.
    setComposeEnabled(!session.isFullyVerified());
  }

  private void applyAvailabilityVisibility(SessionJoinedEvent session) {
    // The bar is disabled only when the session is fully verified and the cache is locked; either
    // condition failing leaves it enabled.
    setComposeEnabled(!session.isFullyVerified() || !CacheManager.getInstance().isLocked());
  }

  private void hideUploadSpinner() {
    setUploadingState(false);
  }

  private void hideUploadProgress() {
    setUploadingState(false);
  }

  private void hideUploadIndicator() {
    setUploadingState(false);
  }

  private void sendTextMessage() {
    final String text = inputField.getText().toString();

    // The input is not cleared here; onMessageSent clears it once this same message is confirmed,
    // and empty text is not sent.
    if (text.isEmpty()) {
      return;
    }
    // Kept in pendingMessage so that onConversationSent can recognise the confirmation and clear
    // the field.
    pendingMessage = Message.createUser(new TextContent(text));
    EventBus.getInstance().sendNewMessage(pendingMessage);
  }
}
