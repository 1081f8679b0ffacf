/*
 * Adapter that shows one blank TextView row per Game: it creates rows but never fills them. It
 * reads the row count live from the caller's list, so after that list changes, a notify call is
 * needed before the view catches up.
 */
package com.syrora.gamepuzzlefree.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.syrora.gamepuzzlefree.game.Game;

import java.util.List;

public class GamesListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface GamesListListener {
        void onGameDeleted(Game game);

        void onNameChange(Game game);
    }

    private final List<Game> games;

    public GamesListAdapter(Context context, List<Game> games, GamesListListener listener) {
        this.games = games;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The empty anonymous subclass is needed because RecyclerView.ViewHolder is abstract.
        return new RecyclerView.ViewHolder(new TextView(parent.getContext())) {
        };
    }

    // A Game holds nothing to show yet.
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    }

    @Override
    public int getItemCount() {
        return games.size();
    }
}
