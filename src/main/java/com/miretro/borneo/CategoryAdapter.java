/*
 * Shows each Category's name as one row of a RecyclerView. The row view is itself the TextView, so
 * binding only sets its text. The adapter keeps the list it was given by reference and does not
 * copy it, so it shows exactly what the caller put in that list.
 */
package com.miretro.borneo;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.miretro.caramelos.Category;
import com.oktastream.fmov.R;

import java.util.ArrayList;

/** The home screen's category strip: one name each. */
public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.ItemRowHolder> {
    private final Context context;
    private final ArrayList<Category> categories;

    public CategoryAdapter(Context context, ArrayList<Category> categories) {
        this.context = context;
        this.categories = categories;
    }

    @NonNull
    @Override
    public ItemRowHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The root view of item_category must be a TextView; any other root makes this cast throw
        // ClassCastException.
        return new ItemRowHolder((TextView) LayoutInflater.from(context).inflate(R.layout.item_category, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ItemRowHolder holder, int position) {
        // RecyclerView passes positions from 0 to getItemCount() - 1, so get never goes out of
        // range here.
        holder.name.setText(categories.get(position).getCategoryName());
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    static class ItemRowHolder extends RecyclerView.ViewHolder {
        final TextView name;

        ItemRowHolder(TextView view) {
            super(view);
            name = view;
        }
    }
}
