/*
 * Hosts the chat screen. On creation it refuses to start unless a website ID is set, stores the
 * application context, applies the no-action-bar theme and layout, and adds the chat fragment only
 * on a fresh start. Window insets become padding on the content frame, and layout flags let
 * content extend under the system bars; these flags are set again on resume and on each focus
 * change. Destroying the activity calls Crisp.release(), which applies pending configuration and
 * clears the stored context.
 */
package im.crisp.client;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.FragmentTransaction;

import im.crisp.client.internal.ui.fragment.ChatFragment;
import im.crisp.client.internal.utils.LifecycleTracker;
import im.crisp.client.internal.utils.ThemeUtils;

public final class ChatActivity extends AppCompatActivity {

    private void addChatFragment() {
        ChatFragment fragment = new ChatFragment();

        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        transaction.add(R.id.fragment_chat_placeholder, fragment);
        transaction.commit();
    }

    private static WindowInsetsCompat applyWindowInsets(FrameLayout view, View v, WindowInsetsCompat insets) {
        // Left, right and bottom insets become padding on the frame, and the returned insets keep
        // only the top value, so views below still receive it while the other sides count as
        // handled.
        view.setPadding(insets.getSystemWindowInsetLeft(), 0, insets.getSystemWindowInsetRight(), insets.getSystemWindowInsetBottom());
        return insets.replaceSystemWindowInsets(0, insets.getSystemWindowInsetTop(), 0, 0);
    }

    private void hideSystemUi() {
        View decorView = getWindow().getDecorView();
        int uiOptions = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        decorView.setSystemUiVisibility(uiOptions);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        /* Checking that owner/user has configured ChatBox correctly */
        boolean isConfigured = (Crisp.getWebsiteID() != null);
        if (!isConfigured) {
            throw new AssertionError("Crisp ChatBox SDK has not been configured yet. " + "Please make sure to call Crisp.configure(String websiteID) first!");
        }
        Crisp.setAppContext(getApplicationContext());

        setTheme(ThemeUtils.getNoActionBarStyle());
        setContentView(R.layout.crisp_activity_chat);

        /* Embracing Activity window inside System Window paddings */
        FrameLayout view = findViewById(R.id.content_chat);
        OnApplyWindowInsetsListener listener = (v, insets) -> applyWindowInsets(view, v, insets);
        ViewCompat.setOnApplyWindowInsetsListener(view, listener);

        // On recreation the fragment manager restores the existing fragment, so adding another
        // here would stack a duplicate over it.
        if (savedInstanceState == null) {
            addChatFragment();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Crisp.release();
    }

    @Override
    public void onPostResume() {
        super.onPostResume();
        LifecycleTracker.getInstance().register(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        hideSystemUi();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // Runs whether focus was gained or lost and reapplies the same layout flags each time.
        hideSystemUi();
    }
}
