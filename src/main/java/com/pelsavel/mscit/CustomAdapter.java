package com.pelsavel.mscit;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * List adapter that inflates a new row for every position from the layout id given as vg; that
 * layout must contain msg, date, link and newtag.
 */
public class CustomAdapter extends ArrayAdapter<News>{


    Context context;
    int groupid;
    ArrayList<News> records;

    /**
     * id is the text view id handed to ArrayAdapter; records is the same list given to super, so
     * both index the same items.
     */
    public CustomAdapter(Context context, int vg, int id, ArrayList<News> records) {
        super(context, vg, id, records);
        this.context = context;
        this.groupid = vg;
        this.records = records;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View itemView = inflater.inflate(groupid, parent, false);

        // SETTING NEW TAG AT FIRST POSITION
        if(position==0)
        {
            itemView.setBackgroundResource(R.drawable.rounded_corner_new);
            TextView newtag = (TextView) itemView.findViewById(R.id.newtag);
            newtag.setText("NEW");
        }


        TextView textName = (TextView) itemView.findViewById(R.id.msg);
        textName.setText(records.get(position).getnMessage());

        TextView textPrice = (TextView) itemView.findViewById(R.id.date);
        textPrice.setText(records.get(position).getnDate());

        TextView textLink = (TextView) itemView.findViewById(R.id.link);
        textLink.setText(records.get(position).getnLink());

        return itemView;
    }


}
