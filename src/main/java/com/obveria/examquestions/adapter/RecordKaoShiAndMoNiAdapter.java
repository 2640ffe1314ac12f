/*
 * Shows exam-record entries in a RecyclerView, or a single placeholder row when the list given is
 * empty. setData stores the list and sets mEmptyType, which getItemCount and getItemViewType both
 * read to choose between entry rows and the placeholder. onCreateViewHolder inflates the matching
 * layout, and onBindViewHolder fills an entry row with its name, time range, total score, best
 * time, best score and time-limit text. Each entry row keeps its position as a tag, so the
 * adapter's own onClick can pass it to the registered listener.
 */
package com.obveria.examquestions.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obveria.examquestions.R;
import com.obveria.examquestions.entity.RecordKaoShiAndMoNiEntity;
import com.obveria.examquestions.utils.Utils;

import java.util.List;

public class RecordKaoShiAndMoNiAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener{
    private Context context;

    private List<RecordKaoShiAndMoNiEntity> data;

    public RecordKaoShiAndMoNiAdapter(Context context){
        this.context = context;
    }

    private final int EMPTY_VIEW = 0;
    private final int NOT_EMPTY_VIEW = 1;

    /**
     * This is 0 when the last list set had rows and 1 when it was empty. It also serves as the row
     * count when there are no entries, so an empty list yields one placeholder row, while the null
     * list before setData yields none.
     */
    private int mEmptyType = 0;
    private OnItemClickListener mOnItemClickListener = null;

