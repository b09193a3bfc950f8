/*
 * Builds an ACTION_VIEW intent from the stored url at click time and starts it through the
 * fragment.
 */
package splashflow;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.fragment.app.Fragment;

/**
 * Opens its link in a browser.
 */
public final class OpenLinkClickListener implements View.OnClickListener {
    private final Fragment fragment;
    private final String url;

    public OpenLinkClickListener(Fragment fragment, String url) {
        this.fragment = fragment;
        this.url = url;
    }

    @Override
    public void onClick(View view) {
        // startActivity throws ActivityNotFoundException when no app can handle the link, and
        // IllegalStateException when the fragment is not attached.
        fragment.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
