/*
 * Binds a list of comment entries into rows showing avatar, name, time, text and like count, plus
 * a comment count when the type is 1. Tapping the like area posts to one of two endpoints chosen
 * by the type. The row then animates and updates its count, and the comment id is stored through
 * NewDao. The item's read flag serves as the liked guard: it is set before the request and cleared
 * on any failure so the user can retry. Each row carries its bound Enquiry as the like-count
 * view's tag, which lets late network callbacks skip rows that have since been recycled for
 * another entry.
 */
package com.beltetia.kuaidian.aitucao.adapter;

import com.beltetia.kuaidian.aitucao.utils.ConstantValues;
import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.ext.HttpCallback;
import com.android.volley.ext.tools.HttpTools;
import com.squareup.picasso.Picasso;
import com.beltetia.kuaidian.aitucao.R;
import com.beltetia.kuaidian.aitucao.activity.CommmentActiivty;
import com.beltetia.kuaidian.aitucao.bean.Enquiry;
import com.beltetia.kuaidian.aitucao.db.bean.NewBean;
import com.beltetia.kuaidian.aitucao.db.dao.NewDao;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds the list by reference in a public field, so callers may change it and then notify the
 * adapter.
 */
public class EnquiryAdapter extends BaseAdapter {
    private LayoutInflater mLayoutInflater;
    private Context context;
    public List<Enquiry> datas;
    /**
     * Selects the mode: 0 uses the pointGood endpoint and trusts the server's count, while any
     * other value uses the contest endpoint and adds one locally; 1 also shows the comment row and
     * makes the whole row open the comment screen.
     */
    private int type;
    private Animation animation;
    /**
     * Passed unchanged as the supportId extra to the comment screen.
     */
    private String supportId;
    private boolean isFirstIn = true;
    private NewDao newDao;

    /**
     * Creates a NewDao for the adapter's lifetime; the like callback writes through it.
     */
    public EnquiryAdapter(Context context, List<Enquiry> datas, int type, String s) {
        this.context = context;
        this.datas = datas;
        if (mLayoutInflater == null) {
            mLayoutInflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }
        this.type = type;
        this.supportId = s;
        newDao = new NewDao(context);
    }

    @Override
    public int getCount() {
        // A null list is treated as empty rather than failing.
        return datas != null ? datas.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return datas != null ? datas.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids shift when the list changes.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder hodler;
        if (convertView == null) {
            hodler = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.item_enquiry, parent, false);
            hodler.name = (TextView) convertView.findViewById(R.id.tv_name);
            hodler.time = (TextView) convertView.findViewById(R.id.tv_time);
            hodler.content = (TextView) convertView
                    .findViewById(R.id.tv_content);
            hodler.tvzan = (TextView) convertView.findViewById(R.id.tv_zan);
            hodler.tvComment = (TextView) convertView
                    .findViewById(R.id.tv_comment);
            hodler.img = (ImageView) convertView.findViewById(R.id.iv_tou);
            hodler.zan = (RelativeLayout) convertView.findViewById(R.id.ll_zan);
            hodler.rlComment = (RelativeLayout) convertView
                    .findViewById(R.id.rl_comment);
            hodler.rl = (RelativeLayout) convertView.findViewById(R.id.rl);
            hodler.one = (TextView) convertView.findViewById(R.id.tv_one);
            convertView.setTag(hodler);

        } else {
            // A recycled row keeps its views and the listeners set on its last bind until they are
            // replaced below.
            hodler = (ViewHolder) convertView.getTag();
        }
        // The comment row is hidden outright for other types, so recycled rows never show a stale
        // comment count.
        if (type == 1) {
            hodler.rlComment.setVisibility(View.VISIBLE);
            hodler.tvComment.setText(datas.get(position).getComment());
        } else {
            hodler.rlComment.setVisibility(View.GONE);
        }

        Picasso.with(context).load(datas.get(position).getUrl()).resize(200, 200).centerCrop().into(hodler.img);
        hodler.name.setText(datas.get(position).getName());
        hodler.time.setText(datas.get(position).getTime());
        hodler.content.setText(datas.get(position).getCommentContent());
        hodler.tvzan.setText(datas.get(position).getPointGoodTimes() + "");
        // Tags the like-count view with the current item; the network callback compares this by
        // reference to tell whether the row still shows the item that was liked.
        hodler.tvzan.setTag(datas.get(position));
        final Enquiry item = datas.get(position);
        // Reloaded on every bind into a shared field, so a callback plays whichever animation
        // instance was loaded last.
        animation = AnimationUtils.loadAnimation(context,
                R.anim.nn);

