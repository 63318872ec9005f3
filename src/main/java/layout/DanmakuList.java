package layout;

import com.bumptech.glide.DanmakuConsumer;

import model.DanmakuItem;

import java.util.ArrayList;
import java.util.List;

/** The comments on screen, kept by top (sort 1), by top from the bottom (sort 2), or as added. */
public class DanmakuList {
    public final int sort;
    private final List<DanmakuItem> items = new ArrayList<>();

    public DanmakuList(int sort) {
        this.sort = sort;
    }

    /** Hands each comment in order to the consumer until it answers 1. */
    public void walk(DanmakuConsumer consumer) {
        consumer.begin();
        for (DanmakuItem item : new ArrayList<>(items)) {
            if (consumer.accept(item) == 1) break;
        }
    }

    public boolean isEmpty() {
        return items.isEmpty();
    }

    public void remove(DanmakuItem item) {
        items.remove(item);
    }

    public void push(DanmakuItem item) {
        int i = sort == 1 || sort == 2 ? 0 : items.size();
        while (i < items.size() && (sort == 1 ? items.get(i).getTop() <= item.getTop() : items.get(i).getTop() >= item.getTop())) i++;
        items.add(i, item);
    }

    public void flush() {
        items.clear();
    }
}
