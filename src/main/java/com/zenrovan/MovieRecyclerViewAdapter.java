/*
 * Binds SearchData entries to one card layout holding both an article section and a movie section,
 * showing whichever the entry's type int selects. Position 0 also shows a counter of the list size
 * and an articles label, and a movie row whose row above is not a movie shows a movies label.
 * Article bodies are cut by getFixedText to their first non-empty <p> paragraph and a fixed
 * preview length. The list is the caller's own object, so the add and delete methods change it in
 * place and send the matching RecyclerView notices; taps go to one static listener.
 */
package com.zenrovan;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.VideoView;

import java.util.List;

public class MovieRecyclerViewAdapter extends RecyclerView.Adapter<MovieRecyclerViewAdapter.DataObjectHolder> {

    private static String TAG = "MyRecyclerViewAdapter";

    /**
     * The caller's list, held by reference; getItemCount and every bind read it live.
     */
    private List<SearchData> lstDataSet;
    private Context context;
    /**
     * Set at each type-1 bind: true when the card above is not a movie, so the movies label goes
     * to the first movie in the list however often it is bound.
     */
    private boolean isFirstMovie = true;
    /**
     * Static, so one listener is shared by every adapter instance and each setOnItemClickListener
     * call replaces it for all of them.
     */
    private static MyClickListener myClickListener;

    public MovieRecyclerViewAdapter(List<SearchData> lstDataSet, Context context)
    {
        this.context = context;
        this.lstDataSet = lstDataSet;
    }

    /**
     * Looks up every view of the card once, when the holder is created, so binds only set text and
     * visibility.
     */
    public static class DataObjectHolder extends RecyclerView.ViewHolder
            implements View.OnClickListener {
        TextView txt_label_counter, txt_label_article, txt_label_movie, txt_article_title, txt_article_body, txt_movie_title, txt_movie_summery;

        VideoView viv_movie;
        ImageView imv_play, imv_playB;
        LinearLayout lily_article, lily_label_article, lily_movie, lily_label_movie, lily_label_counter;

        public DataObjectHolder(View cardView) {
            super(cardView);
            txt_label_counter = cardView.findViewById(R.id.txt_label_counter);
            txt_label_article = cardView.findViewById(R.id.txt_label_article);
            txt_label_movie = cardView.findViewById(R.id.txt_label_movie);
            txt_article_title = cardView.findViewById(R.id.txt_article_title);
            txt_article_body = cardView.findViewById(R.id.txt_article_body);
            txt_movie_title = cardView.findViewById(R.id.txt_movie_title);
            txt_movie_summery = cardView.findViewById(R.id.txt_movie_summery);
            viv_movie = cardView.findViewById(R.id.viv_movie);

            lily_article = cardView.findViewById(R.id.lily_article);
            lily_label_article = cardView.findViewById(R.id.lily_label_article);
            lily_movie = cardView.findViewById(R.id.lily_movie);
            lily_label_movie = cardView.findViewById(R.id.lily_label_movie);
            lily_label_counter = cardView.findViewById(R.id.lily_label_counter);

            imv_play = cardView.findViewById(R.id.imv_play);
            imv_playB = cardView.findViewById(R.id.imv_playB);

            Log.e(TAG, "DataObjectHolder: adding listener");
            cardView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // getAdapterPosition gives the row's current adapter position, which the activities
            // use to index their own list.
            myClickListener.onItemClick(getAdapterPosition(), v);
        }
    }

    public void setOnItemClickListener(MyClickListener myClickListener) {
        MovieRecyclerViewAdapter.myClickListener = myClickListener;
    }

    @Override
    public DataObjectHolder onCreateViewHolder(ViewGroup parent,
                                               int viewType)
    {
        // One layout serves every row type; onBindViewHolder decides which sections are visible.
        // attachToRoot is false because the RecyclerView attaches the view itself.
        View cardView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.activity_article_card, parent, false);

