/*
 * Binds each Channel to a row holding a thumbnail and three texts. The holder looks up its four
 * views once, when the row is created, so binding a recycled row does no lookups. Rows use
 * item_channel unless a subclass passes another layout through the package-private constructor.
 */
package com.miretro.borneo;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.miretro.caramelos.Channel;
import com.oktastream.fmov.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

/** A list of items: thumbnail, name, rating and counter each. */
public class ChannelAdapter extends RecyclerView.Adapter<ChannelAdapter.ItemRowHolder> {
    private final Context context;
    private final ArrayList<Channel> items;
    private final int layout;

    public ChannelAdapter(Context context, ArrayList<Channel> items) {
        this(context, items, R.layout.item_channel);
    }

    /**
     * A layout given here needs views with the ids image, name, rating and counter. A missing one
     * leaves that holder field null, and onBindViewHolder then throws.
     */
    ChannelAdapter(Context context, ArrayList<Channel> items, @LayoutRes int layout) {
        this.context = context;
        this.items = items;
        this.layout = layout;
    }

    @NonNull
    @Override
    public ItemRowHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ItemRowHolder(LayoutInflater.from(context).inflate(layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ItemRowHolder holder, int position) {
        Channel item = items.get(position);
        holder.name.setText(item.getChannelName());
        // Rating and counter are Strings, so setText shows them as text and does not treat them as
        // resource ids.
        holder.rating.setText(item.getChannelRating());
        holder.counter.setText(item.getChannelCounter());
        // Picasso loads the thumbnail asynchronously and sets it into the row's ImageView once it
        // arrives.
        Picasso.with(context).load(item.getImage()).into(holder.image);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class ItemRowHolder extends RecyclerView.ViewHolder {
        final ImageView image;
        final TextView name, rating, counter;

        ItemRowHolder(View view) {
            super(view);
            image = view.findViewById(R.id.image);
            name = view.findViewById(R.id.name);
            rating = view.findViewById(R.id.rating);
            counter = view.findViewById(R.id.counter);
        }
    }
}
