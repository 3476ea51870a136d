/*
 * Holds the app's AsyncTask work until a test releases it, and flattens views into text for
 * assertions. open points the media host at a document, clears the queue and routes every
 * AsyncTask execution into it, so requests made while the activity is set up wait. answer runs
 * them in order, then idles the main looper so their results reach the views. rows and texts turn
 * lists and view trees into strings by binding adapters directly, with no layout pass.
 */
package com.oktastream.fmov;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import mediahost.MediaHost;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/** Helpers of the tests and the start: the app's requests on demand, and what a screen shows. */
class Screen {
    static final int[] TITLES = {R.id.txt_one, R.id.txt_two, R.id.txt_three, R.id.txt_four, R.id.txt_five,
            R.id.txt_six, R.id.txt_seven, R.id.txt_eight};
    static final int[] LISTS = {R.id.rv_one, R.id.rv_two, R.id.rv_three, R.id.rv_four, R.id.rv_five,
            R.id.rv_six, R.id.rv_seven, R.id.rv_eight};
    /**
     * Static, so it is shared by every test in the JVM; open clears it so requests left over from
     * an earlier screen never run.
     */
    private static final List<Runnable> requests = new ArrayList<>();

    static String sample() throws Exception {
        return new String(Files.readAllBytes(Paths.get(MediaHost.SAMPLE)), "UTF-8");
    }

    /** Serves the document, then starts the activity; its requests wait for answer(). */
    static <T extends Activity> ActivityController<T> open(Class<T> type, Intent intent, String document) throws Exception {
        MediaHost.serve(document);
        requests.clear();
        // From here on, AsyncTask work is added to the list instead of running on a thread, so
        // doInBackground runs only inside answer().
        ShadowPausedAsyncTask.overrideExecutor(requests::add);
        return Robolectric.buildActivity(type, intent).setup();
    }

    /** Runs the waiting requests and delivers their results; returns how many there were. */
    static int answer() {
        // Counted before running, so a request queued while the loop runs is still run, because
        // the loop rechecks emptiness, but is not counted.
        int count = requests.size();
        while (!requests.isEmpty()) {
            // Taking from the front keeps the order in which the app made the requests.
            requests.remove(0).run();
        }
        // onPostExecute is posted to the main looper; without this idle the views would not change
        // yet.
        shadowOf(Looper.getMainLooper()).idle();
        return count;
    }

    /** Each item of a list, bound through its adapter, as its texts joined by " | ". */
    static List<String> rows(RecyclerView list) {
        List<String> rows = new ArrayList<>();
        RecyclerView.Adapter adapter = list.getAdapter();
        // A list with no adapter gives an empty result rather than failing.
        for (int i = 0; adapter != null && i < adapter.getItemCount(); i++) {
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            rows.add(texts(holder.itemView));
        }
        return rows;
    }

    static String texts(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        List<String> texts = new ArrayList<>();
        // Walks the tree depth first and skips empty texts. For example, a row with "Thai 1",
        // "6.5", an empty view and "600 views" gives "Thai 1 | 6.5 | 600 views". A view that is
        // neither a TextView nor a ViewGroup gives "".
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            String text = texts(((ViewGroup) view).getChildAt(i));
            if (!text.isEmpty()) {
                texts.add(text);
            }
        }
        return String.join(" | ", texts);
    }
}
