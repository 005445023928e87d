// Stand-in for BaseRecyclerViewAdapterHelper's BaseViewHolder (com.chad.library): a row's views by id.
package com.chad.library.adapter.base.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class BaseViewHolder extends RecyclerView.ViewHolder {
    public BaseViewHolder(@NonNull View view) {
        super(view);
    }

    public <T extends View> T getView(int id) {
        return itemView.findViewById(id);
    }

    public BaseViewHolder setText(int id, CharSequence text) {
        TextView v = getView(id);
        v.setText(text);
        return this;
    }
}
