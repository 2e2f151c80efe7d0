/*
 * Binds ZhongXin debates into item_zhongxin rows: the title, a start-to-end time range, both
 * sides' positions and each side's support count.
 */
package com.beltetia.kuaidian.aitucao.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.beltetia.kuaidian.aitucao.R;
import com.beltetia.kuaidian.aitucao.bean.ZhongXin;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * 擂台列表：题目、起止时间、正反方理由与人数
 */
public class ZhongXinAdapter extends BaseAdapter {
    public List<ZhongXin> datas;
    private Context context;
    String userId, verifyCode;

    public ZhongXinAdapter(Context context, List<ZhongXin> datas, String userId, String verifyCode) {
        this.context = context;
        this.datas = datas;
        this.userId = userId;
        this.verifyCode = verifyCode;
    }

    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public Object getItem(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Rows are recycled through convertView, but every field is rewritten, so no value carries
        // over between positions.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_zhongxin, parent, false);
        }
        TextView title = (TextView) convertView.findViewById(R.id.tv_title);
        TextView time = (TextView) convertView.findViewById(R.id.tv_time);
        TextView left = (TextView) convertView.findViewById(R.id.tv_left);
        TextView right = (TextView) convertView.findViewById(R.id.tv_right);
        TextView pick = (TextView) convertView.findViewById(R.id.tv1);
        TextView ban = (TextView) convertView.findViewById(R.id.tv2);
        ZhongXin zhongXin = datas.get(position);
        // Built on each bind with the default locale and time zone; "MM-dd HH:mm" drops the year,
        // so each end shows only month, day, hour and minute.
        SimpleDateFormat sdf = new SimpleDateFormat("MM-dd HH:mm");
        title.setText(zhongXin.getTvTitle());
        // Start and end are treated as epoch milliseconds by new Date(long) and joined with " ~ ".
        time.setText(sdf.format(new Date(zhongXin.getStartTime())) + " ~ " + sdf.format(new Date(zhongXin.getEndTime())));
        left.setText("正方：" + zhongXin.getTvLeft());
        right.setText("反方：" + zhongXin.getTvRight());
        // The pick count goes to tv1 and the ban count to tv2; both labels use the same "支持 "
        // prefix, so only the column position tells the sides apart.
        pick.setText("支持 " + zhongXin.getPickAmount());
        ban.setText("支持 " + zhongXin.getBanAmount());
        return convertView;
    }
}
