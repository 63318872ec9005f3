/*
 * Gives direct access to the views of a text-only grid layout: a CoordinatorLayout root plus
 * sixteen LinearLayout rows, each paired with one TextView label. The constructor stores each
 * argument in the field of the same name, and getRoot returns the root. The binding adds no
 * behaviour beyond holding these references.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

public final class TextGridBinding implements ViewBinding {

    public final CoordinatorLayout root;
    public final LinearLayout row1, row2, row3, row4, row5, row6, row7, row8, row9, row10, row11, row12, row13, row14, row15, row16;
    public final TextView label1, label2, label3, label4, label5, label6, label7, label8, label9, label10, label11, label12, label13, label14, label15, label16;

    /**
     * Arguments alternate row then label, so rowN and labelN sit side by side after root, 33
     * arguments in all. Dropping or shifting one argument breaks the row/label type pattern and
     * fails to compile. Swapping two rows or two labels still compiles and binds them to the wrong
     * fields.
     */
    public TextGridBinding(CoordinatorLayout root, LinearLayout row1, TextView label1, LinearLayout row2, TextView label2, LinearLayout row3,
                           TextView label3, LinearLayout row4, TextView label4, LinearLayout row5, TextView label5, LinearLayout row6,
                           TextView label6, LinearLayout row7, TextView label7, LinearLayout row8, TextView label8, LinearLayout row9,
                           TextView label9, LinearLayout row10, TextView label10, LinearLayout row11, TextView label11, LinearLayout row12,
                           TextView label12, LinearLayout row13, TextView label13, LinearLayout row14, TextView label14, LinearLayout row15,
                           TextView label15, LinearLayout row16, TextView label16) {
        this.root = root;
        this.row1 = row1;
        this.label1 = label1;
        this.row2 = row2;
        this.label2 = label2;
        this.row3 = row3;
        this.label3 = label3;
        this.row4 = row4;
        this.label4 = label4;
        this.row5 = row5;
        this.label5 = label5;
        this.row6 = row6;
        this.label6 = label6;
        this.row7 = row7;
        this.label7 = label7;
        this.row8 = row8;
        this.label8 = label8;
        this.row9 = row9;
        this.label9 = label9;
        this.row10 = row10;
        this.label10 = label10;
        this.row11 = row11;
        this.label11 = label11;
        this.row12 = row12;
        this.label12 = label12;
        this.row13 = row13;
        this.label13 = label13;
        this.row14 = row14;
        this.label14 = label14;
        this.row15 = row15;
        this.label15 = label15;
        this.row16 = row16;
        this.label16 = label16;
    }

    @Override
    public final View getRoot() {
        // Returns the CoordinatorLayout passed first to the constructor, the parent of every row.
        return root;
    }
}
