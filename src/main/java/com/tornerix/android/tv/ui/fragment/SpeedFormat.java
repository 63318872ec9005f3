package com.tornerix.android.tv.ui.fragment;

import java.text.DecimalFormat;

/** Formats a play speed as it is shown: "x1.0", "x1.25". */
public final class SpeedFormat {

    public static String format(float speed) {
        return "x" + new DecimalFormat("0.0#").format(speed);
    }
}
