/*
 * Turns a list of MyButtnn entries into button rows, each of which opens the article screen with
 * that entry's article index. The list is kept by reference, not copied, so the owner can change
 * it and then call the notify helpers here. A separate item-view click path goes through a static
 * MyClickListener set by setOnItemClickListener.
 */
package com.zenrovan;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import java.util.List;

public class BottunsRecyclerViewAdapter extends RecyclerView.Adapter<BottunsRecyclerViewAdapter.DataObjectHolder> {

    private static String TAG = "MyRecyclerViewAdapter";

    /**
     * Static, so the listener set last serves every adapter instance and every holder.
     */
    private static MyClickListener myClickListener;
    private List<MyButtnn> lstDataSet;
    private Context context;


    public static class DataObjectHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        Button btn_list_button;

        public DataObjectHolder(View itemView) {
            super(itemView);

            btn_list_button = itemView.findViewById(R.id.btn_list_button);

            Log.e(TAG, "DataObjectHolder: adding listener");
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // Reports the holder's current adapter position and the tapped view to the static
            // listener. Taps on the button itself go to the listener set in onBindViewHolder.
            myClickListener.onItemClick(getAdapterPosition(), view);
        }
    }

    public void setOnItemClickListener(MyClickListener myClickListener) {

        BottunsRecyclerViewAdapter.myClickListener = myClickListener;
    }


    public BottunsRecyclerViewAdapter(List<MyButtnn> myDataset, Context context) {

        this.context = context;
        lstDataSet = myDataset;

    }

    @Override
    public DataObjectHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        //inflate the button card layout
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_article_bottuns, parent, false);

        //wrap the view in a data object holder
        DataObjectHolder dataObjectHolder = new DataObjectHolder(view);
        return dataObjectHolder;
    }

    /**
     * Binds the title and a fresh click listener each time a row is reused. The listener reads the
     * entry at the holder's position at tap time.
     */
    @Override
    public void onBindViewHolder(final DataObjectHolder holder, int position) {

        //set the text
        holder.btn_list_button.setText(lstDataSet.get(position).getTitle());

        //Set on click click listener to each button
        holder.btn_list_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                //Open the article screen and send index
                Intent intent = new Intent(context, Article.class);
                // Sends the stored article index rather than the row position; for example, on
                // page 2 with 4 per page, row 0 carries index 8.
                intent.putExtra("index", lstDataSet.get(holder.getAdapterPosition()).getIndex());

                context.startActivity(intent);
            }
        });

    }

    //*******************************************************************
    //*** Add and delete dynamic buttons from adapter***
    //*******************************************************************

    public void addItem(MyButtnn dataObj, int index) {

        // index must lie between 0 and the list size, or List.add throws.
        lstDataSet.add(index, dataObj);

        notifyItemInserted(index);
    }

    public void deleteItem(int index) {

        lstDataSet.remove(index);
        notifyItemRemoved(index);
    }

    //Delete all item in adapter
    public void deleteAllItem() {
        // Removes the head size times, then reports one range removal covering all size rows, so
        // the view drops them in one step.
        int size = lstDataSet.size();
        if (size > 0) {
            for (int i = 0; i < size; i++) {
                lstDataSet.remove(0);
            }

            notifyItemRangeRemoved(0, size);
        }

    }

    @Override
    public int getItemCount() {
        return lstDataSet.size();
    }

    public interface MyClickListener {
        public void onItemClick(int position, View v);
    }
}
