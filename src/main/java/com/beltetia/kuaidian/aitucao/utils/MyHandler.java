/*
 * Moves eight views of a given activity to positions carried in messages. A sender posts a message
 * whose what is 1 and whose data Bundle holds the ints moveX1 to moveX8 and moveY1 to moveY8. The
 * handler gives each view new layout params with those values as its left and top margins. Built
 * with the plain Handler constructor, it runs on the looper of the thread that created it, so
 * senders on other threads can hand it positions while the views change on that thread.
 */
package com.beltetia.kuaidian.aitucao.utils;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.widget.RelativeLayout;

import com.beltetia.kuaidian.aitucao.R;

public class MyHandler extends Handler {
    /**
     * Kept for the life of the handler; the eight views are looked up from it again on every
     * message rather than stored.
     */
    private Activity activity;

    public MyHandler(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // The lookups run for every message, even ones whose what is not 1. The activity's layout
        // must contain all eight ids as RelativeLayouts, or the cast or the later setLayoutParams
        // call fails.
        RelativeLayout imageView1 = (RelativeLayout) activity.findViewById(R.id.activity_main_image1);
        RelativeLayout imageView2 = (RelativeLayout) activity.findViewById(R.id.activity_main_image2);
        RelativeLayout imageView3 = (RelativeLayout) activity.findViewById(R.id.activity_main_image3);
        RelativeLayout imageView4 = (RelativeLayout) activity.findViewById(R.id.activity_main_image4);

        RelativeLayout imageView5 = (RelativeLayout) activity.findViewById(R.id.activity_main_image5);
        RelativeLayout imageView6 = (RelativeLayout) activity.findViewById(R.id.activity_main_image6);
        RelativeLayout imageView7 = (RelativeLayout) activity.findViewById(R.id.activity_main_image7);
        RelativeLayout imageView8 = (RelativeLayout) activity.findViewById(R.id.activity_main_image8);

        // Only what == 1 moves anything; any other message leaves the views unchanged.
        if (msg.what == 1) {
            // Fresh WRAP_CONTENT params on each message replace the view's old ones, so any
            // RelativeLayout rules set earlier on these views are not kept.
            RelativeLayout.LayoutParams lp1 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            RelativeLayout.LayoutParams lp2 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            RelativeLayout.LayoutParams lp3 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            RelativeLayout.LayoutParams lp4 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);

            RelativeLayout.LayoutParams lp5 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            RelativeLayout.LayoutParams lp6 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            RelativeLayout.LayoutParams lp7 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            RelativeLayout.LayoutParams lp8 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);

            // getInt gives 0 for a missing key, so a view without its pair of keys moves to the
            // parent's top-left. For example, moveX1 = 120 and moveY1 = 40 put view 1 at 120 px
            // from the left and 40 px from the top.
            lp1.setMargins(msg.getData().getInt("moveX1"), msg.getData().getInt("moveY1"), 0, 0);
            lp2.setMargins(msg.getData().getInt("moveX2"), msg.getData().getInt("moveY2"), 0, 0);
            lp3.setMargins(msg.getData().getInt("moveX3"), msg.getData().getInt("moveY3"), 0, 0);
            lp4.setMargins(msg.getData().getInt("moveX4"), msg.getData().getInt("moveY4"), 0, 0);

            lp5.setMargins(msg.getData().getInt("moveX5"), msg.getData().getInt("moveY5"), 0, 0);
            lp6.setMargins(msg.getData().getInt("moveX6"), msg.getData().getInt("moveY6"), 0, 0);
            lp7.setMargins(msg.getData().getInt("moveX7"), msg.getData().getInt("moveY7"), 0, 0);
            lp8.setMargins(msg.getData().getInt("moveX8"), msg.getData().getInt("moveY8"), 0, 0);

            // Each setLayoutParams call requests a new layout pass, and that pass places the view
            // at its new margins.
            imageView1.setLayoutParams(lp1);
            imageView2.setLayoutParams(lp2);
            imageView3.setLayoutParams(lp3);
            imageView4.setLayoutParams(lp4);

            imageView5.setLayoutParams(lp5);
            imageView6.setLayoutParams(lp6);
            imageView7.setLayoutParams(lp7);
            imageView8.setLayoutParams(lp8);
        }
    }
}