        DataObjectHolder dataObjectHolder = new DataObjectHolder(cardView);
        return dataObjectHolder;
    }

    @Override
    public void onBindViewHolder(final DataObjectHolder holder
            , int position) {

        // Set on every card but visible only at position 0; with 5 rows the text is counterStert,
        // " 5 ", then counterEnd.
        holder.txt_label_counter.setText(context.getString(R.string.counterStert) + " " + lstDataSet.size() + " " + context.getString(R.string.counterEnd));

        // Cards are recycled between positions, so each visibility a card may need is set on every
        // bind instead of being left from its last use.
        if (position != 0)
        {
            holder.lily_label_counter.setVisibility(View.GONE);
            holder.lily_label_article.setVisibility(View.GONE);
        }
        else
        {
            // A recycled card may have had these hidden at another position.
            holder.lily_label_counter.setVisibility(View.VISIBLE);
            holder.lily_label_article.setVisibility(View.VISIBLE);
            if (lstDataSet.size() == 0 ) holder.txt_label_counter.setText(context.getString(R.string.noResults));
        }

        String link;

        // Types 2 and 1 both fill the movie section: type 2 hides every label, the counter
        // included even at position 0, and type 1 decides the movies label from the row above.
        // Type 0 fills the article section. Any other value leaves the card as its last bind set
        // it.
        switch (lstDataSet.get(position).getTypeInt())
        {

            case 2:
                holder.lily_label_counter.setVisibility(View.GONE);
                holder.lily_label_article.setVisibility(View.GONE);
                holder.lily_label_movie.setVisibility(View.GONE);
                holder.txt_movie_title.setText(lstDataSet.get(position).getTxt_movie_title());
                holder.txt_movie_summery.setText(lstDataSet.get(position).getTxt_movie_summery());

                holder.lily_label_article.setVisibility(View.GONE);
                holder.lily_article.setVisibility(View.GONE);
                holder.lily_movie.setVisibility(View.VISIBLE);

                link = lstDataSet.get(position).getLink();

                // Each bind points the VideoView at this row's link and replaces the touch
                // listener, so a recycled card plays the new row's video.
                holder.viv_movie.setVideoURI(Uri.parse(link));
                holder.viv_movie.setOnTouchListener(new View.OnTouchListener()
                {
                    @Override
                    public boolean onTouch(View v, MotionEvent event)
                    {
                        // Each touch toggles playback: when stopped it hides both play icons and
                        // starts, when playing it shows them and pauses. Returning false leaves
                        // the event to the view's own handling.
                        if (!holder.viv_movie.isPlaying())
                        {
                            holder.imv_play.setVisibility(View.GONE);
                            holder.imv_playB.setVisibility(View.GONE);

                            holder.viv_movie.start();
                        }
                        else
                        {
                            holder.imv_play.setVisibility(View.VISIBLE);
                            holder.imv_playB.setVisibility(View.VISIBLE);
                            holder.viv_movie.pause();
                        }
                        return false;
                    }
                });
                break;
            case 1:
                // only the first movie card shows the movies label
                isFirstMovie = position == 0 || lstDataSet.get(position - 1).getTypeInt() != 1;
                if (!isFirstMovie)
                {
                    holder.lily_label_movie.setVisibility(View.GONE);
                }
                else
                {
                    holder.lily_label_movie.setVisibility(View.VISIBLE);
                    isFirstMovie = false;
                }
                holder.txt_movie_title.setText(lstDataSet.get(position).getTxt_movie_title());
                holder.txt_movie_summery.setText(lstDataSet.get(position).getTxt_movie_summery());

                // This hides the article label even at position 0, so a movie in the first row
                // shows only the counter and the movies label.
                holder.lily_label_article.setVisibility(View.GONE);
                holder.lily_article.setVisibility(View.GONE);
                holder.lily_movie.setVisibility(View.VISIBLE);

                link = lstDataSet.get(position).getLink();

                holder.viv_movie.setVideoURI(Uri.parse(link));
                holder.viv_movie.setOnTouchListener(new View.OnTouchListener()
                {
                    @Override
                    public boolean onTouch(View v, MotionEvent event)
                    {
                        if (!holder.viv_movie.isPlaying())
                        {
                            holder.imv_play.setVisibility(View.GONE);
                            holder.imv_playB.setVisibility(View.GONE);

                            holder.viv_movie.start();
                        }
                        else
                        {
                            holder.imv_play.setVisibility(View.VISIBLE);
                            holder.imv_playB.setVisibility(View.VISIBLE);
                            holder.viv_movie.pause();
                        }
                        return false;
                    }
                });
                break;
            case 0:
                holder.txt_article_title.setText(lstDataSet.get(position).getTxt_article_title());
                // The body is shown only as the preview that getFixedText returns.
                holder.txt_article_body.setText(getFixedText(lstDataSet.get(position).getTxt_article_body()));

                holder.lily_article.setVisibility(View.VISIBLE);
                // lily_label_article is left as the position check set it: shown at position 0 and
                // hidden elsewhere.
                holder.lily_label_movie.setVisibility(View.GONE);
                holder.lily_movie.setVisibility(View.GONE);
                break;
        }


    }

    // returns the first non-empty <p> paragraph, cut to a fixed preview length
    private String getFixedText(String txt_article_body)
    {
        // Only the character count of this sample text is used, as the cap on preview length.
        int ln_to_start = ("To properly understand sports betting, you need to understand odds." +
                " They are an integral part of any sports wager, and they are used to determine whether a wager " +
                "is worth making or not. The potential payout of any wager you").length();

        Log.e("sub string F", "-------------------------------------------- Sub String full: " + txt_article_body + " -------------------------------------------------------");
        // arr_p[0], the text before the first paragraph, is never used. A body with no "<p>" is
        // taken whole as its one paragraph.
        String[] arr_p = txt_article_body.split("<p>");
        // A body ending in "<p>" also splits to one element, because split without a limit drops
        // trailing empty strings, and it too is taken whole.
        if (arr_p.length == 1) arr_p = new String[]{"", txt_article_body};
        // The -1 limit keeps an empty piece before "</p>", so "<p></p>" gives "" here; a paragraph
        // with no "</p>" gives all of its text to the end.
        String ret_sub = arr_p[1].split("</p>", -1)[0];
        Log.e("sub string 1", "-------------------------------------------- Sub String: " + ret_sub + " -------------------------------------------------------");
        int strt_idx = 1;
        // Skips paragraphs whose text before "</p>" is empty. Example: "<p></p><p>Odds
        // guide</p>" gives pieces "</p>" and "Odds guide</p>". The first yields "" (the -1 limit
        // keeps that empty piece), so "Odds guide" (10 characters, under 223) is returned whole.
        // If every paragraph is empty,
        // strt_idx runs past arr_p and throws.
        while (arr_p[strt_idx].split("</p>", -1)[0].equals(""))
        {
            strt_idx++;
            ret_sub = arr_p[strt_idx].split("</p>", -1)[0];
        }
        Log.e("sub string 2", "-------------------------------------------- Sub String: " + ret_sub + " -------------------------------------------------------");


        // Clamps the cap to the paragraph's length so substring stays in range: a 40-character
        // paragraph comes back whole, a 500-character one is cut to the cap.
        ln_to_start = ln_to_start > ret_sub.length() ? ret_sub.length() : ln_to_start;

        return ret_sub.substring(0, ln_to_start);
    }

    /**
     * index must be within 0 to size; outside that List.add throws before any notice is sent.
     */
    public void addItem(SearchData dataObj, int index) {
        lstDataSet.add(index, dataObj);
        notifyItemInserted(index);
    }

    /**
     * index must be within 0 to size minus 1, or List.remove throws.
     */
    public void deleteItem(int index) {
        lstDataSet.remove(index);
        notifyItemRemoved(index);
    }
    /**
     * Removes the front item once per original item, then sends one range notice covering them
     * all; an empty list sends nothing.
     */
    public void deleteAllItem() {
        int itemCount = lstDataSet.size();
        if (itemCount > 0) {
            for (int i = 0; i < itemCount; i++) {
                lstDataSet.remove(0);
            }
            notifyItemRangeRemoved(0, itemCount);
        }
    }

    @Override
    public int getItemCount() {
        return lstDataSet.size();
    }

    /**
     * Receives the adapter position and the card view of a tapped row.
     */
    public interface MyClickListener {
        public void onItemClick(int position, View v);
    }
}
