/*
 * Opens MainActivity through Screen, so its request waits in the queue, then releases it with one
 * answer() before reading the views. It prints the categories, the slides or "none", each of the
 * eight section titles with their rows, the latest dialog's message and the latest toast. It
 * asserts nothing, so any document that loads without throwing lets it finish.
 */
package com.oktastream.fmov;

import static com.oktastream.fmov.Screen.rows;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.nio.file.Files;
import java.nio.file.Paths;

import mediahost.MediaHost;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The start (README): runs the launcher activity under Robolectric against the media-host
 * stand-in, serving the sample document or the file named by -Ddocument, and prints the home screen.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void printTheHomeScreen() throws Exception {
        // The path, from the property or the sample, is resolved against the working directory.
        String document = new String(Files.readAllBytes(Paths.get(System.getProperty("document", MediaHost.SAMPLE))), "UTF-8");
        MainActivity home = Screen.open(MainActivity.class, null, document).get();
        Screen.answer();
        System.out.println("== home screen ==");
        System.out.println("categories: " + rows(home.findViewById(R.id.cat_home)));
        ViewGroup slider = home.findViewById(R.id.ContainerSlider);
        // Checked by child count because ContainerSlider gets no child when the document yields no
        // slides, as the failure tests show.
        System.out.println("slides: " + (slider.getChildCount() == 0 ? "none" : rows((RecyclerView) slider.getChildAt(0))));
        for (int i = 0; i < 8; i++) {
            System.out.println(((TextView) home.findViewById(Screen.TITLES[i])).getText() + ": "
                    + rows(home.findViewById(Screen.LISTS[i])));
        }
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null) {
            // [OK] marks a visible OK button; the tests show it hidden when the message's url is
            // "*" or absent.
            System.out.println("dialog: " + Screen.texts(dialog.findViewById(R.id.text_msg))
                    + (dialog.findViewById(R.id.ok).getVisibility() == View.VISIBLE ? " [OK]" : ""));
        }
        // Only the latest toast is printed, so an earlier toast is not shown.
        if (ShadowToast.getTextOfLatestToast() != null) {
            System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
        }
    }
}
