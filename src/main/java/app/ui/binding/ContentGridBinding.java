/*
 * Holds direct references to the views of one grid-style layout, so callers can reach them without
 * looking them up: a CoordinatorLayout root, ten LinearLayout rows, eight TextView labels and
 * eight AppCompatImageView icons. The constructor only stores what it is given, and getRoot hands
 * back the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

public final class ContentGridBinding implements ViewBinding {

  public final CoordinatorLayout root;
  public final LinearLayout row1, row2, row3, row4, row5, row6, row7, row8, row9, row10;
  public final TextView label1, label2, label3, label4, label5, label6, label7, label8;
  public final AppCompatImageView icon1, icon2, icon3, icon4, icon5, icon6, icon7, icon8;

  /**
   * Arguments arrive interleaved rather than grouped by type; for example, label1 follows row1 and
   * icon1 follows row6. Many neighbouring arguments share a type, so a swapped pair still compiles
   * and silently binds the wrong view. Keep call sites in exactly this order.
   */
  public ContentGridBinding(CoordinatorLayout root, LinearLayout row1, TextView label1, LinearLayout row2, LinearLayout row3, TextView label2,
                            LinearLayout row4, LinearLayout row5, TextView label3, LinearLayout row6, AppCompatImageView icon1,
                            AppCompatImageView icon2, TextView label4, LinearLayout row7, LinearLayout row8, TextView label5,
                            AppCompatImageView icon3, AppCompatImageView icon4, TextView label6, LinearLayout row9, AppCompatImageView icon5,
                            AppCompatImageView icon6, TextView label7, LinearLayout row10, AppCompatImageView icon7, AppCompatImageView icon8,
                            TextView label8) {
    this.root = root;
    this.row1 = row1;
    this.label1 = label1;
    this.row2 = row2;
    this.row3 = row3;
    this.label2 = label2;
    this.row4 = row4;
    this.row5 = row5;
    this.label3 = label3;
    this.row6 = row6;
    this.icon1 = icon1;
    this.icon2 = icon2;
    this.label4 = label4;
    this.row7 = row7;
    this.row8 = row8;
    this.label5 = label5;
    this.icon3 = icon3;
    this.icon4 = icon4;
    this.label6 = label6;
    this.row9 = row9;
    this.icon5 = icon5;
    this.icon6 = icon6;
    this.label7 = label7;
    this.row10 = row10;
    this.icon7 = icon7;
    this.icon8 = icon8;
    this.label8 = label8;
  }

  @Override
  public final View getRoot() {
    // The CoordinatorLayout is the outermost view, so it is the one to attach to a parent or
    // return as the content view.
    return root;
  }
}
