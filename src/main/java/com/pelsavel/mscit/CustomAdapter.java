/*
 * Binds a list of News records to list rows, fills each row's message, date and link text, and
 * highlights only the first row with a NEW label and a rounded background.
 */
package com.pelsavel.mscit;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * List adapter that inflates a new row for every position from the layout given as layoutId; that
 * layout must contain msg, date, link and newtag.
 */
public class CustomAdapter extends ArrayAdapter<News>{


    Context context;
    int layoutId;
    /**
     * getView reads this list directly by position, so it must stay the same list whose size the
     * superclass reports.
     */
    ArrayList<News> records;

    /**
     * The id argument goes only to the superclass as its text view resource; this class never
     * reads it.
     */
    public CustomAdapter(Context context, int layoutId, int id, ArrayList<News> records) {
        super(context, layoutId, id, records);
        this.context = context;
        this.layoutId = layoutId;
        this.records = records;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Passing parent with attachToRoot false gives the row the parent's layout params but
        // leaves attaching to the list.
        View itemView = inflater.inflate(layoutId, parent, false);

        // SETTING NEW TAG AT FIRST POSITION
        if(position==0)
        {
            itemView.setBackgroundResource(R.drawable.rounded_corner_new);
            TextView newtag = itemView.findViewById(R.id.newtag);
            newtag.setText("NEW");
        }


        TextView textMessage = itemView.findViewById(R.id.msg);
        // Each text comes from the same News element, so message, date and link in a row always
        // belong to one record.
        textMessage.setText(records.get(position).getnMessage());

        TextView textDate = itemView.findViewById(R.id.date);
        textDate.setText(records.get(position).getnDate());

        TextView textLink = itemView.findViewById(R.id.link);
        textLink.setText(records.get(position).getnLink());

        return itemView;
    }


}