    public void setOnItemListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    /**
     * data must not be null, since its size is read at once. A list of 3 sets mEmptyType to 0, so
     * getItemCount returns 3. An empty list sets it to 1, so getItemCount returns 1 and that row
     * is the placeholder.
     */
    public void setData(List<RecordKaoShiAndMoNiEntity> data){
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
        // Rows get NOT_EMPTY_VIEW only while mEmptyType is 0. After an empty list mEmptyType is 1,
        // and the single row gets EMPTY_VIEW, the placeholder layout.
        if (getItemCount() > 0 && mEmptyType == EMPTY_VIEW) {
            return NOT_EMPTY_VIEW;
        }
        return EMPTY_VIEW;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        if (viewType == NOT_EMPTY_VIEW) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_record_kaoshi, parent, false);
            // Only entry rows get the click listener; the placeholder row has no click handling.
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
        // The placeholder row shows no entry data, so only entry rows are filled.
        if(getItemViewType(position) == NOT_EMPTY_VIEW){
            MyViewHolder myHolder = (MyViewHolder) holder;
            myHolder.itemRecordKaoshiTitleTv.setText(data.get(position).getExamination_name());
            // Start and end times are held in seconds. Appending "000" as text multiplies them by
            // 1000 for Utils.stampToDate, so 123 becomes "123000".
            myHolder.itemRecordKaoshiTimeTv.setText(Utils.stampToDate(data.get(position).getStart_time() + "000") + " 至 " + Utils.stampToDate(data.get(position).getEnd_time() + "000"));
            myHolder.itemRecordKaoshiZongfenTv.setText("总计" + data.get(position).getExamination_fraction() + "分");
            // Visibility is set in both branches because holders are reused across rows, and a
            // view hidden for one entry must be shown again for the next. An empty or "0" best
            // time hides the itemRecordTimeFenRl container.
            if(TextUtils.isEmpty(data.get(position).getBest_time()) || data.get(position).getBest_time().equals("0")){
                myHolder.itemRecordTimeFenRl.setVisibility(View.GONE);
            }else{
                // Any other best_time must parse as an int, or Integer.parseInt throws
                // NumberFormatException.
                myHolder.itemRecordTimeFenRl.setVisibility(View.VISIBLE);
                //这个是用时
                myHolder.itemRecordKaoshiYongshiTv.setText(timeConversion(Integer.parseInt(data.get(position).getBest_time())));
            }

            if(TextUtils.isEmpty(data.get(position).getBest_fraction())){
                myHolder.itemRecordKaoshiFenshuLl.setVisibility(View.GONE);
            }else{
                //这个是分数
                myHolder.itemRecordKaoshiFenshuLl.setVisibility(View.VISIBLE);
                myHolder.itemRecordKaoshiFenshuTv.setText(data.get(position).getBest_fraction());
            }

            // An empty long_type clears the text, so a reused holder does not keep the previous
            // entry's value. A long_type of "1" formats long_exam with Utils.formatTime, and any
            // other value shows a fixed label.
            if(TextUtils.isEmpty(data.get(position).getLong_type())){
                myHolder.itemRecordKaoshiXianshiTv.setText("");

            }else{
                if(data.get(position).getLong_type().equals("1")){
                    myHolder.itemRecordKaoshiXianshiTv.setText(Utils.formatTime(data.get(position).getLong_exam()));
                }else{
                    myHolder.itemRecordKaoshiXianshiTv.setText("单题限制时长");
                }
            }

            // Stored as a boxed Integer, which onClick casts back and hands to the listener.
            holder.itemView.setTag(position);
        }
    }

    @Override
    public int getItemCount() {
        return data != null && data.size() > 0 ? data.size() : mEmptyType;
    }

    @Override
    public void onClick(View view) {
        // Clicks are ignored until setOnItemListener has been called.
        if(mOnItemClickListener != null){
            mOnItemClickListener.onItemClick((Integer)view.getTag());
        }
    }

    class MyViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.item_record_kaoshi_title_tv)
        TextView itemRecordKaoshiTitleTv;
        @BindView(R.id.item_record_kaoshi_time_tv)
        TextView itemRecordKaoshiTimeTv;
        @BindView(R.id.item_record_kaoshi_zongfen_tv)
        TextView itemRecordKaoshiZongfenTv;
        @BindView(R.id.item_record_kaoshi_xianshi_tv)
        TextView itemRecordKaoshiXianshiTv;
        @BindView(R.id.item_record_kaoshi_yongshi_tv)
        TextView itemRecordKaoshiYongshiTv;
        @BindView(R.id.item_record_kaoshi_fenshu_tv)
        TextView itemRecordKaoshiFenshuTv;
        @BindView(R.id.item_record_kaoshi_fenshu_ll)
        LinearLayout itemRecordKaoshiFenshuLl;
        @BindView(R.id.item_record_time_fen_rl)
        RelativeLayout itemRecordTimeFenRl;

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

    /**
     * Receives the position of the clicked entry row, taken from that row's tag.
     */
    public interface OnItemClickListener{
        void onItemClick(int position);
    }

    /**
     * Splits a count of seconds into hours, minutes and seconds. 3725 gives "1小时2分5秒". A zero
     * seconds part is left out, and 0 itself gives "0".
     */
    public String timeConversion(int time){
        int second = 0;
        int hour = 0;
        int minute = 0;

        // From 3600 on the hours are split off: 3600 gives "1小时".
        if(time >= 3600){
            hour = time / 3600;
            if(time % 3600 == 0){
                second = 0;
                minute = 0;
            }else{
                // A remainder of 60 or more holds whole minutes: 3660 gives "1小时1分".
                if(time % 3600 >= 60){
                    minute = (time % 3600) / 60;
                    if(time % 3600 % 60 == 0){
                        second = 0;
                    }else{
                        second = time % 3600 % 60;
                    }
                }else{
                    // A remainder under 60 is all seconds: 3605 gives "1小时5秒" with no minutes
                    // part.
                    second = time % 3600;
                }
            }
        }else{
            // Below 3600 there are no hours: 125 gives minute 2 and second 5, so "2分5秒".
            minute = time / 60;
            if(time % 60 == 0){
                second = 0;
            }else{
                second = time % 60;
            }
        }

        String shijian = "";
        if(hour > 0){
            shijian += hour + "小时";
        }
        if(minute > 0){
            shijian += minute + "分";
        }
        if(second > 0){
            shijian += second + "秒";
        }else if(shijian.isEmpty()){
            shijian += second;
        }


        return shijian;
    }

}
