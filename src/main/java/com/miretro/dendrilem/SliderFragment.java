/*
 * Builds the slider as a bare horizontal RecyclerView with no layout file. The slide list travels
 * only through the fragment's argument Bundle as a Serializable, so the fragment must be made with
 * newInstance before onCreateView reads the list back. Each bound row inflates item_slide, sets
 * the title text, starts a Picasso image load into the banner, and installs a click listener that
 * captures that row's slide.
 */
package com.miretro.dendrilem;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.miretro.caramelos.Slide;
import com.oktastream.fmov.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

/**
 * The home slider: the slides side by side, scrolled sideways, each with its banner and title. A
 * tap on a slide opens its link.
 */
public class SliderFragment extends Fragment {
    /**
     * Key shared by newInstance, which writes the list, and onCreateView, which reads it back; the
     * two must use the same key.
     */
    private static final String SLIDES = "slides";

    /**
     * The list goes into the arguments rather than a field because the framework keeps a
     * fragment's arguments when it recreates the fragment, so the slides survive a rotation.
     */
    public static SliderFragment newInstance(ArrayList<Slide> slides) {
        SliderFragment fragment = new SliderFragment();
        Bundle args = new Bundle();
        args.putSerializable(SLIDES, slides);
        fragment.setArguments(args);
        return fragment;
    }

    @SuppressWarnings("unchecked")
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // requireArguments throws when the fragment was built without newInstance. If the
        // arguments lack the key, slides is null and the first getItemCount call fails.
        final ArrayList<Slide> slides = (ArrayList<Slide>) requireArguments().getSerializable(SLIDES);
        RecyclerView pager = new RecyclerView(inflater.getContext());
        pager.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));
        pager.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                // ViewHolder is abstract, hence the empty anonymous subclass; the holder keeps
                // only itemView, so each bind looks its views up by id again.
                return new RecyclerView.ViewHolder(inflater.inflate(R.layout.item_slide, parent, false)) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                final Slide slide = slides.get(position);
                ((TextView) holder.itemView.findViewById(R.id.title)).setText(slide.getName());
                Picasso.with(getContext()).load(slide.getImage()).into((ImageView) holder.itemView.findViewById(R.id.banner));
                // The listener is set again on every bind and captures this position's slide, so a
                // recycled row opens the link of the slide it now shows, not an earlier one.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(slide.getLink())));
                    }
                });
            }

            @Override
            public int getItemCount() {
                return slides.size();
            }
        });
        return pager;
    }
}
