package com.bumptech.glide;

import java.util.ArrayList;
import java.util.List;

/** A DAO: insert, insert a list, update, update a list, and insert-or-update. */
public abstract class DaoBase {

    // Passes on the items whose id comes back as -1.
    public void upsertAll(List ids) {
        if (ids.isEmpty()) {
            return;
        }

        List idList = insertAll(ids);
        ArrayList<Object> unsaved = new ArrayList();
        for (int i = 0; i < idList.size(); i++) {
            Long id2 = (Long) idList.get(i);
            if (id2.longValue() == -1) {
                unsaved.add(ids.get(i));
            }
        }
        if (!unsaved.isEmpty()) {
            updateAll(unsaved);
        }
    }

    public void upsert(Object id) {
        if (insert(id).longValue() == -1) {
            update(id);
        }
    }

    public abstract List insertAll(List list);

    public abstract Long insert(Object value);

    public abstract void updateAll(ArrayList list);

    public abstract void update(Object value);
}
