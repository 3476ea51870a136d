/*
 * Has the same data and binding as ChannelAdapter, but rows inflate item_channel_first, which must
 * hold the same four view ids.
 */
package com.miretro.borneo;

import android.content.Context;

import com.miretro.caramelos.Channel;
import com.oktastream.fmov.R;

import java.util.ArrayList;

/** The first home list: ChannelAdapter with its own, larger item look. */
public class FirstChannelAdapter extends ChannelAdapter {

    public FirstChannelAdapter(Context context, ArrayList<Channel> items) {
        super(context, items, R.layout.item_channel_first);
    }
}
