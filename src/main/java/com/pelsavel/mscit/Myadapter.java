/*
 * RecyclerView adapter that shows News records in rows inflated from list_item_recycle, each with
 * message, date, link and a new-tag text. ViewHolder looks up the four text views once per row
 * view, so binding only sets their text. The first position gets the NEW label and every other
 * position clears it.
 */
package com.pelsavel.mscit;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;

public class Myadapter extends RecyclerView.Adapter<Myadapter.ViewHolder>  {

    Context context;
    int groupid;
    ArrayList<News> records;


    /**
     * The list is kept as given; getItemCount and onBindViewHolder read it directly, so any change
     * to it must be followed by an adapter notification.
     */
    public Myadapter(ArrayList<News> records,Context context) {
        this.records = records;
        this.context = context;

    }

    public class ViewHolder extends RecyclerView.ViewHolder{
        public TextView textMessage, textDate, textLink, newtag;

        public ViewHolder(View itemView) {
            super(itemView);

            textMessage = itemView.findViewById(R.id.msg);
            textDate = itemView.findViewById(R.id.date);
            textLink = itemView.findViewById(R.id.link);
            newtag = itemView.findViewById(R.id.newtag);

        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with the parent's context and attachToRoot false, leaving RecyclerView to
        // attach the row.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_recycle,parent,false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        News listitem = records.get(position);

        //CODE FOR DISPLAYING NEW TAG
        if(position==0)
        {
            holder.newtag.setText("NEW");
        }
        else
        {
            holder.newtag.setText("");
        }
        holder.textMessage.setText(listitem.getnMessage());
        holder.textDate.setText(listitem.getnDate());
        holder.textLink.setText(listitem.getnLink());
    }

    @Override
    public int getItemCount() {
        return records.size();
    }


}
