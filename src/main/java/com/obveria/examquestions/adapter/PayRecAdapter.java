/*
 * Feeds a RecyclerView list of payment records, showing each PayRecEntity's exam name, amount and
 * time. setData stores the list and sets a flag that getItemCount and getItemViewType read, so an
 * empty list shows a single placeholder row and a non-empty one shows one row per record. Data
 * rows are tagged with their position when bound, and onClick hands that position to the
 * registered listener.
 */
package com.obveria.examquestions.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obveria.examquestions.R;
import com.obveria.examquestions.entity.PayRecEntity;

import java.util.List;

public class PayRecAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {
    private final int EMPTY_VIEW = 0;
    private final int NOT_EMPTY_VIEW = 1;
    /**
     * 0 when the last list had records, 1 when it was empty, and that 1 doubles as the
     * placeholder's row count; with no list set yet the count is 0.
     */
    private int mEmptyType = EMPTY_VIEW;
    private OnItemClickListener mOnItemClickListener = null;
    private List<PayRecEntity> data;
    private Context context;

    public PayRecAdapter(Context context) {
        this.context = context;
    }

    public interface OnItemClickListener {
        public void onItemClick(int postion);
    }

    public void setOnItemListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    /**
     * The list must be non-null, as its size is read straight away.
     */
    public void setData(List<PayRecEntity> data) {
        this.data = data;
        if (data.size() > 0) {
            mEmptyType = 0;
        } else {
            mEmptyType = 1;
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        int viewType;
        if (getItemCount() > 0 && mEmptyType == 0) {
            viewType = NOT_EMPTY_VIEW;
        } else {
            viewType = EMPTY_VIEW;
        }
        return viewType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        RecyclerView.ViewHolder holder = null;
        if (viewType == NOT_EMPTY_VIEW) {
            //绑定正常视图
            View notEmptyView = LayoutInflater.from(context).inflate(R.layout.item_pay_rec_list, parent, false);
            // Placeholder rows get no click listener.
            notEmptyView.setOnClickListener(this);
            holder = new MyViewHolder(notEmptyView);
        } else if (viewType == EMPTY_VIEW) {
            //绑定空数据视图
            View emptyView = LayoutInflater.from(context).inflate(R.layout.item_data_empty_view, parent, false);
            holder = new EmptyViewHolder(emptyView);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        //普通的bindview操作
        int type = getItemViewType(position);
        if (type == NOT_EMPTY_VIEW) {
            MyViewHolder myHolder = (MyViewHolder) holder;

            myHolder.itemPayRecTitle.setText(data.get(position).getExamination_name());
            // Money and time are shown exactly as the entity returns them, with no formatting.
            myHolder.itemPayRecMoney.setText(data.get(position).getPay_money());
            myHolder.itemPayRecTime.setText(data.get(position).getPay_time());

            // Read back by onClick as the tapped position.
            holder.itemView.setTag(position);//存储进去是 方便我们取出来使用
        }
    }

    @Override
    public int getItemCount() {
        // Falls back to the flag: 0 before setData, 1 after an empty list.
        if (data != null && data.size() > 0) {
            return data.size();
        } else {
            return mEmptyType;
        }
    }

    @Override
    public void onClick(View v) {
        // The tag is the Integer set during binding; taps are ignored while no listener is set.
        if (mOnItemClickListener != null) {
            mOnItemClickListener.onItemClick((Integer) v.getTag());
        }
    }

    class EmptyViewHolder extends RecyclerView.ViewHolder {

        public EmptyViewHolder(View itemView) {
            super(itemView);
        }
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_pay_rec_title)
        TextView itemPayRecTitle;
        @BindView(R.id.item_pay_rec_time)
        TextView itemPayRecTime;
        @BindView(R.id.item_pay_rec_money)
        TextView itemPayRecMoney;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
