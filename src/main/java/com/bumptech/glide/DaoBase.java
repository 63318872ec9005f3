package com.bumptech.glide;

import java.util.ArrayList;
import java.util.List;

/** A DAO: insert, insert a list, update, update a list, and insert-or-update. */
public abstract class DaoBase {

    // Passes on the items whose id comes back as -1.
    public void OoOoO0o0Oo0O0Oo0(List ids) {
        if (ids.isEmpty()) {
            return;
        }

        List idList = oOoOoOoOoO0oOo0o(ids);
        ArrayList<Object> unsaved = new ArrayList();
        for (int i = 0; i < idList.size(); i++) {
            Long id2 = (Long) idList.get(i);
            if (id2.longValue() == -1) {
                unsaved.add(ids.get(i));
            }
        }
        if (!unsaved.isEmpty()) {
            OoOo0o0OoO0oO0O0(unsaved);
        }
    }

    public void OoOoOo0oO0oOoO0O(Object id) {
        if (OoOo0o0Oo0oO0o0o(id).longValue() == -1) {
            oOoO0oO0oO0O0o0o(id);
        }
    }

    public abstract List oOoOoOoOoO0oOo0o(List list);

    public abstract Long OoOo0o0Oo0oO0o0o(Object value);

    public abstract void OoOo0o0OoO0oO0O0(ArrayList list);

    public abstract void oOoO0oO0oO0O0o0o(Object value);
}
