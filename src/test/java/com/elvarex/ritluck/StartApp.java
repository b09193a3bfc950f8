/*
 * Starts the app with an AdBackend taking its ad traffic and waits until the first screen shows
 * both the start button and the ad view. It then prints the application, activity and current
 * screen class names, followed by an indented tree of every view on that screen. print walks the
 * tree depth first and writes one line per view: its id name, its visibility and a detail that
 * depends on its type.
 */
package com.elvarex.ritluck;

import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import org.junit.Test;

import adbackend.AdBackend;

/**
 * The README's start command (left out of "mvn test"): starts App and MainActivity with the
 * stand-in ad backend and prints the views of the first screen once the splash has finished.
 */
public class StartApp extends AppTestBase {
    @Test
    public void startAndPrintFirstScreen() throws Exception {
        try (AdBackend backend = new AdBackend()) {
            // Ads are routed to the backend before start() launches the app, and the try block
            // closes the backend only after printing is done.
            AdRoutingKt.routeAdsTo(backend);
            MainActivity activity = start();
            View start = activity.findViewById(R.id.uniqueStartButton);
            View ad = activity.findViewById(R.id.bCRFG);
            // waitUntil polls until both views are visible, which is taken as the point where the
            // first screen is ready to print.
            waitUntil(() -> start.getVisibility() == View.VISIBLE && ad.getVisibility() == View.VISIBLE);
            System.out.println("App: " + activity.getApplication().getClass().getName());
            System.out.println("Activity: " + activity.getClass().getName());
            System.out.println("Screen: " + current().getClass().getName());
            print(current().requireView(), "  ");
        }
    }

    private static void print(View view, String indent) {
        StringBuilder line = new StringBuilder(indent).append(view.getClass().getSimpleName());
        // Views without an id print no name; when the id has no resource entry, the lookup throws
        // and the name is left off.
        if (view.getId() != View.NO_ID) {
            try {
                line.append(" #").append(view.getResources().getResourceEntryName(view.getId()));
            } catch (Resources.NotFoundException ignored) {
                // an id made at run time
            }
        }
        line.append(view.getVisibility() == View.VISIBLE ? " visible" : " hidden");
        // Buttons and other TextView subclasses print their text; an ImageView with no drawable
        // gets no detail at all.
        if (view instanceof ProgressBar) {
            line.append(" progress ").append(((ProgressBar) view).getProgress()).append('/').append(((ProgressBar) view).getMax());
        } else if (view instanceof TextView) {
            line.append(" \"").append(((TextView) view).getText()).append('"');
        } else if (view instanceof ImageView && ((ImageView) view).getDrawable() != null) {
            line.append(" shows ").append(((ImageView) view).getDrawable().getClass().getSimpleName());
        }
        System.out.println(line);
        // Each level adds two spaces, so the root prints with two spaces and its direct children
        // with four.
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), indent + "  ");
            }
        }
    }
}
