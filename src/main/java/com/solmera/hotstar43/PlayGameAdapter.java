/*
 * RecyclerView adapter that shows one image per row and opens the matching web link in a Custom
 * Tab when the image is tapped. Image resource ids and links come from two parallel lists read at
 * the same position. Only play_img sets the row count, so url must hold at least as many entries.
 */
package com.solmera.hotstar43;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public class PlayGameAdapter extends RecyclerView.Adapter<PlayGameAdapter.holder> {
    ArrayList<Integer> play_img;
    ArrayList<String> url;
    Context context;

    public PlayGameAdapter(Context context, ArrayList<String> url, ArrayList<Integer> play_img) {
        this.play_img = play_img;
        this.url = url;
        this.context = context;
    }

    @NonNull
    @Override
    public holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_play, parent, false);
        return new holder(view);
    }

    /**
     * The listener captures the position this row was bound with, and the link at that index is
     * the one opened.
     */
    @Override
    public void onBindViewHolder(@NonNull holder holder, int position) {
        holder.play_img.setImageResource(play_img.get(position));
        holder.play_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
                builder.setToolbarColor(ContextCompat.getColor(context, R.color.purple_200));
                CustomTabsIntent customTabsIntent = builder.build();
                // setPackage limits the tab to the Chrome app instead of letting the system pick a
                // browser.
                customTabsIntent.intent.setPackage("com.android.chrome");
                customTabsIntent.launchUrl(context, Uri.parse(url.get(position)));
                builder.setToolbarColor(Color.parseColor("#FF0000"));

            }
        });
    }

    @Override
    public int getItemCount() {
        return play_img.size();
    }

    public class holder extends RecyclerView.ViewHolder {
        ImageView play_img;

        public holder(@NonNull View itemView) {
            super(itemView);
            play_img = itemView.findViewById(R.id.play_img);
        }
    }
}