        CountDownTimer countDownTimer = new CountDownTimer(6 * 60 * 60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                isFirstIn = true;
            }
        };
        hodler.zan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The read flag acts as already liked; setting it right after sending blocks
                // double taps while the request is in flight.
                if (!datas.get(position).isRead()) {
                    // 此时已赞为false
                    http(datas.get(position).getCommentId() + "");
                    datas.get(position).setRead(true);
                } else {
                    Toast.makeText(context, "您已经点过赞了", Toast.LENGTH_SHORT).show();
                }
            }

            // Type 0 sends the id as commentId to the pointGood endpoint; any other type sends it
            // as commentContestId to the contest endpoint.
            private void http(String commenId) {
                HttpTools.init(context);
                HttpTools ht = new HttpTools(context);
                String url = "";
                Map<String, String> params = new HashMap<String, String>();
                if (type == 0) {
                    url = ConstantValues.HTTP.HTTP_HEAD + "iBelteTia/tc/pointGood.do";
                    params.put("commentId", commenId);
                } else {
                    url = ConstantValues.HTTP.HTTP_HEAD + "iBelteTia/contest/pointGoodCommentContest.do";
                    params.put("commentContestId", commenId);
                }
                ht.post(url, params, new HttpCallback() {

                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onLoading(long count, long current) {

                    }

                    @Override
                    public void onResult(String result) {
                        try {
                            JSONObject jsonObject = new JSONObject(result);
                            Log.e("1111111111111111111", jsonObject + "");
                            String resultCode = jsonObject.getString("code");
                            String message = jsonObject.getString("message");
                            // Only code 2000 counts as a recorded like; any other code resets the
                            // flag and shows the server's message.
                            if (resultCode.equals("2000")) {
                                // Runs the database insert off the calling thread; it happens
                                // before the recycle check, so the id is stored even if the row
                                // now shows another item.
                                new Thread(new Runnable() {
                                    @Override
                                    public void run() {
                                        newDao.addNewBean(new NewBean(item.getCommentId()));
                                    }
                                }).start();
                                // Stops if the row was rebound meanwhile, so neither the animation
                                // nor the count lands on the wrong entry.
                                if (hodler.tvzan.getTag() != item) {
                                    return;
                                }
                                if (type == 0) {
                                    // Type 0 shows the server's total from
                                    // resultJson.pointGoodTimes rather than counting locally.
                                    final Integer pointGoodTimes = jsonObject.getJSONObject("resultJson").getInt("pointGoodTimes");
                                    hodler.one.setVisibility(View.VISIBLE);
                                    hodler.one.startAnimation(animation);
                                    // Hides the overlay after 1000 ms and writes the count only if
                                    // the row still holds the same item, rechecked because it may
                                    // be recycled during the delay.
                                    new Handler().postDelayed(new Runnable() {

                                        @Override
                                        public void run() {
                                            hodler.one.setVisibility(View.GONE);
                                            if (hodler.tvzan.getTag() == item) {
                                                hodler.tvzan.setText(pointGoodTimes + "");
                                            }
                                            isFirstIn = false;
                                        }
                                    }, 1000);
                                } else {
                                    hodler.one.setVisibility(View.VISIBLE);
                                    hodler.one.startAnimation(animation);
                                    new Handler().postDelayed(new Runnable() {

                                        @Override
                                        public void run() {
                                            hodler.one.setVisibility(View.GONE);
                                            if (hodler.tvzan.getTag() == item) {
                                                // Increments whatever the view currently shows, e.g.
                                                // "7" becomes "8"; the text must be a plain integer
                                                // for parseInt.
                                                int currentPoint = Integer.parseInt(hodler.tvzan.getText().toString());
                                                hodler.tvzan.setText((currentPoint + 1) + "");
                                            }
                                            isFirstIn = false;
                                        }
                                    }, 1000);
                                }
                            } else {
                                item.setRead(false);
                                Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
                            }
                        } catch (JSONException e) {
                            // A malformed reply also clears the flag so the like can be retried.
                            item.setRead(false);
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void onError(Exception e) {
                        // A network failure clears the flag, allowing another tap.
                        item.setRead(false);
                    }

                    @Override
                    public void onCancelled() {

                    }
                });
            }
        });
        hodler.tvComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, CommmentActiivty.class);
                // Passes the comment id as commentContestId together with the displayed fields,
                // the count converted to a string.
                intent.putExtra("commentContestId", "" + datas.get(position).getCommentId());
                intent.putExtra("supportId", supportId);
                intent.putExtra("url", datas.get(position).getUrl());
                intent.putExtra("name", datas.get(position).getName());
                intent.putExtra("time", datas.get(position).getTime());
                intent.putExtra("content", datas.get(position)
                        .getCommentContent());
                intent.putExtra("zan", datas.get(position).getPointGoodTimes() + "");
                intent.putExtra("comment", datas.get(position).getComment());
                context.startActivity(intent);
            }
        });
        hodler.rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The row click opens the same screen as the comment-count click, but only in type
                // 1.
                if (type == 1) {
                    Intent intent = new Intent(context, CommmentActiivty.class);
                    intent.putExtra("commentContestId", "" + datas.get(position).getCommentId());
                    intent.putExtra("supportId", supportId);
                    intent.putExtra("url", datas.get(position).getUrl());
                    intent.putExtra("name", datas.get(position).getName());
                    intent.putExtra("time", datas.get(position).getTime());
                    intent.putExtra("content", datas.get(position)
                            .getCommentContent());
                    intent.putExtra("zan", datas.get(position).getPointGoodTimes() + "");
                    intent.putExtra("comment", datas.get(position).getComment());
                    context.startActivity(intent);
                }
            }
        });
        return convertView;

    }

    /**
     * Caches the looked-up views in the row's tag so recycled rows skip findViewById.
     */
    class ViewHolder {
        ImageView img;
        TextView name;
        TextView time;
        TextView content;
        TextView tvzan;
        TextView tvComment;
        RelativeLayout zan;
        RelativeLayout rlComment;
        RelativeLayout rl;
        /**
         * Overlay shown while the like animation plays, then hidden.
         */
        TextView one;
    }

}
