// Stand-in for DanmakuFlameMaster's DanmakuView, which no registry here serves: a plain view that
// the player binding holds; it draws no comments.
package master.flame.danmaku.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class DanmakuView extends View {

    public DanmakuView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
