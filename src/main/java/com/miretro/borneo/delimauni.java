package com.miretro.borneo;

import android.content.Context;

import com.miretro.caramelos.demonstrike;
import com.oktastream.fmov.R;

import java.util.ArrayList;

/** The first home list: senjutsu with its own, larger item look. */
public class delimauni extends senjutsu {

    public delimauni(Context context, ArrayList<demonstrike> items) {
        super(context, items, R.layout.item_channel_first);
    }
}
