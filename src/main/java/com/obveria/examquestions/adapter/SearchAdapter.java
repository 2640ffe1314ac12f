/*
 * Lists search results in a RecyclerView, or one placeholder row when the result list is empty.
 * setData stores the list and sets mEmptyType, which getItemCount and getItemViewType read to
 * choose between entry rows and the placeholder layout. Each entry row shows its name and up to
 * three status labels, each visible only when the matching status field is non-empty. The row's
 * position, kept as its tag, is handed to the listener when the row is clicked.
 */
package com.obveria.examquestions.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obveria.examquestions.R;
import com.obveria.examquestions.entity.SearchEntity;

import java.util.List;

public class SearchAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener{
    private Context context;

    private List<SearchEntity> data;

    public SearchAdapter(Context context){
        this.context = context;
    }

    private final int EMPTY_VIEW = 0;
    private final int NOT_EMPTY_VIEW = 1;

    /**
     * This is 0 after a non-empty list and 1 after an empty one; it is also the row count when
     * there are no entries.
     */
    private int mEmptyType = 0;
    private OnItemClickListener mOnItemClickListener = null;

    public void setOnItemListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    /**
     * data must not be null. A non-empty list makes every row an entry row; an empty one yields a
     * single placeholder row.
     */
    public void setData(List<SearchEntity> data){
        this.data = data;
        if(data.size() > 0){
            mEmptyType = EMPTY_VIEW;
        }else{
            mEmptyType = NOT_EMPTY_VIEW;
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        if (getItemCount() > 0 && mEmptyType == EMPTY_VIEW) {
            return NOT_EMPTY_VIEW;
        }
        return EMPTY_VIEW;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        if (viewType == NOT_EMPTY_VIEW) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_search_lisr, parent, false);
            view.setOnClickListener(this);
            holder = new MyViewHolder(view);
        } else if (viewType == EMPTY_VIEW) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_data_empty_view, parent, false);
            holder = new EmptyViewHolder(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if(getItemViewType(position) == NOT_EMPTY_VIEW){
            MyViewHolder myHolder = (MyViewHolder) holder;

            myHolder.itemSearchTitle.setText(data.get(position).getExamination_name());

            // getStatus() must return non-null here. Both visibilities are set on every bind
            // because holders are reused, so a label hidden for one entry must be shown again for
            // another. formol drives the kaoshi label.
            if(TextUtils.isEmpty(data.get(position).getStatus().getFormol())){
                myHolder.itemSearchStatusKaoshi.setVisibility(View.GONE);
            }else{
                myHolder.itemSearchStatusKaoshi.setVisibility(View.VISIBLE);
            }

            // test drives the lianxi label, and mock below drives the moni label.
            if(TextUtils.isEmpty(data.get(position).getStatus().getTest())){
                myHolder.itemSearchStatusLianxi.setVisibility(View.GONE);
            }else{
                myHolder.itemSearchStatusLianxi.setVisibility(View.VISIBLE);
            }

            if(TextUtils.isEmpty(data.get(position).getStatus().getMock())){
                myHolder.itemSearchStatusMoni.setVisibility(View.GONE);
            }else{
                myHolder.itemSearchStatusMoni.setVisibility(View.VISIBLE);
            }

            // Boxed as an Integer here and cast back in onClick.
            holder.itemView.setTag(position);
        }
    }

    @Override
    public void onClick(View view) {
        if(mOnItemClickListener != null){
            mOnItemClickListener.onItemClick((Integer)view.getTag());
        }
    }

    @Override
    public int getItemCount() {
        // Before setData, data is null and mEmptyType is 0, so the list shows no rows at all.
        return data != null && data.size() > 0 ? data.size() : mEmptyType;
    }

    class MyViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.item_search_title)
        TextView itemSearchTitle;
        @BindView(R.id.item_search_status_kaoshi)
        TextView itemSearchStatusKaoshi;
        @BindView(R.id.item_search_status_moni)
        TextView itemSearchStatusMoni;
        @BindView(R.id.item_search_status_lianxi)
        TextView itemSearchStatusLianxi;

        public MyViewHolder(View view){
            super(view);
            ButterKnife.bind(this,view);
        }

    }

    class EmptyViewHolder extends RecyclerView.ViewHolder {
        public EmptyViewHolder(View view) {
            super(view);
        }
    }

    public interface OnItemClickListener{
        void onItemClick(int position);
    }

}
